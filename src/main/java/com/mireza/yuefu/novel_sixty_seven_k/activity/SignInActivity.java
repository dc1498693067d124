/*
 * Runs the daily coin sign-in screen: a seven-day reward strip, a streak progress bar, four
 * milestone gift icons and the user's coin balance. onCreate binds the views, registers with the
 * event bus and asks LoginModel for the sign status and wallet data. The main-thread handlers
 * below receive status, sign-list, sign and wallet events, store what they carry in fields such as
 * signSate, signInfo and data, and redraw the views. The sign button calls LoginModel.sign only
 * while signSate is 2. A successful sign shows a reward popup, saves today's date and the streak
 * under uid-specific SharedPrefsUtil keys and reloads the wallet; failed wallet loads are retried
 * twice.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.SignSuccessPopWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventIsSign;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSign;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSignIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSignList;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWallet;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWalletIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SignInfo;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SignInfoAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Wallet;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.AndroidBug54971Workaround;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignInActivity extends BaseNoSwipeActivity {

    @BindView(R.id.ll_btn_sign_in)
    LinearLayout ll_btn_sign_in;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Progress bar fed with the streak length; setDate caps the value at 30, while onEventSign
     * passes the parsed streak as it is.
     */
    @BindView(R.id.pb)
    ZzHorizontalProgressBar pb;
    @BindView(R.id.rl_sign_in)
    RelativeLayout rl_sign_in;
    /**
     * sign_in_iv2_1..7 and sign_in_tv2_1..7 form the seven-day strip; setSelectedPosition sets
     * each slot's background, text and text color.
     */
    @BindView(R.id.sign_in_iv2_1)
    ImageView sign_in_iv2_1;
    @BindView(R.id.sign_in_iv2_2)
    ImageView sign_in_iv2_2;
    @BindView(R.id.sign_in_iv2_3)
    ImageView sign_in_iv2_3;
    @BindView(R.id.sign_in_iv2_4)
    ImageView sign_in_iv2_4;
    @BindView(R.id.sign_in_iv2_5)
    ImageView sign_in_iv2_5;
    @BindView(R.id.sign_in_iv2_6)
    ImageView sign_in_iv2_6;
    @BindView(R.id.sign_in_iv2_7)
    ImageView sign_in_iv2_7;
    /**
     * sign_in_iv_1..4 are the milestone gift icons that setGiftStatus switches between
     * sign_in_gift_1 and sign_in_gift_2.
     */
    @BindView(R.id.sign_in_iv_1)
    ImageView sign_in_iv_1;
    @BindView(R.id.sign_in_iv_2)
    ImageView sign_in_iv_2;
    @BindView(R.id.sign_in_iv_3)
    ImageView sign_in_iv_3;
    @BindView(R.id.sign_in_iv_4)
    ImageView sign_in_iv_4;
    @BindView(R.id.sign_in_tv2_1)
    TextView sign_in_tv2_1;
    @BindView(R.id.sign_in_tv2_2)
    TextView sign_in_tv2_2;
    @BindView(R.id.sign_in_tv2_3)
    TextView sign_in_tv2_3;
    @BindView(R.id.sign_in_tv2_4)
    TextView sign_in_tv2_4;
    @BindView(R.id.sign_in_tv2_5)
    TextView sign_in_tv2_5;
    @BindView(R.id.sign_in_tv2_6)
    TextView sign_in_tv2_6;
    @BindView(R.id.sign_in_tv2_7)
    TextView sign_in_tv2_7;
    @BindView(R.id.sign_in_tv_btn)
    TextView sign_in_tv_btn;
    /**
     * Shows the streak sentence; setDate and onEventSign both rewrite it.
     */
    @BindView(R.id.sign_in_tv_how_much)
    TextView sign_in_tv_how_much;
    /**
     * Shows the coin balance, as the integer part of the wallet's coin string.
     */
    @BindView(R.id.sign_tv_rb_num)
    TextView sign_tv_rb_num;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;



    /**
     * Text colors for reached and unreached strip days, resolved once in onCreate.
     */
    private int colorSelected;
    private int colorUnSelected;
    /**
     * Seven reward strings copied from signInfo's getters A to G in onEventSignList1. It stays
     * null until that reply is handled, so onEventSign checks it before indexing.
     */
    private String[] data;
    /**
     * Sign state: 2 means today is not signed yet, and it is the only value that lets the button
     * call LoginModel.sign. onEventIsSign overwrites it with the server status and onEventSign
     * sets it to 1. Because it starts at 2, a tap before the status reply still sends a sign
     * request.
     */
    private int signSate=2;
    /**
     * Streak string from the last sign-list reply; setDate reads the streak from signInfoAll
     * directly.
     */
    private String total_day;
    private SignInfo signInfo;
    private Wallet wallet;
    private SignInfoAll signInfoAll;

    boolean isSign=false;
    /**
     * Last streak parsed, by setDate or by onEventSign; onEventSign also saves it under "day" +
     * uid.
     */
    private int day=0;
    /**
     * Count of wallet load failures in a row. onEventWalletIOE uses it to limit retries, and
     * onEventWallet resets it on success.
     */
    private int waltCount=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        unbind = ButterKnife.bind(SignInActivity.this);
        // Registration comes after ButterKnife.bind because the sticky onEventSign handler can be
        // delivered as soon as the activity registers, and it writes to bound views.
        EventBusUtil.register(this);
        tv_title_view_name.setText("阅币签到");
        colorSelected = getResources().getColor(R.color.sign_text_selected);
        colorUnSelected = getResources().getColor(R.color.sign_text_normal);
        // Starts the status and wallet requests. The button already works before they answer
        // because signSate defaults to 2.
        getDate();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling handlers that would touch views of a destroyed
        // activity.
        EventBusUtil.unregister(this);
    }

    /**
     * Returns true when the date stored under "sign" + uid equals today's formatted date.
     * onEventSign and onEventSignIOE write that key. With no stored uid the key is just "sign".
     */
    private boolean isSignMethod() {

        String formatedTime_ymmd = CalendarUtils.getFormatedTime_ymmd(System.currentTimeMillis());
        String uid = SharedPrefsUtil.getValue("uid", "");
        String value = SharedPrefsUtil.getValue("sign" + uid, "");

        if (formatedTime_ymmd.equals(value)) {
            return true;
        } else {
            return false;
        }
    }

    private void setListener() {
        // Any tap handled by ll_root closes the screen.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //签到
        ll_btn_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String formatedTime_ymmd = CalendarUtils.getFormatedTime_ymmd(System.currentTimeMillis());
                String uid = SharedPrefsUtil.getValue("uid", "");
                String value = SharedPrefsUtil.getValue("sign" + uid, "");

                // Only state 2 (not signed) sends a request. The result is handled by onEventSign
                // or onEventSignIOE, and any other state only shows the already-signed toast.
                if (signSate==2) {
                    LoginModel.getInstance().sign("SignPopupWindow");
                } else {
                    CustomToast.INSTANCE.showToast(getApplication(),"您今天已签到过");
                }
            }
        });
    }

    private void setDate() {
        String mTotalDay;
        // Needs both objects set by onEventSignList1; before that reply it does nothing.
        if (signInfoAll != null && signInfo != null) {
            mTotalDay = signInfoAll.getTotal_day();
            sign_in_tv_how_much.setText("小主已连续签到" + mTotalDay + "天");
            
            // An empty or null streak leaves the views untouched. Otherwise the text must hold
            // only digits, because Integer.parseInt throws NumberFormatException for anything
            // else.
            if (mTotalDay != null && !"".equals(mTotalDay)) {
                day = Integer.parseInt(mTotalDay);
                // Progress is capped at 30; for example, a streak of "45" sets the progress to 30.
                if (Integer.parseInt(mTotalDay) <= 30) {
                    pb.setProgress(Integer.parseInt(mTotalDay));
                } else {
                    pb.setProgress(Integer.parseInt("30"));
                }
                // Worked case "12": getSignDay gives 7, so the whole strip is marked; getList
                // gives 6..12; setGiftStatus(12) lights the first two gifts.
                int selectedPosition = getSignDay(mTotalDay);
                List<Integer> list = getList(mTotalDay);
                setSelectedPosition(selectedPosition, list);
                setGiftStatus(Integer.parseInt(mTotalDay));
            }
        }
    }

    private void setGiftStatus(int day) {
        // Gift k is lit (sign_in_gift_1) once the streak reaches its threshold of 1, 10, 20 or 30
        // days. A negative day matches no branch and leaves the icons as they were.
        if (day == 0) {
            sign_in_iv_1.setImageResource(R.drawable.sign_in_gift_2);
            sign_in_iv_2.setImageResource(R.drawable.sign_in_gift_2);
            sign_in_iv_3.setImageResource(R.drawable.sign_in_gift_2);
            sign_in_iv_4.setImageResource(R.drawable.sign_in_gift_2);
        } else if (day >= 1 && day < 10) {
            sign_in_iv_1.setImageResource(R.drawable.sign_in_gift_1);
            sign_in_iv_2.setImageResource(R.drawable.sign_in_gift_2);
            sign_in_iv_3.setImageResource(R.drawable.sign_in_gift_2);
            sign_in_iv_4.setImageResource(R.drawable.sign_in_gift_2);
        } else if (day >= 10 && day < 20) {
            sign_in_iv_1.setImageResource(R.drawable.sign_in_gift_1);
            sign_in_iv_2.setImageResource(R.drawable.sign_in_gift_1);
            sign_in_iv_3.setImageResource(R.drawable.sign_in_gift_2);
            sign_in_iv_4.setImageResource(R.drawable.sign_in_gift_2);
        } else if (day >= 20 && day < 30) {
            sign_in_iv_1.setImageResource(R.drawable.sign_in_gift_1);
            sign_in_iv_2.setImageResource(R.drawable.sign_in_gift_1);
            sign_in_iv_3.setImageResource(R.drawable.sign_in_gift_1);
            sign_in_iv_4.setImageResource(R.drawable.sign_in_gift_2);
        } else if (day == 30) {
            sign_in_iv_1.setImageResource(R.drawable.sign_in_gift_1);
            sign_in_iv_2.setImageResource(R.drawable.sign_in_gift_1);
            sign_in_iv_3.setImageResource(R.drawable.sign_in_gift_1);
            sign_in_iv_4.setImageResource(R.drawable.sign_in_gift_1);
        } else if (day > 30) {
            sign_in_iv_1.setImageResource(R.drawable.sign_in_gift_1);
            sign_in_iv_2.setImageResource(R.drawable.sign_in_gift_1);
            sign_in_iv_3.setImageResource(R.drawable.sign_in_gift_1);
            sign_in_iv_4.setImageResource(R.drawable.sign_in_gift_1);
        }
    }

    /**
     * 根据天数算出七天的天数
     *
     * @param mTotalDay
     * @return
     */
    private List<Integer> getList(String mTotalDay) {
        // Builds the seven consecutive day numbers ending at max(streak, 7). For example, "12"
        // gives 6..12, while "3", "" or null give 1..7.
        int day = 0;
        if (mTotalDay != null && !"".equals(mTotalDay)) {
            day = Integer.parseInt(mTotalDay);
        }
        if (day < 7) {
            day = 7;
        }
        List<Integer> list = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {

            list.add(day - i);
        }
        return list;
    }

    /**
     * 根据总天数算出一周天数
     *
     * @param mTotalDay total signed days
     * @return selected day, at most 7
     */
    private int getSignDay(String mTotalDay) {
        // Clamps the streak to at most 7 and treats null or empty as 0. For example, "3" gives 3
        // and "12" gives 7; a negative number passes through unchanged.
        int day = 0;
        if (mTotalDay != null && !"".equals(mTotalDay)) {
            day = Integer.parseInt(mTotalDay);
        }

        if (day > 7) {
            day = 7;
        }
        return day;
    }

    private void getDate() {
        // Sends the sign-status and wallet requests. onEventIsSign later asks for the sign list,
        // so the strip is drawn only after the status reply.
        LoginModel.getInstance().getSignStatus();
        LoginModel.getInstance().loadWalletData();
    }

    /**
     * 根据传入天数设置UI显示選中狀態
     *
     * @param selectedDay
     */
    private void setSelectedPosition(int selectedDay, List<Integer> list) {

        // Marks the first selectedDay slots as reached: circle background, "+reward" from signInfo
        // and the selected color. The remaining slots show "N天" in the unselected color. Cases 1
        // to 7 dereference signInfo, so it must be set. A value outside 0..7 matches no case and
        // changes nothing.
        switch (selectedDay) {


            // Streak 0 resets every slot to its unreached look.
            case 0:
                sign_in_iv2_1.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_1.setText("1天");
                sign_in_tv2_1.setTextColor(colorUnSelected);

                sign_in_iv2_2.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_2.setText("2天");
                sign_in_tv2_2.setTextColor(colorUnSelected);

                sign_in_iv2_3.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_3.setText("3天");
                sign_in_tv2_3.setTextColor(colorUnSelected);

                sign_in_iv2_4.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_4.setText("4天");
                sign_in_tv2_4.setTextColor(colorUnSelected);

                sign_in_iv2_5.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_5.setText("5天");
                sign_in_tv2_5.setTextColor(colorUnSelected);

                sign_in_iv2_6.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_6.setText("6天");
                sign_in_tv2_6.setTextColor(colorUnSelected);

                sign_in_iv2_7.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_7.setText("7天");
                sign_in_tv2_7.setTextColor(colorUnSelected);
                break;


            case 1:
                sign_in_iv2_1.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_1.setText("+" + signInfo.getA());
                sign_in_tv2_1.setTextColor(colorSelected);

                sign_in_iv2_2.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_2.setText("2天");
                sign_in_tv2_2.setTextColor(colorUnSelected);

                sign_in_iv2_3.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_3.setText("3天");
                sign_in_tv2_3.setTextColor(colorUnSelected);

                sign_in_iv2_4.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_4.setText("4天");
                sign_in_tv2_4.setTextColor(colorUnSelected);

                sign_in_iv2_5.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_5.setText("5天");
                sign_in_tv2_5.setTextColor(colorUnSelected);

                sign_in_iv2_6.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_6.setText("6天");
                sign_in_tv2_6.setTextColor(colorUnSelected);

                sign_in_iv2_7.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_7.setText("7天");
                sign_in_tv2_7.setTextColor(colorUnSelected);
                break;


            case 2:
                sign_in_iv2_1.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_1.setText("+" + signInfo.getA());
                sign_in_tv2_1.setTextColor(colorSelected);

                sign_in_iv2_2.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_2.setText("+" + signInfo.getB());
                sign_in_tv2_2.setTextColor(colorSelected);

                sign_in_iv2_3.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_3.setText("3天");
                sign_in_tv2_3.setTextColor(colorUnSelected);

                sign_in_iv2_4.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_4.setText("4天");
                sign_in_tv2_4.setTextColor(colorUnSelected);

                sign_in_iv2_5.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_5.setText("5天");
                sign_in_tv2_5.setTextColor(colorUnSelected);

                sign_in_iv2_6.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_6.setText("6天");
                sign_in_tv2_6.setTextColor(colorUnSelected);

                sign_in_iv2_7.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_7.setText("7天");
                sign_in_tv2_7.setTextColor(colorUnSelected);
                break;

            case 3:
                sign_in_iv2_1.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_1.setText("+" + signInfo.getA());
                sign_in_tv2_1.setTextColor(colorSelected);

                sign_in_iv2_2.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_2.setText("+" + signInfo.getB());
                sign_in_tv2_2.setTextColor(colorSelected);

                sign_in_iv2_3.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_3.setText("+" + signInfo.getC());
                sign_in_tv2_3.setTextColor(colorSelected);

                sign_in_iv2_4.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_4.setText("4天");
                sign_in_tv2_4.setTextColor(colorUnSelected);

                sign_in_iv2_5.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_5.setText("5天");
                sign_in_tv2_5.setTextColor(colorUnSelected);

                sign_in_iv2_6.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_6.setText("6天");
                sign_in_tv2_6.setTextColor(colorUnSelected);

                sign_in_iv2_7.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_7.setText("7天");
                sign_in_tv2_7.setTextColor(colorUnSelected);
                break;


            case 4:

                sign_in_iv2_1.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_1.setText("+" + signInfo.getA());
                sign_in_tv2_1.setTextColor(colorSelected);

                sign_in_iv2_2.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_2.setText("+" + signInfo.getB());
                sign_in_tv2_2.setTextColor(colorSelected);

                sign_in_iv2_3.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_3.setText("+" + signInfo.getC());
                sign_in_tv2_3.setTextColor(colorSelected);

                sign_in_iv2_4.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_4.setText("+" + signInfo.getD());
                sign_in_tv2_4.setTextColor(colorSelected);


                sign_in_iv2_5.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_5.setText("5天");
                sign_in_tv2_5.setTextColor(colorUnSelected);

                sign_in_iv2_6.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_6.setText("6天");
                sign_in_tv2_6.setTextColor(colorUnSelected);

                sign_in_iv2_7.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_7.setText("7天");
                sign_in_tv2_7.setTextColor(colorUnSelected);
                break;


            case 5:

                sign_in_iv2_1.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_1.setText("+" + signInfo.getA());
                sign_in_tv2_1.setTextColor(colorSelected);

                sign_in_iv2_2.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_2.setText("+" + signInfo.getB());
                sign_in_tv2_2.setTextColor(colorSelected);

                sign_in_iv2_3.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_3.setText("+" + signInfo.getC());
                sign_in_tv2_3.setTextColor(colorSelected);

                sign_in_iv2_4.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_4.setText("+" + signInfo.getD());
                sign_in_tv2_4.setTextColor(colorSelected);

                sign_in_iv2_5.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_5.setText("+" + signInfo.getE());
                sign_in_tv2_5.setTextColor(colorSelected);

                sign_in_iv2_6.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_6.setText("6天");
                sign_in_tv2_6.setTextColor(colorUnSelected);

                sign_in_iv2_7.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_7.setText("7天");
                sign_in_tv2_7.setTextColor(colorUnSelected);
                break;


            case 6:

                sign_in_iv2_1.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_1.setText("+" + signInfo.getA());
                sign_in_tv2_1.setTextColor(colorSelected);

                sign_in_iv2_2.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_2.setText("+" + signInfo.getB());
                sign_in_tv2_2.setTextColor(colorSelected);

                sign_in_iv2_3.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_3.setText("+" + signInfo.getC());
                sign_in_tv2_3.setTextColor(colorSelected);

                sign_in_iv2_4.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_4.setText("+" + signInfo.getD());
                sign_in_tv2_4.setTextColor(colorSelected);

                sign_in_iv2_5.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_5.setText("+" + signInfo.getE());
                sign_in_tv2_5.setTextColor(colorSelected);

                sign_in_iv2_6.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_6.setText("+" + signInfo.getF());
                sign_in_tv2_6.setTextColor(colorSelected);

                sign_in_iv2_7.setBackgroundResource(R.drawable.sign_in_day_not_selected_bg);
                sign_in_tv2_7.setText("7天");
                sign_in_tv2_7.setTextColor(colorUnSelected);
                break;

            // A streak of 7 or more marks every slot, because getSignDay clamps larger streaks to
            // 7.
            case 7:

                sign_in_iv2_1.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_1.setText("+" + signInfo.getA());
                sign_in_tv2_1.setTextColor(colorSelected);

                sign_in_iv2_2.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_2.setText("+" + signInfo.getB());
                sign_in_tv2_2.setTextColor(colorSelected);

                sign_in_iv2_3.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_3.setText("+" + signInfo.getC());
                sign_in_tv2_3.setTextColor(colorSelected);

                sign_in_iv2_4.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_4.setText("+" + signInfo.getD());
                sign_in_tv2_4.setTextColor(colorSelected);

                sign_in_iv2_5.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_5.setText("+" + signInfo.getE());
                sign_in_tv2_5.setTextColor(colorSelected);

                sign_in_iv2_6.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_6.setText("+" + signInfo.getF());
                sign_in_tv2_6.setTextColor(colorSelected);

                sign_in_iv2_7.setBackgroundResource(R.drawable.sign_in_circle_1);
                sign_in_tv2_7.setText("+" + signInfo.getG());
                sign_in_tv2_7.setTextColor(colorSelected);
                break;

        }
    }



    //接收签到列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignList1(EventSignList eventSignList) {
        // Only state 2 is handled; any other state leaves the fields and views as they were.
        int state = eventSignList.getState();
        if (state == 2) {
            signInfoAll = eventSignList.getSignInfoAll();
            total_day = signInfoAll.getTotal_day();
            signInfo = signInfoAll.getSignInfo();

            // Keeps the rewards in day order so onEventSign can pick day N's reward as data[N -
            // 1].
            data = new String[7];

            data[0] = signInfo.getA();
            data[1] = signInfo.getB();
            data[2] = signInfo.getC();
            data[3] = signInfo.getD();
            data[4] = signInfo.getE();
            data[5] = signInfo.getF();
            data[6] = signInfo.getG();
            // Redraws the strip, progress bar and gifts from the new signInfoAll.
            setDate();
        }
    }

    /**
     * Sticky, so a previously posted EventSign is delivered when the activity registers, possibly
     * before data exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventSign(EventSign eventSign) {
        // Today is signed now; a later status reply from the server still overrides this.
        signSate = 1;
        // Marks the button as signed.
        sign_in_tv_btn.setText("已签到");
        String total_day1 = eventSign.getTotal_day();
        // A missing streak counts as day 1, which keeps the later parseInt calls and the data
        // index valid.
        if (total_day1 == null||"".equals(total_day1)) {
            total_day1 = "1";
        }
        sign_in_tv_how_much.setText("小主已连续签到" + total_day1 + "天");

        // The clamped day picks both the reward shown in the popup and the number of strip slots
        // to mark.
        int signDay = getSignDay("" + total_day1);
        // This indexes data, which onEventSignList1 fills, so it is skipped until the list reply
        // has arrived. signDay is capped at 7 and total_day1 falls back to "1", which keeps
        // the index within 0..6; for example a streak of "12" gives signDay 7 and the reward
        // data[6].
        if (data != null) {
            showSuccessDialog(Integer.parseInt(data[signDay - 1]));
        }

        int selectedPosition = signDay;
        List<Integer> list = getList("" + total_day1);

        // The strip needs signInfo, which arrives together with data, so it is skipped until the
        // list reply has been handled.
        if (data != null) {
            setSelectedPosition(selectedPosition, list);
        }

        // Unlike setDate, these use the streak from the sign reply.
        setGiftStatus(Integer.parseInt(total_day1));
        pb.setProgress(Integer.parseInt(total_day1));

        // Stores today's date under "sign" + uid, the key isSignMethod compares against.
        String formatedTime_ymmd = CalendarUtils.getFormatedTime_ymmd(System.currentTimeMillis());
        String uid = SharedPrefsUtil.getValue("uid", "");
        SharedPrefsUtil.putValue("sign" + uid, formatedTime_ymmd);
        // Saves the field day, updated here to the total_day1 received with this sign reply.
        day = Integer.parseInt(total_day1);
        SharedPrefsUtil.putValue("day" + uid,day);
        // Reloads the wallet so the balance includes the coins just earned.
        LoginModel.getInstance().loadWalletData();
    }

    /**
     * Shows a popup with the reward amount; both of its buttons only dismiss it.
     */
    public void showSuccessDialog(int reward) {
        SignSuccessPopWindow popAdddel = new SignSuccessPopWindow(this, reward, new SignSuccessPopWindow.OnClickListener() {
            @Override
            public void onClick(SignSuccessPopWindow dialog, View view) {
                dialog.dismiss();
            }
        }, new SignSuccessPopWindow.OnClickListener() {
            @Override
            public void onClick(SignSuccessPopWindow dialog, View view) {
                dialog.dismiss();
            }
        });
                // Anchored to the window's decor view, centered, with a vertical offset of 10.
                popAdddel.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignIOE(EventSignIOE eventSignIOE) {
        // Clears isSign before handling the failure.
        isSign = false;
        String msg = eventSignIOE.getMsg();
        // When the server reports that today is already signed, today's date is still saved, as
        // onEventSign does, so isSignMethod reports signed.
        if ("今日已签到".equals(msg)) {
            String formatedTime_ymmd = CalendarUtils.getFormatedTime_ymmd(System.currentTimeMillis());
            String uid = SharedPrefsUtil.getValue("uid", "");
            SharedPrefsUtil.putValue("sign" + uid, formatedTime_ymmd);
        }
        // The failure toast is shown for every error message, including the already-signed case.
        CustomToast.INSTANCE.showToast(this, "签到失败");
    }

    //接受阅币信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWallet(EventWallet eventWallet) {
        // Any successful reply resets the failure count, so later failures get fresh retries.
        waltCount=0;

        wallet = eventWallet.getWallet();
        if (wallet != null) {
            // Keeps the part before the first dot; for example, "123.45" shows 123 and "50" shows
            // 50. A null coin string throws.
            int coin = Integer.parseInt(wallet.getCoin().split("[.]")[0]);
            Double.valueOf(wallet.getCoin());
            sign_tv_rb_num.setText(coin+"");
        }
    }

    //阅币信息加载失败时重试
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWalletIOE(EventWalletIOE eventWalletIOE) {
        // First failure sets the count to 1 and retries, the second sets 2 and retries, and the
        // third sets 3 and shows the network toast instead.
        waltCount++;
        if(waltCount<3){
            LoginModel.getInstance().loadWalletData();
        }else {
            CustomToast.INSTANCE.showToast(this,"请检查网络是否可用");
        }
    }

    /**
     * 接收是否签过到
     * @param eventIsSign
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIsSign(EventIsSign eventIsSign) {
        // Stores the server status; 2 shows "未签到" and re-enables signing, and any other value is
        // treated as signed.
        signSate = eventIsSign.getStatus();
        // Requests the sign list with argument 2 whatever the status, so the strip is drawn after
        // every status reply.
        LoginModel.getInstance().getSignList(2);
        if(signSate==2){
            sign_in_tv_btn.setText("未签到");
        }else {
            sign_in_tv_btn.setText("已签到");
        }
    }



}
