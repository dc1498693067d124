/*
 * Builds the profile screen: a header with avatar, nickname and VIP status above a RecyclerView of
 * menu rows read from two parallel resource arrays. Login, logout, nickname, avatar and VIP-time
 * events arrive through EventBus subscribers, which read or write SharedPrefsUtil values and then
 * update the bound views. VIP expiry is fetched through LoginModel.loadVipTime and guarded by
 * isLoadVipTime, which is set when a request starts and cleared by either result event. The time
 * is fetched again when the fragment becomes visible or returns from the VIP page. Clicks that
 * need an account check the stored uid and send users without one to LoginActivity.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.me.MeRvAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.MeRecommend;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventChangeHeader;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCorrectNickName;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginOut;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginWithout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventVipTime;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventVipTimeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.file.DeleteFileUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.file.UriPathUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {
    /**
     * Root view of the current inflation; clearBookCache anchors its popup to it.
     */
    View view;

    @BindView(R.id.iv_me_header)
    ImageView iv_me_header;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.ll_my_vip)
    LinearLayout ll_my_vip;
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;
    @BindView(R.id.tv_open_vip)
    TextView tv_open_vip;

    @BindView(R.id.rv_me)
    RecyclerView rv_me;

    /**
     * Created once, the first time setLocaleAdapter runs; it and the listeners are attached again
     * to each new view.
     */
    MeRvAdapter adapter;
    /**
     * Menu rows. The fragment instance keeps this list when its view is recreated, so onCreateView
     * fills it only while it is empty and rows are never added twice.
     */
    List<MeRecommend> list = new ArrayList<>();
    /**
     * True from getVipTime until an EventVipTime or EventVipTimeIOE arrives; the login and refresh
     * paths check it so they do not start a second load.
     */
    boolean isLoadVipTime = false;
    /**
     * Copy of the stored vip_time from the last time the status was shown; onHiddenChanged and
     * onActivityResult compare it with the stored value to decide whether to fetch again.
     */
    String vip_time = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_me, container, false);
        // unbind is inherited from BaseFragment and released in onDestroyView.
        unbind = ButterKnife.bind(this, view);

        // Registration comes after binding because the sticky subscribers below receive any
        // earlier sticky event at once on the main thread and write into the bound views.
        EventBusUtil.register(this);
        // A second onCreateView on the same instance reuses the existing rows instead of reading
        // the arrays again.
        if (list.isEmpty()) {
            getLocaleData();
        }
        setLocaleAdapter();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregister before the views are unbound, so no handler can touch a field that unbind has
        // set to null.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    //加载会员到期时间
    private void getVipTime() {
        // Set before the request is made and cleared only by the two VIP result handlers; until
        // one of them arrives, onEventLoginWithOut and the refresh checks skip new loads.
        isLoadVipTime = true;
        LoginModel.getInstance().loadVipTime();
    }

    private void getLocaleData() {
        Resources resources = getResources();
        // The two arrays are read in parallel by index: title i pairs with icon i, and the loop
        // runs over the title count.
        TypedArray icons = resources.obtainTypedArray(R.array.me_title);
        TypedArray icons_res = resources.obtainTypedArray(R.array.me_title_icon);
        for (int i = 0; i < icons.length(); i++) {
            String title = icons.getString(i);
            // An icon entry that is missing or is not a resource falls back to me_money.
            int res_id = icons_res.getResourceId(i, R.drawable.me_money);
            UriPathUtil.resourceIdToUri(getActivity(), res_id);
            MeRecommend recommend = new MeRecommend();
            recommend.setName(title);
            recommend.setRes_id(res_id);
            list.add(recommend);
        }
        // TypedArrays are pooled and must be recycled after use.
        icons.recycle();
        icons_res.recycle();
    }

    private void setLocaleAdapter() {
        // On the first call the adapter is built over the shared list; on a later view it already
        // holds that same list, so it only needs a refresh.
        if (adapter == null) {
            adapter = new MeRvAdapter(list, getActivity());
        } else {
            adapter.notifyDataSetChanged();
        }
        LinearLayoutManager layoutManger = new LinearLayoutManager(getActivity());
        rv_me.setLayoutManager(layoutManger);
        // setListeners dereferences adapter, so it must run after the adapter is created above.
        setListeners();
        rv_me.setAdapter(adapter);
    }

    private void setListeners() {
        //点击头像：没有登录则跳转登录界面，已登录则跳转详情界面
        iv_me_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = SharedPrefsUtil.getValue("uid", "");
                // An empty uid means no user is logged in.
                if ("".equals(uid)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MeDetailsActivity.class);
                    // -2 can never equal any row index that onItemClick passes, because those
                    // start at 0.
                    intent.putExtra("position", -2);
                    startActivity(intent);
                }
            }
        });

        //开通vip
        ll_my_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "http://web.novel.example/home/index/vip/uid/" + uid);
                    intent.putExtra("title", "开通会员");
                    intent.putExtra("pay", true); //表示是充值界面

                    // Request code 100 and goToOpenVip together mark this return in
                    // onActivityResult, which then checks the VIP time again.
                    startActivityForResult(intent, 100);
                    goToOpenVip = true;
                }
            }
        });

        //开通vip
        tv_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "http://web.novel.example/home/index/vip/uid/" + uid);
                    intent.putExtra("title", "开通会员");
                    intent.putExtra("pay", true); //表示是充值界面

                    startActivityForResult(intent, 100);
                    goToOpenVip = true;
                }
            }
        });

        adapter.setOnItemClickListener(new MeRvAdapter.OnItemClickListener() { //当点击其它地方进行跳转的时候带上该位置
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Rows 0 to 2 require login and the others do not. For example, with six titles
                // and no uid, tapping row 1 opens LoginActivity, row 5 (the last) opens the
                // clear-cache dialog, and row 3 opens MeDetailsActivity with position 3.
                if (position < 3) {
                    String uid = SharedPrefsUtil.getValue("uid", "");
                    if ("".equals(uid)) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                }

                // The last row always clears the cache, whatever its title.
                if (position == (list.size() - 1)) {
                    clearBookCache();
                    return;
                }

                Intent intent = new Intent(getActivity(), MeDetailsActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        //充值
        adapter.setOnRechargeClickListener(new MeRvAdapter.OnRechargeClickListener() {
            @Override
            public void onRechargeClick(RecyclerView.ViewHolder holder, int position) {
                String uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "https://pay.novel.example/#/czapp?uid=" + uid);
                    intent.putExtra("title", "充值");
                    intent.putExtra("pay", true); //表示是充值界面

                    startActivity(intent);
                }
            }
        });
    }

    //确认后清除本地缓存目录
    private void clearBookCache() {
        // The first listener only dismisses; the second dismisses, deletes Constant.PATH_DATA and
        // reports completion with a toast.
        CommonPopupWindow popupWindow = new CommonPopupWindow(getActivity(), new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow s, View v) {
                s.dismiss();
            }
        }, new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow s, View v) {
                s.dismiss();
                DeleteFileUtil.deleteDirectory(Constant.PATH_DATA);
                CustomToast.INSTANCE.showToast(getActivity(), "清理完成");
            }
        });
        // The popup's text-entry area is hidden, so it works as a plain yes/no prompt.
        popupWindow.ll_et_container.setVisibility(View.GONE);
        popupWindow.tv_title.setText("确定要清除?");
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows either the open-VIP button or the expiry text from the stored vip_time, with no expiry
     * check; an empty value means no membership. It also updates vip_time so later comparisons see
     * what is shown.
     */
    private void setVipStatus() {
        String vip_time_local = SharedPrefsUtil.getValue("vip_time", "");
        vip_time = vip_time_local;
        if ("".equals(vip_time_local)) {
            tv_open_vip.setVisibility(View.VISIBLE);
            tv_vip_time.setVisibility(View.GONE);
        } else {
            tv_open_vip.setVisibility(View.GONE);
            tv_vip_time.setVisibility(View.VISIBLE);
            tv_vip_time.setText(vip_time_local+" 到期");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVipTime(EventVipTime event) {
        // Clearing the flag lets the next login event or refresh start a new load.
        isLoadVipTime = false;
        setVipStatus();
    }

    /**
     * Unlike onEventVipTime, this handler compares the stored time with the current clock and
     * shows the open-VIP button once that time has passed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVipTimeIOE(EventVipTimeIOE event) {
        isLoadVipTime = false;

        String vip_time_local = SharedPrefsUtil.getValue("vip_time", "");
        vip_time = vip_time_local;

        if ("".equals(vip_time_local)) {
            tv_open_vip.setVisibility(View.VISIBLE);
            tv_vip_time.setVisibility(View.GONE);
        } else {
            // Only the text before the last space is parsed: for a stored value "D T", the part
            // "D" goes to CalendarUtils.getTimeMillion.
            String substring = vip_time_local.substring(0, vip_time_local.lastIndexOf(" "));
            long timeMillion = CalendarUtils.getTimeMillion(substring);
            boolean isTimeOut = timeMillion < System.currentTimeMillis(); //判断会员是否到期，如果到期则显示开通会员，否则显示到期时间
            if (isTimeOut) {
                tv_open_vip.setVisibility(View.VISIBLE);
                tv_vip_time.setVisibility(View.GONE);
                tv_vip_time.setText("");
            } else {
                tv_open_vip.setVisibility(View.GONE);
                tv_vip_time.setVisibility(View.VISIBLE);
                tv_vip_time.setText(vip_time_local);
            }
        }
    }

    /**
     * Sticky, so a login posted before this view existed is still applied when the fragment
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventLoginWithOut(EventLoginWithout event) {
        // The nickname and avatar come from preferences, not from the event object.
        String nick_name = SharedPrefsUtil.getValue("nick_name", "示例公司测试");
        String nick_path = SharedPrefsUtil.getValue("path", "");
        tv_user.setText(nick_name);
        Glide.with(getActivity()) // Glide
                .load(nick_path) //加载的url
                .asBitmap() //强制使用bitmap--这样才可转换成圆形
                .centerCrop()
                .placeholder(R.drawable.ios_me_user_header_black)
                .error(R.drawable.ios_me_user_header_black)
                .transform(new GlideCircleTransform(getActivity()))
                .into(iv_me_header);

        // Skipped while a load started here is still pending.
        if (!isLoadVipTime) {
            getVipTime();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOut(EventLoginOut event) {
        CustomToast.INSTANCE.showToast(getActivity(), "退出登录", 0);

        tv_user.setText("登陆可享受更多服务");
        Glide.with(getActivity()) // Glide
                .load("") //加载的url
                .centerCrop()
                .placeholder(R.drawable.me_user_header)
                .error(R.drawable.me_user_header)
                .transform(new GlideCircleTransform(getActivity()))
                .into(iv_me_header);

        // Reads vip_time from preferences again; the open-VIP state appears only if that stored
        // value is empty.
        setVipStatus();
    }

    /**
     * Stores the new name before showing it, so a later onEventLoginWithOut reads the same name.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventCorrectNickNameSuccess(EventCorrectNickName eventCorrectNickName) {
        String name = eventCorrectNickName.getName();
        SharedPrefsUtil.putValue("nick_name", name);
        tv_user.setText(name);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventChangeHeaderSuccess(EventChangeHeader eventChangeHeader) {
        String path_url = eventChangeHeader.getPath();
        // Saved under "path" so the next onEventLoginWithOut loads this avatar.
        SharedPrefsUtil.putValue("path", path_url);
        Glide.with(getActivity()) // Glide
                .load(path_url) //加载的url
                .centerCrop()
                .placeholder(R.drawable.me_user_header)
                .error(R.drawable.me_user_header)
                .transform(new GlideCircleTransform(getActivity()))
                .into(iv_me_header);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fetch again when no time has been shown yet, or when the stored time changed and no load
        // is running. Example: vip_time is "" after an empty status, so showing the fragment with
        // a uid always loads, even while isLoadVipTime is true.
        if (!hidden) { //不被隐藏，重新加载
            String uid = SharedPrefsUtil.getValue("uid", "");
            if ("".equals(uid)) {
                // Without a uid there is nothing to refresh.
                return;
            } else {
                String vip_time_local = SharedPrefsUtil.getValue("vip_time", "");
                if ("".equals(vip_time) || (!vip_time_local.equals(vip_time) && !isLoadVipTime)) {
                    getVipTime();
                }
            }
        }
    }

    /**
     * Set only when a VIP page is launched for a result, so other results with code 100 are
     * ignored.
     */
    boolean goToOpenVip = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (goToOpenVip && requestCode == 100) {
            // Reset first, so a repeated result cannot trigger a second fetch.
            goToOpenVip = false;

            String vip_time_local = SharedPrefsUtil.getValue("vip_time", "");
            // Same refetch rule as onHiddenChanged.
            if ("".equals(vip_time) || (!vip_time_local.equals(vip_time) && !isLoadVipTime)) {
                getVipTime();
            }
        }
    }
}
