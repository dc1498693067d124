/*
 * Hosts one of the user's "me" screens in a pager that cannot be swiped. The pages are chosen from
 * the "position" intent extra (default -1), and the "status" extra is passed to the pages that
 * read it. Multi-page groups move between pages when an EventMeSwitch event arrives, which sets
 * the pager's current item to the event's target index. On resume the activity dismisses the
 * LoadingDialog, and an OK result for INSTALL_PERMISS_CODE leads to a setStartServer call on a
 * SettingFragment. EventBus registration happens in onCreate and is undone in onDestroy before the
 * views are unbound.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.MeDetailsActivityPagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMeSwitch;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.BulkManageFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.AboutUsFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.BoughtFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.BrowseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.ContactCustomerFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.DownLoadFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.DsFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.HelpFeedBackFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.MyCommentFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.MyVipFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.MyWalletFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.OpenVipFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.RechargeFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.RechargeHistoryFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.RecordHistoryFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.SettingFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.ShareCoinFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.UserInfoFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的详情界面
 */
public class MeDetailsActivity extends BaseSwipeActivity {

    /**
     * Holds the pages in listFragments; swiping and page animation are switched off in
     * addFragment, so only setCurrentItem changes the page.
     */
    @BindView(R.id.vp_me)
    NoScrollViewPager vp_me;

    /**
     * Pages in pager order. Index 1 and up exist only in the VIP case (position -1), which builds
     * two pages, and the wallet case (7), which builds five.
     */
    List<Fragment> listFragments = new ArrayList<>();

    /**
     * Set in addFragment only for the positions that use the page, so most of these stay null in
     * any one instance; onActivityResult also reads and sets settingFragment.
     */
    ShareCoinFragment shareCoinFragment;
    BrowseFragment browseFragment;
    BoughtFragment boughtFragment;
    MyCommentFragment myComment;
    DownLoadFragment downloadFragment;
    MyVipFragment myVipFragment;
    MyWalletFragment myWalletFragment;
    HelpFeedBackFragment helpFeedBackFragment;
    ContactCustomerFragment contactCustomerFragment;
    AboutUsFragment aboutUsFragment;
    UserInfoFragment userInfoFragment;
    SettingFragment settingFragment;
    RechargeFragment rechargeFragment;
    DsFragment dsFragment;
    RechargeHistoryFragment rechargeHistoryFragment;
    RecordHistoryFragment recordHistoryFragment;
    BulkManageFragment bulkManageFragment;
    OpenVipFragment openVipFragment;

    MeDetailsActivityPagerAdapter adapter;
    /**
     * Page group read from the "position" extra. -1, which is also the default when the extra is
     * absent, gives the VIP pair, -2 gives the user info page, and 0 to 10 give the other screens.
     */
    int position;
    /**
     * Passed to the pages that read a "status" argument. A value of 1 or 2 opens the second page.
     */
    int status;
    /**
     * Request code that onActivityResult checks before reaching the settings page.
     */
    int INSTALL_PERMISS_CODE = 2020;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置全屏
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_me_details);
        // ButterKnife绑定
        unbind = ButterKnife.bind(this);
        // 注册
        EventBusUtil.register(this);

        getIntentData();
        addFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到界面时关闭加载弹窗
        if(LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before unbind keeps onEventMeSwitch from touching vp_me after unbind sets
        // it to null.
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    private void getIntentData() {
        // Both values are read before addFragment, which depends on them.
        position = getIntent().getIntExtra("position",-1);
        status = getIntent().getIntExtra("status",0);
    }

    private void addFragment() {
        // This bundle is attached to the pages that read "status": OpenVipFragment and the wallet's
        // recharge and history pages.
        Bundle bundle = new Bundle();
        bundle.putInt("status",status);
        // A position with no matching case adds no page, so the adapter gets an empty list.
        switch (position) {
            case -1:  // VIP
                myVipFragment = new MyVipFragment();
                listFragments.add(myVipFragment);
                openVipFragment = new OpenVipFragment();
                openVipFragment.setArguments(bundle);
                listFragments.add(openVipFragment);
                break;
            case 0:
                shareCoinFragment = new ShareCoinFragment();
                listFragments.add(shareCoinFragment);
                break;
            case 1:
                browseFragment = new BrowseFragment();
                listFragments.add(browseFragment);
                break;
            case 2:
                myComment = new MyCommentFragment();
                listFragments.add(myComment);
                break;
            case 3:
                helpFeedBackFragment = new HelpFeedBackFragment();
                listFragments.add(helpFeedBackFragment);
                break;
            case 4:
                contactCustomerFragment = new ContactCustomerFragment();
                listFragments.add(contactCustomerFragment);
                break;
            case 5:
                aboutUsFragment = new AboutUsFragment();
                listFragments.add(aboutUsFragment);
                break;
            case -2:
                userInfoFragment = new UserInfoFragment();
                listFragments.add(userInfoFragment);
                break;
            case 6:
                downloadFragment = new DownLoadFragment();
                listFragments.add(downloadFragment);
                break;
            case 7: // 钱包: the pages the wallet's rows switch to by index (2, 3, 4), and back to 0
                myWalletFragment = new MyWalletFragment();
                listFragments.add(myWalletFragment);
                rechargeFragment = new RechargeFragment();
                rechargeFragment.setArguments(bundle);
                listFragments.add(rechargeFragment);
                rechargeHistoryFragment = new RechargeHistoryFragment();
                rechargeHistoryFragment.setArguments(bundle);
                listFragments.add(rechargeHistoryFragment);
                recordHistoryFragment = new RecordHistoryFragment();
                recordHistoryFragment.setArguments(bundle);
                listFragments.add(recordHistoryFragment);
                dsFragment = new DsFragment();
                dsFragment.setArguments(bundle);
                listFragments.add(dsFragment);
                break;
            case 10: // 已购作品
                boughtFragment = new BoughtFragment();
                listFragments.add(boughtFragment);
                break;
            case 8:
                settingFragment = new SettingFragment();
                listFragments.add(settingFragment);
                break;
            case 9: // 批量管理
                bulkManageFragment = new BulkManageFragment();
                listFragments.add(bulkManageFragment);
                break;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // setup Tab View pager
        adapter = new MeDetailsActivityPagerAdapter(fragmentManager, listFragments);
        vp_me.setAdapter(adapter);
        // Keeps all other pages alive next to the current one, so switching among the wallet's
        // five pages does not tear them down; single-page groups pass 0.
        vp_me.setOffscreenPageLimit(listFragments.size()-1);
        vp_me.setScroll(false);
        vp_me.setAnimation(false);
        // status为1或2时跳转到第二页
        if (status == 1) {
            vp_me.setCurrentItem(1);
        } else if (status == 2) {
            vp_me.setCurrentItem(1);
        }
    }

    /* eventbus分发 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeSwitch(EventMeSwitch eventMeSwitch) {
        // The event's to value is a pager index in addFragment's order; for example, in the wallet
        // group 3 shows RecordHistoryFragment.
        int to = eventMeSwitch.getTo();
        int from = eventMeSwitch.getFrom();
        switchFragment(to, from);
    }

    private void switchFragment(int to, int from) {
        vp_me.setCurrentItem(to);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for INSTALL_PERMISS_CODE goes further; all other results are handled
        // by super alone. When position was 8, the pager's SettingFragment receives the call;
        // otherwise a new instance is created for it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == INSTALL_PERMISS_CODE) {
                if (settingFragment != null) {
                    settingFragment.setStartServer();
                } else {
                    settingFragment = new SettingFragment();
                    settingFragment.setStartServer();
                }
            }
        }
    }
}
