/*
 * Fragment that shows up to four priced membership tiers, a choice between two payment options and
 * a loading overlay that covers the page until prices arrive. onCreateView binds the views,
 * registers for bus events, reads the "status" argument, shows the overlay and refills prices from
 * any OpenVip kept from an earlier view. The price request is started by setUserVisibleHint or by
 * the overlay's retry click, both guarded by isLoadOpenVip so only one request is in flight.
 * LoginModel answers with EventGetOpenVip or EventGetOpenVipIOE on the main thread, which fill the
 * prices or report the failure. Tier and payment clicks only update currentVipLevel, currentPay
 * and their indicators.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetOpenVip;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetOpenVipIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMeSwitch;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.OpenVip;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人-充值界面-开通会员界面
 * */
public class OpenVipFragment extends BaseFragment {
    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;

    @BindView(R.id.rl_month_1)
    RelativeLayout rl_month_1;  //第一档布局
    @BindView(R.id.iv_title1)
    ImageView iv_title1;
    @BindView(R.id.tv_open_vip1)
    TextView tv_open_vip1;  //第一档开通vip的价格
    @BindView(R.id.rl_month_2)
    RelativeLayout rl_month_2;  //第二档布局
    @BindView(R.id.iv_title2)
    ImageView iv_title2;
    @BindView(R.id.tv_open_vip2)
    TextView tv_open_vip2;  //第二档开通vip的价格

    @BindView(R.id.rl_month_3)
    RelativeLayout rl_month_3;  //第三档布局
    @BindView(R.id.iv_title3)
    ImageView iv_title3;
    @BindView(R.id.tv_open_vip3)
    TextView tv_open_vip3;  //第三档开通vip的价格
    @BindView(R.id.rl_month_4)
    RelativeLayout rl_month_4;  //第四档布局
    @BindView(R.id.iv_title4)
    ImageView iv_title4;
    @BindView(R.id.tv_open_vip4)
    TextView tv_open_vip4;  //第四档开通vip的价格

    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;    //支付宝
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;    //微信
    @BindView(R.id.bt_pay)
    Button bt_pay;  //支付按钮

    @BindView(R.id.load_view)
    LoadView load_view;  //加载界面

