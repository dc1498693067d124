/*
 * Runs the "me" tab screen. It binds views with ButterKnife, registers on EventBus, and fills its
 * labels from values in SharedPrefsUtil: uid, nick_name, path, yue_bi, readtime, vip_time and the
 * per-user sign key. Network loads start through the LoginModel and NovelModel singletons, and
 * their results come back as EventBus events handled on the main thread, which update views and
 * clear the isLoadVipTime and isLoadMoney flags. Clicks go to LoginActivity when the stored uid is
 * empty; otherwise they open MeDetailsActivity with a position code, WebActivity, DownloadActivity
 * or SignInActivity. Every subscriber writes to bound views, so registration must stay between
 * bind in onCreateView and unbind in onDestroyView.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SignInActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.download.DownloadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.me.MeRvAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.MeRecommend;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLogin;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginOut;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginWithout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShopDate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShopDateIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSign;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSignListIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventVipTime;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventVipTimeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWallet;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWalletIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ShopModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Wallet;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.ProjectUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.file.DeleteFileUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新“我”界面
 */

public class NewMeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These views are only valid from ButterKnife.bind in onCreateView until unbind in
     * onDestroyView, so event handlers must not run outside that window.
     */
    @BindView(R.id.img_setting)
    ImageView img_setting;
    @BindView(R.id.iv_me_header)
    ImageView iv_me_header;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.me_nick_name)
    TextView me_nick_name;
    @BindView(R.id.tv_me_time)
    TextView tv_me_time;
    @BindView(R.id.tv_me_money)
    TextView tv_me_money;
    @BindView(R.id.rl_member)
    RelativeLayout rl_member;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.rl_kefu)
    RelativeLayout rl_kefu;
    @BindView(R.id.rl_shop)
    RelativeLayout rl_shop;
    @BindView(R.id.rl_yijian)
    RelativeLayout rl_yijian;
    @BindView(R.id.rl_lishi)
    RelativeLayout rl_lishi;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.rl_mydown)
    RelativeLayout rl_mydown;
    @BindView(R.id.iv_shop_title)
    ImageView iv_shop_title;
    @BindView(R.id.tv_shop_title)
    TextView tv_shop_title;
    @BindView(R.id.tv_open_vip)
    TextView tv_open_vip;
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;
    @BindView(R.id.rl_sign)
    RelativeLayout rl_sign;
    @BindView(R.id.ll_member_two)
    LinearLayout ll_member_two;
    @BindView(R.id.iv_sign_in)
    ImageView iv_sign_in;
    @BindView(R.id.tv_name)
    TextView tv_name;


    /**
     * The inflated root is kept so clearBookCache can anchor its popup to it.
     */
    View view;
    MeRvAdapter adapter;
    List<MeRecommend> list = new ArrayList<>();
    /**
     * Holds the wallet from the most recent EventWallet and stays null until the first one
     * arrives.
     */
    Wallet wallet;
    // 记录网络是否正在加载vip时间
    boolean isLoadVipTime = false;
    /**
     * Copy of the stored vip_time as of the last setVipStatus or VIP failure handler.
     * onHiddenChanged and onActivityResult compare the stored value against it to decide whether
     * to ask the server again.
     */
    String vip_time = "";
    // 记录是否跳转到了开通会员页面
    boolean goToOpenVip = false;
    /**
     * Counts shop-config retries after failures; onEventShopDateIOE stops retrying at 5 and
     * onEventShopDate resets it to 0.
     */
    private int reCount;

    //签到
    String timeStr;    //当前日期
    String strSign;   //保存的签到日期
    /**
     * Overwritten from preferences by onClick, onEventWallet, intentTarFragment and the sign
     * methods before each use, so it only holds the uid as of the last such call.
     */
    String uid;     //用户Id
    // 记录是否正在请求签到信息
    boolean isLoadSignInfo = false;
    // 记录是否正在请求钱包接口
    boolean isLoadMoney = false;


    /**
     * Starts the shop-config request; the reply arrives as EventShopDate on success or
     * EventShopDateIOE on failure.
     */
    private void getShopUrl() {
        NovelModel.getInstance().getShopUrl("2");
    }

    /**
     * Acts on the host activity's whole window, not just this fragment. On API 21 and above it
     * makes the status bar transparent and lays content out beneath it. On API 19 and 20 it falls
     * back to the translucent status flag. Below 19 it does nothing.
     */
    public static void transparencyBar(Activity activity) {
        //判断当前版本号是否不低于21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            //设置状态栏的颜色为透明色
            //如果没用上一步设置透明背景，仅仅运行这一步设置透明色，没有任何效果
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds, so this flag must be added before the colour is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            //内容延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The order matters. Views are bound before registering because sticky events are delivered
     * during register and write to views. signState runs after registration, so it overrides a
     * sticky EventSign delivered there. getShopUrl runs last, after a subscriber exists for its
     * reply.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_me_new, container, false);

        // The binder is kept so onDestroyView can release the views.
        unbind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);

        signState();

        setListeners();
        transparencyBar(getActivity());
        getShopUrl();
        return view;
    }


    /**
     * Each resume starts a wallet load and meanwhile shows the last cached values from
     * preferences, which onEventWallet later refreshes. An empty stored uid means logged out and
     * selects the placeholder texts.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Calls the model directly rather than getWalletData, so isLoadMoney is not set by this
        // request.
        LoginModel.getInstance().loadWalletData();
        String uid = SharedPrefsUtil.getValue("uid", "");
        if (!"".equals(uid)) {
            int yueBi = SharedPrefsUtil.getValue("yue_bi", 0);
            String nickName = SharedPrefsUtil.getValue("nick_name", "");
            String headerPath = SharedPrefsUtil.getValue("path", "");
            long readTime = SharedPrefsUtil.getValues("readtime", 0L);
            tv_me_time.setText("累计阅读时长" + ProjectUtil.millisToStringShort(readTime));
            // yue_bi here is the integer part of the coin value saved by onEventWallet, or 0 if
            // none has been saved yet.
            tv_me_money.setText("阅币" + Integer.valueOf(yueBi) + "个");
            Glide.with(getActivity()).load(headerPath).centerCrop().
                    placeholder(R.drawable.ios_me_user_header_black).error(R.drawable
                    .ios_me_user_header_black).transform(new GlideCircleTransform(getActivity())).into(iv_me_header);
            me_nick_name.setText(nickName);
        } else {
            tv_me_time.setText("累计阅读时长0分钟");
            tv_me_money.setText("阅币0个");
            me_nick_name.setText("登录可享受更多服务");
        }
    }

    /**
     * Unregisters before unbinding, so no event handler can reach a released view after this
     * point.
     */
    @Override
    public void onDestroyView() {
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    /**
     * 获取钱包信息
     */
    private void getWalletData() {
        isLoadMoney = true;
        LoginModel.getInstance().loadWalletData();
    }

    /**
     * 获取VIP时间
     */
    private void getVipTime() {
        isLoadVipTime = true;
        LoginModel.getInstance().loadVipTime();
    }

    /**
     * The avatar and the three VIP entries get their own anonymous listeners; the remaining rows
     * share this fragment's onClick. Each VIP entry sends a logged-out user to LoginActivity.
     * Otherwise it opens WebActivity for a result with request code 100 and sets goToOpenVip, so
     * onActivityResult can refresh the VIP time on return.
     */
    private void setListeners() {
        iv_me_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MeDetailsActivity.class);
                    // MeDetailsActivity chooses its page from this position extra;
                    // intentTarFragment passes 0 to 4 and the settings icon passes 8.
                    intent.putExtra("position", -2);
                    startActivity(intent);
                }
            }
        });
        rl_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "http://books.example/home/index/vip/uid/" + uid);
                    intent.putExtra("title", "开通会员");
                    intent.putExtra("pay", true);
                    // Request code 100 must match the check in onActivityResult; goToOpenVip marks
                    // that this fragment launched it.
                    startActivityForResult(intent, 100);
                    goToOpenVip = true;
                }
            }
        });


        ll_member_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "http://books.example/home/index/vip/uid/" + uid);
                    intent.putExtra("title", "开通会员");
                    intent.putExtra("pay", true);
                    startActivityForResult(intent, 100);
                    goToOpenVip = true;
                }

            }
        });

        tv_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "http://books.example/home/index/vip/uid/" + uid);
                    intent.putExtra("title", "开通会员");
                    intent.putExtra("pay", true);
                    startActivityForResult(intent, 100);
                    goToOpenVip = true;
                }
            }
        });

        // rl_sign and iv_sign_in share one case in onClick, so both lead to signInfo.
        rl_sign.setOnClickListener(this);

        rl_share.setOnClickListener(this);
        rl_comment.setOnClickListener(this);
        rl_kefu.setOnClickListener(this);
        rl_shop.setOnClickListener(this);
        rl_yijian.setOnClickListener(this);
        rl_lishi.setOnClickListener(this);
        rl_comment.setOnClickListener(this);
        rl_mydown.setOnClickListener(this);
        img_setting.setOnClickListener(this);
        iv_sign_in.setOnClickListener(this);
    }

    /**
     * 清除缓存
     */
    private void clearBookCache() {
        CommonPopupWindow window = new CommonPopupWindow(getActivity(), new CommonPopupWindow
                .OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow mCommonPopupWindow, View view) {
                mCommonPopupWindow.dismiss();

            }
        }, new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow mCommonPopupWindow, View view) {
                mCommonPopupWindow.dismiss();
                DeleteFileUtil.deleteDirectory(Constant.PATH_DATA);
                CustomToast.INSTANCE.showToast(getActivity(), "清理完成");

            }

        });
        // The popup's text-input area is hidden because this dialog only asks for confirmation.
        window.ll_et_container.setVisibility(View.GONE);
        window.tv_title.setText("确定要清除?");

        //显示PopupWindow
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 根据VIP时间设置View显示
     */
    private void setVipStatus() {
        String vip_times = SharedPrefsUtil.getValue("vip_time", "");
        vip_time = vip_times;
        if ("".equals(vip_times)) {
            tv_open_vip.setVisibility(View.VISIBLE);
            tv_vip_time.setVisibility(View.GONE);
        } else {
            tv_open_vip.setVisibility(View.GONE);
            tv_vip_time.setVisibility(View.VISIBLE);
            tv_vip_time.setText(vip_times + " 到期");
        }
    }

    /**
     * A success resets the retry counter, so a later run of failures gets its full five retries
     * again. A state of "0" hides the shop row; any other state shows it with the given title and
     * image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShopDate(EventShopDate messageShopModel) {
        reCount = 0;
        if (messageShopModel != null) {
            if ("0".equals(messageShopModel.getShopDate().getState())) {
                rl_shop.setVisibility(View.GONE);
            } else {
                rl_shop.setVisibility(View.VISIBLE);
                tv_shop_title.setText(messageShopModel.getShopDate().getTitle());
                Glide.with(getActivity()).load(messageShopModel.getShopDate().getImg()).into
                        (iv_shop_title);
            }

        }

    }

    /**
     * Retries only while reCount is below 5. After six failures in a row, the counter passes 0, 1,
     * 2, 3, 4 and stops at 5, so there are six requests in total: the first plus five retries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShopDateIOE(EventShopDateIOE messageShopDateIOE) {
        if (messageShopDateIOE != null) {
            if (reCount < 5) {
                getShopUrl();
                reCount++;
            }
        }
    }


    /**
     * The event payload is not read; the views are rebuilt from the vip_time stored in
     * preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVipTime(EventVipTime eventVipTime) {
        // 关闭标记,用于判断网络请求的状态
        isLoadVipTime = false;
        setVipStatus();
    }

    /**
     * Falls back to the stored expiry and checks it against the clock. The stored value must
     * contain a space: only the part before the last space is parsed, and with no space
     * lastIndexOf returns -1 and substring throws. A parsed time earlier than now counts as
     * expired and shows the open-VIP button. Otherwise the full stored text is shown, without the
     * suffix setVipStatus adds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVipTimeIOE(EventVipTimeIOE eventVipTimeIOE) {
        isLoadVipTime = false;
        // 会员信息请求失败,转为本地查看
        String vip_times = SharedPrefsUtil.getValue("vip_time", "");
        vip_time = vip_times;
        if ("".equals(vip_times)) {
            tv_open_vip.setVisibility(View.VISIBLE);
            tv_vip_time.setVisibility(View.GONE);
        } else {
            long timeMillion = CalendarUtils.getTimeMillion(vip_times.substring(0, vip_times
                    .lastIndexOf(" ")));
            if (timeMillion < System.currentTimeMillis()) { // 过期
                tv_open_vip.setVisibility(View.VISIBLE);
                tv_vip_time.setVisibility(View.GONE);
                tv_vip_time.setText("");
            } else {
                tv_open_vip.setVisibility(View.GONE);
                tv_vip_time.setVisibility(View.VISIBLE);
                tv_vip_time.setText(vip_times);
            }
        }
    }

    /**
     * Sticky, so the most recent EventLoginWithout is delivered as soon as onCreateView registers,
     * as well as on later posts. It fills the name and avatar from preferences, starts a wallet
     * load, and starts a VIP load only if none is in flight.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventLoginWithOut(EventLoginWithout eventLoginWithout) {
        String nickName = SharedPrefsUtil.getValue("nick_name", "示例科技测试");
        String headerPath = SharedPrefsUtil.getValue("path", "");
        getWalletData();
        tv_user.setText(nickName);
        me_nick_name.setText(nickName);
        Glide.with(getActivity()).load(headerPath).asBitmap().centerCrop().placeholder(R
                .drawable.ios_me_user_header_black).error(R.drawable.ios_me_user_header_black)
                .transform(new GlideCircleTransform(getActivity())).into(iv_me_header);


        if (!isLoadVipTime) {
            getVipTime();
        }

    }


    /**
     * Clears the user labels and loads an empty path into Glide, so the avatar falls back to the
     * error/placeholder drawable. The VIP views then follow whatever vip_time is still stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOut(EventLoginOut eventLoginOut) {
        CustomToast.INSTANCE.showToast(getActivity(), "退出登录", 0);
        tv_user.setText("登陆可享受更多服务");
        tv_me_money.setText("");
        me_nick_name.setText("");
        tv_me_time.setText("");
        Glide.with(getActivity()).load("").centerCrop()
                .placeholder(R.drawable.ios_me_user_header_black)
                .error(R.drawable.ios_me_user_header_black)
                .transform(new GlideCircleTransform(getActivity()))
                .into(iv_me_header);

        setVipStatus();
    }

    /**
     * Runs only when the fragment becomes visible with a stored uid. Because && binds tighter than
     * ||, an empty cached field always triggers a request, even during a load. For example, a
     * cached "A" with a stored "B" and no load in flight requests again, while a cached "A" with a
     * stored "A" does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            String uid = SharedPrefsUtil.getValue("uid", "");
            if (!"".equals(uid)) {
                String vip_time = SharedPrefsUtil.getValue("vip_time", "");
                // 本地没有VIP时间,或VIP时间有变化且未在加载时重新请求
                if ("".equals(this.vip_time) || !vip_time.equals(this.vip_time) && !isLoadVipTime) {
                    getVipTime();
                }
            }
        }
    }

    /**
     * The coin string is split at its first dot and the integer part kept, so "12.50" becomes 12
     * and "7" stays 7; a non-numeric integer part makes parseInt throw. The integer is saved even
     * when logged out, but the label only updates when a uid is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWallet(EventWallet eventWallet) {
        // 关闭标记
        isLoadMoney = false;
        wallet = eventWallet.getWallet();
        if (wallet != null) {
            int yue_bi = Integer.parseInt(wallet.getCoin().split("[.]")[0]);
            Double.valueOf(wallet.getCoin());
            SharedPrefsUtil.putValue("yue_bi", yue_bi);
            uid = SharedPrefsUtil.getValue("uid", "");
            if ("".equals(uid)) {
                // 没有用户
                return;
            } else {
                // 有用户,更新
                tv_me_money.setText("阅币" + String.valueOf(yue_bi) + "个");
            }
        }
    }


    /**
     * After a login, only the wallet is refreshed here; the name, avatar and VIP state come
     * through onEventLoginWithOut.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(EventLogin eventLogin) {
        getWalletData();
    }

    /**
     * Clears the loading flag so the state matches the finished request; nothing is shown to the
     * user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWalletIOE(EventWalletIOE eventWalletIOE) {
        // 关闭标记
        isLoadMoney = false;
        eventWalletIOE.getMsg();
    }

    /**
     * Dispatches on view id. Rows reaching intentTarFragment map to position codes: share 0,
     * history 1, comment 2, feedback 3 and customer service 4. Entries that need an account check
     * the stored uid first.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_member:
                uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent_member = new Intent(getActivity(), WebActivity.class);
                    intent_member.putExtra("url", "http://books.example/home/index/vip/uid/" +
                            uid);
                    intent_member.putExtra("title", "开通会员");
                    intent_member.putExtra("pay", true);
                    startActivityForResult(intent_member, 100);
                    goToOpenVip = true;
                }
                break;

            case R.id.ll_member_two:
                uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent_member = new Intent(getActivity(), WebActivity.class);
                    intent_member.putExtra("url", "http://books.example/home/index/vip/uid/" +
                            uid);
                    intent_member.putExtra("title", "开通会员");
                    intent_member.putExtra("pay", true);
                    startActivityForResult(intent_member, 100);
                    goToOpenVip = true;
                }
                break;

            case R.id.tv_open_vip:
                uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent_member = new Intent(getActivity(), WebActivity.class);
                    intent_member.putExtra("url", "http://books.example/home/index/vip/uid/" +
                            uid);
                    intent_member.putExtra("title", "开通会员");
                    intent_member.putExtra("pay", true);
                    startActivityForResult(intent_member, 100);
                    goToOpenVip = true;
                }
                break;

            case R.id.rl_lishi:
                intentTarFragment(1);
                break;
            case R.id.rl_share:
                intentTarFragment(0);
                break;
            case R.id.rl_comment:
                intentTarFragment(2);
                break;
            case R.id.rl_kefu:
                intentTarFragment(4);
                break;
            case R.id.rl_shop:

                // Uses the shop config cached by CollectionsManager rather than refetching it.
                ShopModel shopModel = CollectionsManager.getInstance().getShopDate();
                Log.d("Test", shopModel.getUrl());
                intent = new Intent(getActivity(), WebActivity.class);
                // The token from getShopUrlAndToken is appended straight after the shop URL with
                // no separator, so the cached URL must already end where the token belongs.
                intent.putExtra("url", shopModel.getUrl() + getShopUrlAndToken());
                intent.putExtra("title", shopModel.getTitle());
                intent.putExtra("pay", true);
                startActivity(intent);
                break;
            case R.id.rl_yijian:
                intentTarFragment(3);

                break;
            case R.id.img_setting:
                intent = new Intent(getActivity(), MeDetailsActivity.class);
                intent.putExtra("position", 8);
                startActivity(intent);
                break;
            case R.id.iv_header:
                uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    intent = new Intent(getActivity(), MeDetailsActivity.class);
                    intent.putExtra("position", -2);
                    startActivity(intent);
                }

                break;

            case R.id.rl_mydown:
                //下载
                startActivity(new Intent(getActivity(), DownloadActivity.class));
                break;

            case R.id.rl_sign:
            case R.id.iv_sign_in:            //签到
                signInfo();
                break;


        }

    }

    /**
     * The token is the MD5 of the stored uid, a fixed string constant and today's date as yyyyMMdd
     * in the device's default time zone. It therefore changes at local midnight, and an empty uid
     * still yields a token.
     */
    private String getShopUrlAndToken() {
        String timeStamp;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());
        timeStamp = sdf.format(date);

        String plain = SharedPrefsUtil.getValue("uid", "") + "**YOUR_SHOP_TOKEN_SALT**" + timeStamp;
        return md5(plain);
    }

    /**
     * Null or empty input returns "". Otherwise each of the 16 digest bytes is masked with 0xff to
     * get 0 to 255 and written as two lowercase hex digits. For example, byte 0x0A gives "a",
     * padded to "0a", and byte -1 gives "ff", so the result is always 32 characters. The bytes
     * come from the platform default charset. If MD5 is unavailable, the stack trace is printed
     * and "" is returned.
     */
    @NonNull
    public static String md5(String plain) {
        if (TextUtils.isEmpty(plain)) {
            return "";
        }

        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");

            byte[] digest = instance.digest(plain.getBytes());

            StringBuilder sb = new StringBuilder();

            for (byte b : digest) {
                String hexString = Integer.toHexString(0xff & b);
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }

                sb.append(hexString);
            }

            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Position 4 skips the login check; every other position sends a logged-out user to
     * LoginActivity and returns without opening MeDetailsActivity.
     */
    public void intentTarFragment(int position) {
        uid = SharedPrefsUtil.getValue("uid", "");

        if (position != 4) {
            if ("".equals(uid)) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
        }


        Intent intent = new Intent(getActivity(), MeDetailsActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Acts only on request code 100 after this fragment launched the VIP page. The flag is cleared
     * first, so a later result with the same code does not trigger again. vip_times is the stored
     * value, and vip_time is the field cached by setVipStatus.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (goToOpenVip && requestCode == 100) {
            goToOpenVip = false;
            String vip_times = SharedPrefsUtil.getValue("vip_time", "");
            // 本地没有VIP时间,或VIP时间有变化且未在加载时重新请求
            if ("".equals(vip_time) || !vip_times.equals(vip_time) && !isLoadVipTime) {
                getVipTime();
            }
        }
    }

    /**
     * Compares today's formatted date with the date stored under "sign" plus the uid. Equal means
     * already signed today. With no uid, the label keeps its layout default.
     */
    public void signState() {
        uid = SharedPrefsUtil.getValue("uid", "");
        if (uid != null && !"".equals(uid)) {
            timeStr = CalendarUtils.getFormatedTime_ymmd(System.currentTimeMillis());
            strSign = SharedPrefsUtil.getValue("sign" + uid, "");
            if (timeStr.equals(strSign)) {
                tv_name.setText("今日已签到");
            } else {
                tv_name.setText("今日未签到");
            }
        } else {
            return;
        }
    }

    /**
     * Opens SignInActivity through the host activity with FLAG_ACTIVITY_NEW_TASK when a uid is
     * stored; otherwise it sends the user to login. timeStr and strSign are refreshed here for the
     * other sign methods to read.
     */
    public void signInfo() {
        uid = SharedPrefsUtil.getValue("uid", "");
        if (uid != null && !"".equals(uid)) {
            timeStr = CalendarUtils.getFormatedTime_ymmd(System.currentTimeMillis());
            strSign = SharedPrefsUtil.getValue("sign" + uid, "");
            LogUtils.e("dev  每日签到信息");
            Intent intent = new Intent();
            intent.setClass(getActivity(), SignInActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }



    /**
     * 显示加载对话框
     */
    private void showDialog(String msg) {
        LoadingDialog mLoadingDialog = LoadingDialog.getInstance(getActivity(), 1);
        mLoadingDialog.setCancelOutside(false);
        mLoadingDialog.setShowMessage(true);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    /**
     * 销毁加载对话框
     */
    private void disMissDialog(){
        // Fetches the dialog through the same getInstance(getActivity(), 1) call that showDialog
        // uses, then dismisses it.
        LoadingDialog mLoadingDialog = LoadingDialog.getInstance(getActivity(), 1);
        mLoadingDialog.dismiss();
    }

    /**
     * A sign-list failure clears isLoadSignInfo and closes the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignListIOE(EventSignListIOE eventSignListIOE) {
        isLoadSignInfo = false;
        disMissDialog();
    }


    /**
     * Sticky, so an EventSign posted before this fragment registered is delivered at registration.
     * signState runs right after that in onCreateView, so the stored-date check decides the final
     * label.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSign(EventSign event) {
        tv_name.setText("今日已签到");
    }

}
