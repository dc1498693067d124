/*
 * Shows the stored nickname, avatar and membership expiry, and opens a web payment page to start
 * or renew membership. setUserInfo reads everything from SharedPrefsUtil, so it can be re-run
 * whenever those values change. When the user returns from the payment page with request code 100,
 * LoginModel is asked for the expiry time, and the EventVipTime result re-runs setUserInfo.
 * goToOpenVip and isLoadVipTime keep this to one pending request per return.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventVipTime;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventVipTimeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVipFragment extends BaseFragment {

    /**
     * goToOpenVip marks that this fragment launched the payment page.
     */
    boolean goToOpenVip = false;
    /**
     * Stays true from loadVipTime until either result event arrives.
     */
    boolean isLoadVipTime = false;

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;
    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;
    @BindView(R.id.iv_title1)
    ImageView iv_title1;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;
    @BindView(R.id.tv_open_vip)
    TextView tv_open_vip;

    View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_vip, container, false);
        unbind = ButterKnife.bind(this, view);

        EventBusUtil.register(this);

        setTitleView();
        setUserInfo();
        setListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void setUserInfo() {
        String nick_name = SharedPrefsUtil.getValue("nick_name", "示例科技测试");
        String path = SharedPrefsUtil.getValue("path", "");
        tv_title1.setText(nick_name);
        Glide.with(getActivity())            //配置上下文
                .load(path)                         //设置图片路径
                .centerCrop()
                .placeholder(R.drawable.me_user_header_black)
                .error(R.drawable.me_user_header_black)
                .transform(new GlideCircleTransform(getActivity()))
                .into(iv_title1);

        String vip_time = SharedPrefsUtil.getValue("vip_time", "");
        // With no stored expiry, the button offers to open membership and the date is hidden.
        if ("".equals(vip_time)) {
            tv_open_vip.setText("开通VIP");
            tv_vip_time.setVisibility(View.GONE);

            return;
        }
        // The expiry text is converted to milliseconds and compared with now. For example, an
        // expiry one day in the past shows 开通VIP with the date hidden, while a future one shows
        // the date and 续费VIP.
        long timeMillion = CalendarUtils.getTimeMillion(vip_time);
        long currentTimeMillis = System.currentTimeMillis();
        if (timeMillion < currentTimeMillis) {
            tv_open_vip.setText("开通VIP");
            tv_vip_time.setVisibility(View.GONE);
            tv_vip_time.setText("");

        } else {
            tv_open_vip.setText("续费VIP");
            tv_vip_time.setVisibility(View.VISIBLE);
            tv_vip_time.setText(vip_time);
        }
    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("我的会员");
    }

    private void setListeners() {
        //返回
        iv_back_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MeDetailsActivity) getActivity()).finish();
            }
        });

        //开通成为VIP
        tv_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current text, as last set by setUserInfo, picks the web page title.
                String toString = tv_open_vip.getText().toString();
                String title = "续费VIP".equals(toString) ? "续费VIP" : "开通会员";
                String uid = SharedPrefsUtil.getValue("uid", "");

                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "https://app.example/#/hyapp?uid=" + uid);
                intent.putExtra("title", title);
                intent.putExtra("pay", true);

                // onActivityResult matches on request code 100. resultCode is not checked, so the
                // refresh runs however the page was closed.
                startActivityForResult(intent, 100);

                goToOpenVip = true;
            }
        });
    }

    private void getVipTime() {
        isLoadVipTime = true;
        LoginModel.getInstance().loadVipTime();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (goToOpenVip && requestCode == 100) {
            // The flag is cleared first, so each return from the payment page can trigger at most
            // one refresh.
            goToOpenVip = false;

            if (!isLoadVipTime) {
                getVipTime();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVipTime(EventVipTime event) {
        isLoadVipTime = false;
        // setUserInfo re-reads SharedPrefsUtil, so the new expiry appears only if it is stored
        // there by the time this event runs.
        setUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVipTimeIOE(EventVipTimeIOE event) {
        // On failure only the flag is cleared and the view keeps its old values. The next return
        // from the payment page can then request the time again.
        isLoadVipTime = false;
    }
}
