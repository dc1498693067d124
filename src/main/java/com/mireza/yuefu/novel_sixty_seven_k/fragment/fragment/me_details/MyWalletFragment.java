/*
 * Shows the signed-in user's wallet: coin balance, monthly and recommendation ticket counts, and
 * the avatar. onCreateView binds the views, registers for EventBus and shows a loading view. It
 * then asks LoginModel for the wallet data, and the answer comes back on the main thread as
 * EventWallet on success or EventWalletIOE on failure. A success fills the texts, hides the loader
 * and enables the history rows. A failure shows a retry state on first load, or a toast after an
 * earlier success. The isLoadWallet and success flags carry this state between the request and the
 * two event handlers.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMeSwitch;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWallet;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWalletIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Wallet;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletFragment extends BaseFragment {
    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;
    @BindView(R.id.iv_wallet_header)
    ImageView iv_wallet_header;
    @BindView(R.id.tv_wallet_header)
    TextView tv_wallet_header;
    @BindView(R.id.tv_wallet_header_recharge)
    TextView tv_wallet_header_recharge;
    @BindView(R.id.tv_wallet_yp)
    TextView tv_wallet_yp;
    @BindView(R.id.tv_wallet_rec)
    TextView tv_wallet_rec;
    @BindView(R.id.rl_wallet_recharge_history)
    RelativeLayout rl_wallet_recharge_history;
    @BindView(R.id.rl_wallet_free_history)
    RelativeLayout rl_wallet_free_history;
    @BindView(R.id.rl_wallet_ds_history)
    RelativeLayout rl_wallet_ds_history;

    @BindView(R.id.load_view)
    LoadView load_view;    //加载控件

    @BindView(R.id.ll_root)
    LinearLayout ll_root;   //整体根布局

    View view;
    /**
     * True while a wallet request is outstanding. It is cleared by either event, and the retry
     * button is ignored while it is set.
     */
    boolean isLoadWallet = false;
    /**
     * Set only in onEventWallet. setShow reads it, so setShow must not run before a successful
     * event.
     */
    Wallet wallet;
    /**
     * Picks the failure UI in onEventWalletIOE. For example, a success sets it true, and a later
     * failure shows a toast and resets it to false. Another failure after that shows the loader's
     * failed state again.
     */
    boolean success = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_wallet, container, false);
        // Binding must come first, because every setup call below touches the bound view fields.
        unbind = ButterKnife.bind(this,view);
        // The fragment registers before the request is issued, so the reply events can reach it.
        EventBusUtil.register(this);    //注册eventBus

        setLoadView();  //设置加载控件
        setTitleView(); //设置标题

        setListeners(); //根布局和充值按钮的点击监听

        // The request is made last, once the loader, title and listeners are in place.
        getWalletData();    //获取钱包信息

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbinding keeps wallet events from reaching the handlers after
        // their view fields are nulled.
        EventBusUtil.unregister(this);  //注销eventBus
        super.onDestroyView();
        unbind.unbind();
    }

    //加载动画
    private void setLoadView() {
        //展示加载动画
        load_view.setVisibility(View.VISIBLE);

        //加载失败之后重新加载
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // A retry starts a new request only if none is pending, so repeated taps do not
                // stack requests.
                if (!isLoadWallet){
                    getWalletData();
                }
            }
        });
    }

    //通过登录模块发起网络请求，获取钱包数据
    private void getWalletData() {
        // If neither result event ever arrives, this flag stays true and the retry button does
        // nothing.
        isLoadWallet = true;
        LoginModel.getInstance().loadWalletData();
    }

    //设置标题栏
    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE); //标题文本
        tv_title_view_name.setText("我的钱包");  //设置标题
    }

    //根布局和充值按钮的点击监听
    private void setListeners() {
        //整个布局的点击事件，回退事件
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MeDetailsActivity)getActivity()).finish();
            }
        });

        //充值
        tv_wallet_header_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored uid is added as a query parameter to the recharge page that
                // WebActivity opens.
                String uid = SharedPrefsUtil.getValue("uid","");
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url","https://reader.example/#/czapp" + "?uid="+uid);
                intent.putExtra("title","充值");
                intent.putExtra("pay",true);
                startActivity(intent);
            }
        });
    }

    //初始化视图
    private void setShow() {
        // The counts are shown with units. For example, coin 120 with month ticket 3 shows "120阅币"
        // and "月票:3张".
        tv_wallet_header.setText(wallet.getCoin()+"阅币");
        tv_wallet_yp.setText("月票:"+wallet.getMonth_ticket()+"张");
        tv_wallet_rec.setText("推荐票:"+wallet.getRec_ticket()+"张");

        //头像
        String path = SharedPrefsUtil.getValue("path","");
        // The avatar is cropped to a circle. The black default header image is shown while it
        // loads and also if the stored path fails to load.
        Glide.with(getActivity())
                .load(path)
                .centerCrop()
                .placeholder(R.drawable.me_user_header_black)
                .error(R.drawable.me_user_header_black)
                .transform(new GlideCircleTransform(getActivity()))
                .into(iv_wallet_header);

        //去除加载动画
        load_view.setVisibility(View.GONE);
    }

    //条目点击的监听
    private void setListener() {

        //充值记录
        rl_wallet_recharge_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送EventBus消息
                EventBus.getDefault().post(new EventMeSwitch(2,0));
            }
        });

        //赠送记录
        rl_wallet_free_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送EventBus消息
                EventBus.getDefault().post(new EventMeSwitch(3,0));
            }
        });

        rl_wallet_ds_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送EventBus消息
                EventBus.getDefault().post(new EventMeSwitch(4,0));
            }
        });
    }

    //EventBus的订阅者的方法，订阅网络请求得到的钱包数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWallet(EventWallet event){
        // Clearing the pending flag lets the retry button send a new request again.
        isLoadWallet = false;
        success = true;

        // The wallet must be stored before setShow, which reads it.
        this.wallet = event.getWallet();
        setShow();
        setListener();
    }

    //EventBus的订阅者的方法，订阅钱包数据请求失败的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWalletIOE(EventWalletIOE event){
        isLoadWallet = false;

        //首次打开界面时加载失败
        if (!success){
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(getActivity());
        }else {   //刷新时加载失败
            // Resetting success means the next failure falls back to the failed-state branch.
            success = false;
            //获取提示信息
            String msg = event.getMsg();
            // The message supplied by the failure event is shown as a short toast over the
            // existing wallet data.
            CustomToast.INSTANCE.showToast(getActivity(),msg,Toast.LENGTH_SHORT);
        }

    }

}