    int status;             //从哪跳过来的标志--1：跳转界面过来的；其他：从主界面切换过来的
    View view;
    OpenVip openVip;    //包月信息类
    int currentVipLevel = 1;    //默认选中第一档
    int currentPay = 0;     //默认选中支付宝
    boolean isLoadOpenVip;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_open_vip, container, false);
        // The Unbinder is kept in the inherited unbind field so onDestroyView can clear the bound
        // views later.
        unbind = ButterKnife.bind(this, view);
        // Registration has to happen before any request made from this view, or the result events
        // would not reach the handlers below.
        EventBusUtil.register(this);
        getIntentData();
        setTitleView();
        setLoadView();
        // openVip lives on the fragment instance, not the view, so a recreated view shows the
        // earlier prices at once and hides the overlay without a new request.
        if (openVip != null) setOpenShowMoney();
        setListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are cleared keeps a late result event from writing into
        // null view fields.
        EventBusUtil.unregister(this);
        // A pending result can no longer arrive here, so the next visible hint may request again.
        isLoadOpenVip = false;
        super.onDestroyView();
        // Runs last, after every step that might still touch a view.
        unbind.unbind();
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        // The overlay is shown on every view creation; its retry callback only requests when no
        // request is already pending, so repeated taps during a load send nothing extra.
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if (!isLoadOpenVip)
                    getOpenVipData();   //请求开通会员的价格
            }
        });
    }

    private void getOpenVipData() {
        // Set before the request so that a visible hint or retry arriving while it is in flight is
        // ignored; either result handler or onDestroyView clears it again.
        isLoadOpenVip = true;
        LoginModel.getInstance().loadOpenVip();
    }

    private void getIntentData() {
        // The fragment must be created with an arguments Bundle; if "status" is absent getInt
        // returns 0, which takes the non-1 branch in the root click handler.
        status = getArguments().getInt("status");
    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("开通会员");
    }

    private void setListeners() {
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 1 finishes the host, and the cast requires that host to be a
                // MeDetailsActivity.
                if (status == 1){   //这里是跳转界面过来的，要结束这个activity
                    ((MeDetailsActivity)(getActivity())).finish();
                }else { //这里是从主界面切换而来，需要重新跳转到主界面
                    EventBus.getDefault().post(new EventMeSwitch(0, -1));
                }
            }
        });

        //切换到第一档包月
        rl_month_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reselecting the current tier returns early; otherwise the four handlers below
                // each leave exactly one title indicator visible, the one matching
                // currentVipLevel.
                if (currentVipLevel == 1) return;
                currentVipLevel = 1;
                iv_title1.setVisibility(View.VISIBLE);
                iv_title2.setVisibility(View.INVISIBLE);
                iv_title3.setVisibility(View.INVISIBLE);
                iv_title4.setVisibility(View.INVISIBLE);
            }
        });

        //切换到第二档包月
        rl_month_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentVipLevel == 2) return;
                currentVipLevel = 2;
                iv_title1.setVisibility(View.INVISIBLE);
                iv_title2.setVisibility(View.VISIBLE);
                iv_title3.setVisibility(View.INVISIBLE);
                iv_title4.setVisibility(View.INVISIBLE);
            }
        });

        //切换到第三档包月
        rl_month_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentVipLevel == 3) return;
                currentVipLevel = 3;
                iv_title1.setVisibility(View.INVISIBLE);
                iv_title2.setVisibility(View.INVISIBLE);
                iv_title3.setVisibility(View.VISIBLE);
                iv_title4.setVisibility(View.INVISIBLE);
            }
        });

        //切换到第四档包月
        rl_month_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentVipLevel == 4) return;
                currentVipLevel = 4;
                iv_title1.setVisibility(View.INVISIBLE);
                iv_title2.setVisibility(View.INVISIBLE);
                iv_title3.setVisibility(View.INVISIBLE);
                iv_title4.setVisibility(View.VISIBLE);
            }
        });

        //切换支付方式
        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentPay is only ever 0 (ll_alipay row) or 1 (ll_wechat row), and the two
                // icons always swap between checked and unchecked together.
                if (currentPay == 0) return;
                currentPay = 0; //支付宝
                iv_alipay.setImageResource(R.drawable.pay_checked);
                iv_wechat.setImageResource(R.drawable.pay_unchecked);
            }
        });

        //切换支付方式
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPay == 1) return;
                currentPay = 1; //微信
                iv_alipay.setImageResource(R.drawable.pay_unchecked);
                iv_wechat.setImageResource(R.drawable.pay_checked);
            }
        });

        //点击支付
        bt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Each tier treats a null price, an empty string or the literal text "null" as missing and
     * removes its row with GONE; for example a vip3_money of "null" drops rl_month_3 while the
     * other rows show their prices with a ￥ prefix.
     */
    private void setOpenShowMoney() {
        String vip1_money = openVip.getVip1_money();    //得到第一档价格
        if (vip1_money == null || "".equals(vip1_money) || "null".equals(vip1_money)){
            rl_month_1.setVisibility(View.GONE);
        }else {
            tv_open_vip1.setText("￥"+vip1_money);
        }

        String vip2_money = openVip.getVip2_money();    //得到第二档价格
        if (vip2_money == null || "".equals(vip2_money) || "null".equals(vip2_money)){
            rl_month_2.setVisibility(View.GONE);
        }else {
            tv_open_vip2.setText("￥"+vip2_money);
        }

        String vip3_money = openVip.getVip3_money();    //得到第三档价格
        if (vip3_money == null || "".equals(vip3_money) || "null".equals(vip3_money)){
            rl_month_3.setVisibility(View.GONE);
        }else {
            tv_open_vip3.setText("￥"+vip3_money);
        }

        String vip4_money = openVip.getVip4_money();    //得到第四档价格
        if (vip4_money == null || "".equals(vip4_money) || "null".equals(vip4_money)){
            rl_month_4.setVisibility(View.GONE);
        }else {
            tv_open_vip4.setText("￥"+vip4_money);
        }

        // The overlay is hidden only after all four rows have been updated.
        load_view.setVisibility(View.GONE);
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, where the views can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetOpenVip(EventGetOpenVip event){
        // Cleared first so a later visible hint or retry can start a new request after this
        // result.
        isLoadOpenVip = false;
        openVip = event.getOpenVip();   //包月信息类
        setOpenShowMoney(); //设置价格更新
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetOpenVipIOE(EventGetOpenVipIOE event){
        isLoadOpenVip = false;
        // With no prices yet the overlay switches to its failed state and offers retry; if prices
        // were already shown they stay and only a toast reports the message.
        if (openVip == null){
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(getActivity());
        }else {
            String msg = event.getMsg();
            CustomToast.INSTANCE.showToast(getActivity(), "获取充值信息失败:" + msg, 0);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: after a successful load openVip is non-null, so paging away and back sends
        // nothing; after a failure with no data, becoming visible again requests once more.
        if (isVisibleToUser && openVip == null && !isLoadOpenVip){
            getOpenVipData();
        }
    }
}
