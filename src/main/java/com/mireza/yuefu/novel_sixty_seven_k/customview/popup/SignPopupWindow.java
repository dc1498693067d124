/*
 * Shows a seven-day sign-in strip and a button that sends a sign request. Day numbers and rewards
 * come from a SignInfoAll. The constructor binds the views, registers on the event bus and fills
 * the strip: getList gives the seven day numbers for setListLeft and setListRight, and getSignDay
 * gives the number of checked slots for setSelectedPosition. Whether today is already signed is
 * read from shared prefs under "sign" + uid, compared against today's formatted date. A click sets
 * isSign, shows a loading dialog and calls LoginModel.sign; the reply arrives as EventSign or
 * EventSignIOE. showAtLocation dims the activity, the dismiss listener undims it, and dismiss()
 * unbinds the views, so an instance is not shown twice.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSign;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSignIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SignInfo;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SignInfoAll;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignPopupWindow extends PopupWindow {
    /**
     * Used as the request tag for LoginModel.sign and for OkGo.cancelTag, so closing the popup
     * cancels a sign request it sent.
     */
    String tagClass = getClass().getSimpleName();
    @BindView(R.id.iv_sign_1)
    ImageView iv_sign_1;
    @BindView(R.id.tv_day_1)
    TextView tv_day_1;
    @BindView(R.id.tv_integral_1)
    TextView tv_integral_1;
    @BindView(R.id.iv_sign_2)
    ImageView iv_sign_2;
    @BindView(R.id.tv_day_2)
    TextView tv_day_2;
    @BindView(R.id.tv_integral_2)
    TextView tv_integral_2;
    @BindView(R.id.iv_sign_3)
    ImageView iv_sign_3;
    @BindView(R.id.tv_day_3)
    TextView tv_day_3;
    @BindView(R.id.tv_integral_3)
    TextView tv_integral_3;
    @BindView(R.id.iv_sign_4)
    ImageView iv_sign_4;
    @BindView(R.id.tv_day_4)
    TextView tv_day_4;
    @BindView(R.id.tv_integral_4)
    TextView tv_integral_4;
    @BindView(R.id.iv_sign_5)
    ImageView iv_sign_5;
    @BindView(R.id.tv_day_5)
    TextView tv_day_5;
    @BindView(R.id.tv_integral_5)
    TextView tv_integral_5;
    @BindView(R.id.iv_sign_6)
    ImageView iv_sign_6;
    @BindView(R.id.tv_day_6)
    TextView tv_day_6;
    @BindView(R.id.tv_integral_6)
    TextView tv_integral_6;
    @BindView(R.id.iv_sign_7)
    ImageView iv_sign_7;
    @BindView(R.id.ll_sign_commit)
    LinearLayout ll_sign_commit;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_sign_commit)
    ImageView iv_sign_commit;
    @BindView(R.id.tv_day_7)
    TextView tv_day_7;
    @BindView(R.id.tv_integral_7)
    TextView tv_integral_7;
    /**
     * Set to null after unbinding in dismiss(), so a second dismiss() skips unbinding.
     */
    private Unbinder unbind;
    Activity context;
    /**
     * True only from the click that sends a request until the first EventSign or EventSignIOE.
     * Events arriving while it is false are ignored, so sign results this popup did not ask for
     * leave its dialog and prefs alone.
     */
    boolean isSign = false;
    /**
     * Text color for checked days; colorUnSelected is used for the rest. Both are read once in the
     * constructor and applied in setSelectedPosition.
     */
    int colorSelected;
    int colorUnSelected;
    SignInfoAll signInfoAll;
    public interface OnClickListener {
        void onClick(SignPopupWindow popup, View v);
    }


    public SignPopupWindow(final Activity context, SignInfoAll signInfoAll) {
        super(context);
        this.context = context;
        this.signInfoAll = signInfoAll;
        // Inflated with no parent because setContentView attaches it to the popup's own window.
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_sign, null);
        this.setContentView(inflate);
        // Must run before any listener is set, since every @BindView field stays null until this
        // call.
        unbind = ButterKnife.bind(this, inflate);
        // Paired with the unregister in dismiss(), which stops events reaching views that have
        // already been unbound.
        EventBusUtil.register(this);
        colorSelected = context.getResources().getColor(R.color.normal_little);
        colorUnSelected = context.getResources().getColor(R.color.normal_little2);

        ll_sign_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same date string and prefs key that onEventSign writes. A match means
                // today is already signed, so the click sends nothing and shows no dialog.
                long now = System.currentTimeMillis();
                String formatedTime = CalendarUtils.getFormatedTime_ymmd(now);
                String uid = SharedPrefsUtil.getValue("uid", "");
                String oldData = SharedPrefsUtil.getValue("sign" + uid, "");
                if (formatedTime.equals(oldData)) {
                    return;
                }
                // Set before the request is sent, so a reply that arrives quickly is still
                // recognised by the event handlers.
                isSign = true;
                showDialog("正在签到..");
                LoginModel.getInstance().sign(tagClass);

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                OkGo.getInstance().cancelTag(tagClass);
            }
        });
        // totalDay is parsed as an int in getList and getSignDay; a non-numeric string throws
        // NumberFormatException there and the popup is not built.
        String totalDay = signInfoAll.getTotal_day();
        int signDay = getSignDay(totalDay);
        List<Integer> list = getList(totalDay);
        // The labels and rewards both take their day numbers from the same list, so slot n always
        // shows the reward for the day it names.
        setListLeft(list);
        setListRight(list,signInfoAll);
        setSelectedPosition(signDay,list);
        // Repeats the click handler's check, so a popup opened again on a day already signed shows
        // the finished button at once.
        String formatedTime = CalendarUtils.getFormatedTime_ymmd(System.currentTimeMillis());
        String uid = SharedPrefsUtil.getValue("uid", "");
        String oldData = SharedPrefsUtil.getValue("sign" + uid, "");
        if (formatedTime.equals(oldData)) {
           ll_sign_commit.setBackgroundResource(R.drawable.sign_end);
           iv_sign_commit.setImageResource(R.drawable.sign_end_uncheck);
        }

       // Sized from the screen: for example, on a 1080 x 1920 screen this gives 900 x 1440 pixels.
       this.setWidth(ScreenUtils.getScreenWidth()*5/6);
       this.setHeight(ScreenUtils.getScreenHeight()*3/4);
       this.setFocusable(true);
       // A zero-color drawable is fully transparent, so only the inflated layout's own background
       // is visible.
       this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(false);
        // With outside touches off, every event is passed by hand to the content view and then
        // returns true, because the popup is focusable. That skips the popup's own touch handling,
        // so a tap outside does not dismiss it; iv_close or the back key does.
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 手动把触摸事件分发给内容视图
                if (!isOutsideTouchable()) {
                    View contentView = getContentView();
                    if (contentView != null) {
                        contentView.dispatchTouchEvent(event);
                    }
                }
                return isFocusable() && !isOutsideTouchable();
            }
        });
        // Runs after every dismissal, however it was triggered, and undoes the dimming set in
        // showAtLocation.
        this.setOnDismissListener(new OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                Window window = context.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = 1f;
                window.setAttributes(attributes);
            }
        });
    }

    /**
     * Sets each slot's reward label from the seven reward values a to g, indexed by day number
     * minus one. Days above 7 use g. For example, totalDay "10" gives days 4 to 10: slots 1 to 4
     * get d, e, f and g, and slots 5 to 7 (days 8, 9, 10) get g.
     */
    private void setListRight(List<Integer> pos,SignInfoAll signInfoAll){
        //签到信息
        SignInfo signInfo = signInfoAll.getSignInfo();
        String[] yeubi = new String[7];
        yeubi[0] = signInfo.getA();
        yeubi[1] = signInfo.getB();
        yeubi[2] = signInfo.getC();
        yeubi[3] = signInfo.getD();
        yeubi[4] = signInfo.getE();
        yeubi[5] = signInfo.getF();
        yeubi[6] = signInfo.getG();
        // Day numbers from getList are at least 1, so pos.get(0) - 1 is a valid index whenever the
        // value is below 8.
        if (pos.get(0) < 8){
            tv_integral_1.setText("+"+yeubi[pos.get(0)-1]+"阅币");
        }else {
            // This branch is reached only when the slot's day is 8 or more, so pos.get(6) is
            // larger still, the min gives 7 and the index is 6.
            tv_integral_1.setText("+"+yeubi[Math.min(pos.get(6), 7)-1]+"阅币");
        }
        //2
        if (pos.get(1) < 8){
            tv_integral_2.setText("+"+yeubi[pos.get(1)-1]+"阅币");
        }else {
            tv_integral_2.setText("+"+yeubi[Math.min(pos.get(6), 7)-1]+"阅币");
        }
        //3
        if (pos.get(2) < 8){
            tv_integral_3.setText("+"+yeubi[pos.get(2)-1]+"阅币");
        }else {
            tv_integral_3.setText("+"+yeubi[Math.min(pos.get(6), 7)-1]+"阅币");
        }
        //4
        if (pos.get(3) < 8){
            tv_integral_4.setText("+"+yeubi[pos.get(3)-1]+"阅币");
        }else {
            tv_integral_4.setText("+"+yeubi[Math.min(pos.get(6), 7)-1]+"阅币");
        }
        //5
        if (pos.get(4) < 8){
            tv_integral_5.setText("+"+yeubi[pos.get(4)-1]+"阅币");
        }else {
            tv_integral_5.setText("+"+yeubi[Math.min(pos.get(6), 7)-1]+"阅币");
        }
        //6
        if (pos.get(5) < 8){
            tv_integral_6.setText("+"+yeubi[pos.get(5)-1]+"阅币");
        }else {
            tv_integral_6.setText("+"+yeubi[Math.min(pos.get(6), 7)-1]+"阅币");
        }
        //7
        tv_integral_7.setText("+"+yeubi[Math.min(pos.get(6), 7)-1]+"阅币");
    }
    /**
     * Writes each slot's day number into its label, in list order from the earliest day to the
     * latest.
     */
    private void setListLeft(List<Integer> pos) {
        tv_day_1.setText("第 "+String.valueOf(pos.get(0))+" 天");
        tv_day_2.setText("第 "+String.valueOf(pos.get(1))+" 天");
        tv_day_3.setText("第 "+String.valueOf(pos.get(2))+" 天");
        tv_day_4.setText("第 "+String.valueOf(pos.get(3))+" 天");
        tv_day_5.setText("第 "+String.valueOf(pos.get(4))+" 天");
        tv_day_6.setText("第 "+String.valueOf(pos.get(5))+" 天");
        tv_day_7.setText("第 "+String.valueOf(pos.get(6))+" 天");
    }

    /**
     * Returns seven consecutive day numbers ending at the total, with the total raised to at least
     * 7. Null, empty and values below 7 all give [1..7], for example "3" gives 1 to 7. "12" gives
     * 6 to 12.
     */
    private List<Integer> getList(String totalDay){
        int signDay;
        if (totalDay == null || "".equals(totalDay)){
            signDay = 0;
        }else {
            signDay = Integer.parseInt(totalDay);
        }
        //如果 signDay < 7 则 取7 ，大于7为Day
        if (signDay < 7){
            signDay = 7;
        }
        List<Integer> pos = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            int position = signDay - i;
            pos.add(position);
        }
        return pos;
    }
    /**
     * Checks the first signDay slots in the checked icon and color and leaves the rest unchecked.
     * A signDay outside 1 to 7, such as 0 for a missing total, matches no branch, and every slot
     * keeps its layout state. Because getList ends the strip at the total, a total of 7 or more
     * checks all seven slots.
     */
    private void setSelectedPosition(int signDay,List<Integer> pos) {
        if (signDay == 1) {
            iv_sign_1.setImageResource(R.drawable.sign_day_check);
            tv_day_1.setTextColor(colorSelected);
            tv_integral_1.setTextColor(colorSelected);
            iv_sign_2.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_2.setTextColor(colorUnSelected);
            tv_integral_2.setTextColor(colorUnSelected);
            iv_sign_3.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_3.setTextColor(colorUnSelected);
            tv_integral_3.setTextColor(colorUnSelected);
            iv_sign_4.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_4.setTextColor(colorUnSelected);
            tv_integral_4.setTextColor(colorUnSelected);
            iv_sign_5.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_5.setTextColor(colorUnSelected);
            tv_integral_5.setTextColor(colorUnSelected);
            iv_sign_6.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_6.setTextColor(colorUnSelected);
            tv_integral_6.setTextColor(colorUnSelected);
            iv_sign_7.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_7.setTextColor(colorUnSelected);
            tv_integral_7.setTextColor(colorUnSelected);

        } else if (signDay == 2) {
            iv_sign_1.setImageResource(R.drawable.sign_day_check);
            tv_day_1.setTextColor(colorSelected);
            tv_integral_1.setTextColor(colorSelected);
            iv_sign_2.setImageResource(R.drawable.sign_day_check);
            tv_day_2.setTextColor(colorSelected);
            tv_integral_2.setTextColor(colorSelected);
            iv_sign_3.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_3.setTextColor(colorUnSelected);
            tv_integral_3.setTextColor(colorUnSelected);
            iv_sign_4.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_4.setTextColor(colorUnSelected);
            tv_integral_4.setTextColor(colorUnSelected);
            iv_sign_5.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_5.setTextColor(colorUnSelected);
            tv_integral_5.setTextColor(colorUnSelected);
            iv_sign_6.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_6.setTextColor(colorUnSelected);
            tv_integral_6.setTextColor(colorUnSelected);
            iv_sign_7.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_7.setTextColor(colorUnSelected);
            tv_integral_7.setTextColor(colorUnSelected);

        } else if (signDay == 3) {
            iv_sign_1.setImageResource(R.drawable.sign_day_check);
            tv_day_1.setTextColor(colorSelected);
            tv_integral_1.setTextColor(colorSelected);
            iv_sign_2.setImageResource(R.drawable.sign_day_check);
            tv_day_2.setTextColor(colorSelected);
            tv_integral_2.setTextColor(colorSelected);
            iv_sign_3.setImageResource(R.drawable.sign_day_check);
            tv_day_3.setTextColor(colorSelected);
            tv_integral_3.setTextColor(colorSelected);
            iv_sign_4.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_4.setTextColor(colorUnSelected);
            tv_integral_4.setTextColor(colorUnSelected);
            iv_sign_5.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_5.setTextColor(colorUnSelected);
            tv_integral_5.setTextColor(colorUnSelected);
            iv_sign_6.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_6.setTextColor(colorUnSelected);
            tv_integral_6.setTextColor(colorUnSelected);
            iv_sign_7.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_7.setTextColor(colorUnSelected);
            tv_integral_7.setTextColor(colorUnSelected);
        } else if (signDay == 4) {
            iv_sign_1.setImageResource(R.drawable.sign_day_check);
            tv_day_1.setTextColor(colorSelected);
            tv_integral_1.setTextColor(colorSelected);
            iv_sign_2.setImageResource(R.drawable.sign_day_check);
            tv_day_2.setTextColor(colorSelected);
            tv_integral_2.setTextColor(colorSelected);
            iv_sign_3.setImageResource(R.drawable.sign_day_check);
            tv_day_3.setTextColor(colorSelected);
            tv_integral_3.setTextColor(colorSelected);
            iv_sign_4.setImageResource(R.drawable.sign_day_check);
            tv_day_4.setTextColor(colorSelected);
            tv_integral_4.setTextColor(colorSelected);
            iv_sign_5.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_5.setTextColor(colorUnSelected);
            tv_integral_5.setTextColor(colorUnSelected);
            iv_sign_6.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_6.setTextColor(colorUnSelected);
            tv_integral_6.setTextColor(colorUnSelected);
            iv_sign_7.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_7.setTextColor(colorUnSelected);
            tv_integral_7.setTextColor(colorUnSelected);

        } else if (signDay == 5) {
            iv_sign_1.setImageResource(R.drawable.sign_day_check);
            tv_day_1.setTextColor(colorSelected);
            tv_integral_1.setTextColor(colorSelected);
            iv_sign_2.setImageResource(R.drawable.sign_day_check);
            tv_day_2.setTextColor(colorSelected);
            tv_integral_2.setTextColor(colorSelected);
            iv_sign_3.setImageResource(R.drawable.sign_day_check);
            tv_day_3.setTextColor(colorSelected);
            tv_integral_3.setTextColor(colorSelected);
            iv_sign_4.setImageResource(R.drawable.sign_day_check);
            tv_day_4.setTextColor(colorSelected);
            tv_integral_4.setTextColor(colorSelected);
            iv_sign_5.setImageResource(R.drawable.sign_day_check);
            tv_day_5.setTextColor(colorSelected);
            tv_integral_5.setTextColor(colorSelected);
            iv_sign_6.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_6.setTextColor(colorUnSelected);
            tv_integral_6.setTextColor(colorUnSelected);
            iv_sign_7.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_7.setTextColor(colorUnSelected);
            tv_integral_7.setTextColor(colorUnSelected);
        } else if (signDay == 6) {
            iv_sign_1.setImageResource(R.drawable.sign_day_check);
            tv_day_1.setTextColor(colorSelected);
            tv_integral_1.setTextColor(colorSelected);
            iv_sign_2.setImageResource(R.drawable.sign_day_check);
            tv_day_2.setTextColor(colorSelected);
            tv_integral_2.setTextColor(colorSelected);
            iv_sign_3.setImageResource(R.drawable.sign_day_check);
            tv_day_3.setTextColor(colorSelected);
            tv_integral_3.setTextColor(colorSelected);
            iv_sign_4.setImageResource(R.drawable.sign_day_check);
            tv_day_4.setTextColor(colorSelected);
            tv_integral_4.setTextColor(colorSelected);
            iv_sign_5.setImageResource(R.drawable.sign_day_check);
            tv_day_5.setTextColor(colorSelected);
            tv_integral_5.setTextColor(colorSelected);
            iv_sign_6.setImageResource(R.drawable.sign_day_check);
            tv_day_6.setTextColor(colorSelected);
            tv_integral_6.setTextColor(colorSelected);
            iv_sign_7.setImageResource(R.drawable.sign_day_uncheck);
            tv_day_7.setTextColor(colorUnSelected);
            tv_integral_7.setTextColor(colorUnSelected);
        }
        else if (signDay == 7) {
            iv_sign_1.setImageResource(R.drawable.sign_day_check);
            tv_day_1.setTextColor(colorSelected);
            tv_integral_1.setTextColor(colorSelected);
            iv_sign_2.setImageResource(R.drawable.sign_day_check);
            tv_day_2.setTextColor(colorSelected);
            tv_integral_2.setTextColor(colorSelected);
            iv_sign_3.setImageResource(R.drawable.sign_day_check);
            tv_day_3.setTextColor(colorSelected);
            tv_integral_3.setTextColor(colorSelected);
            iv_sign_4.setImageResource(R.drawable.sign_day_check);
            tv_day_4.setTextColor(colorSelected);
            tv_integral_4.setTextColor(colorSelected);
            iv_sign_5.setImageResource(R.drawable.sign_day_check);
            tv_day_5.setTextColor(colorSelected);
            tv_integral_5.setTextColor(colorSelected);
            iv_sign_6.setImageResource(R.drawable.sign_day_check);
            tv_day_6.setTextColor(colorSelected);
            tv_integral_6.setTextColor(colorSelected);
            iv_sign_7.setImageResource(R.drawable.sign_day_check);
            tv_day_7.setTextColor(colorSelected);
            tv_integral_7.setTextColor(colorSelected);
        }
    }

    /**
     * Parses the total the same way as getList but caps it at 7 and does not raise it, so the
     * number of checked slots fits the seven slots. Null or empty gives 0; a negative total stays
     * negative.
     */
    private int getSignDay(String totalDay) {
        int signDay;
        if (totalDay == null || "".equals(totalDay)){
            signDay = 0;
        }else {
            signDay = Integer.parseInt(totalDay);
        }
        if (signDay > 7){
            signDay = 7;
        }
        return signDay;
    }

    /** The sign request sent from this popup succeeded: today is stored as signed and the button shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSign(EventSign event) {
        if (isSign) {
            isSign = false;
            disMissDialog();
            // Writes today's date under the key the constructor and click handler read, so later
            // clicks today are ignored and a reopened popup shows the finished button.
            SharedPrefsUtil.putValue("sign" + SharedPrefsUtil.getValue("uid", ""), CalendarUtils.getFormatedTime_ymmd(System.currentTimeMillis()));
            ll_sign_commit.setBackgroundResource(R.drawable.sign_end);
            iv_sign_commit.setImageResource(R.drawable.sign_end_uncheck);
        }
    }

    /**
     * On failure the dialog is closed and isSign is cleared so a new click can retry. The prefs
     * and button stay unchanged, so today still counts as unsigned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignIOE(EventSignIOE event) {
        if (isSign) {
            isSign = false;
            disMissDialog();
        }
    }

    /**
     * Dims the activity window to 30% opacity after the popup is shown. Only this overload dims,
     * and the dismiss listener sets the opacity back to 1.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // 设置背景颜色变暗
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        LogUtils.e("abc  pop");
        attributes.alpha = 0.3f;
        window.setAttributes(attributes);

    }
    /**
     * The order matters: views are unbound, then the popup leaves the event bus so no handler can
     * reach the null fields, any pending request is cancelled, and super.dismiss() then fires the
     * listener that restores the window opacity.
     */
    @Override
    public void dismiss() {
        // Afterwards every bound view field is null.
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        EventBusUtil.unregister(this);
        OkGo.getInstance().cancelTag(tagClass);
        super.dismiss();

    }
    /**
     * The dialog cannot be cancelled by the user or by touching outside it, so it stays up until
     * one of the two event handlers calls disMissDialog.
     */
    private void showDialog(String msg) {
        LoadingDialog instance = LoadingDialog.getInstance(context, 1);
        instance.setCancelOutside(false);
        instance.setShowMessage(true);
        instance.setCancelable(false);
        instance.setMessage(msg);
        instance.show();
    }
    private void disMissDialog(){
        // Looks the dialog up with the same getInstance(context, 1) call that showDialog uses.
        LoadingDialog instance = LoadingDialog.getInstance(context, 1);
        instance.dismiss();
    }
}
