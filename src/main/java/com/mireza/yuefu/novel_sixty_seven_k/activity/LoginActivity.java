/*
 * Hosts the login flow as five fragment pages in a pager. Pages change only through
 * setShowFragment, driven by EventLoginSwitch events posted on the EventBus. The "status" intent
 * extra is handed to the last two pages and, when 1, opens page 3 at start. On destroy it drops
 * any QQ or WeChat authorization held by UMShareAPI. finish clears a stored phone value and
 * notifies three code runnables in ThreadPoolModel.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.LoginActivityPagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginSwitch;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login.CodeForgetPasswordFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login.CodeLoginFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login.PasswordLoginFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login.RegisterPhoneFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login.ResetPasswordFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.ThreadPoolModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseSwipeActivity {

    @BindView(R.id.vp_login)
    NoScrollViewPager vp_login;

    LoginActivityPagerAdapter loginActivityPagerAdapter;
    List<Fragment> listFragments;

    CodeLoginFragment codeLoginFragment;
    PasswordLoginFragment passwordLoginFragment;
    RegisterPhoneFragment registerFragment;
    CodeForgetPasswordFragment codeForgetPasswordFragment;
    ResetPasswordFragment resetPasswordFragment;

    /**
     * Read from the intent, defaulting to 0, before addFragment uses it.
     */
    int status;

    /**
     * currentPosition and oldPosition track the shown page and the page to return to for switch
     * cases 3 and 7.
     */
    int currentPosition;
    int oldPosition;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_login);
        unbind = ButterKnife.bind(this);
        EventBusUtil.register(this);

        getIntentData();
        addFragment();

    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);

        // Failures while revoking authorization are swallowed so that super.onDestroy and
        // unbinding still run.
        try {
            if (UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.QQ)) {
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
            }
            if (UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN)) {
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
            }
        } catch (Exception e) {

        }
        super.onDestroy();
        unbind.unbind();
    }

    /**
     * Pager order sets the indexes that setShowFragment uses: 0 code login, 1 password login, 2
     * register, 3 forget-password code, 4 reset password.
     */
    private void addFragment() {
        listFragments = new ArrayList<>();
        codeLoginFragment = new CodeLoginFragment();
        passwordLoginFragment = new PasswordLoginFragment();
        registerFragment = new RegisterPhoneFragment();
        codeForgetPasswordFragment = new CodeForgetPasswordFragment();
        resetPasswordFragment = new ResetPasswordFragment();

        listFragments.add(codeLoginFragment);
        listFragments.add(passwordLoginFragment);
        listFragments.add(registerFragment);
        // One Bundle instance is shared as the arguments of both the forget-password and
        // reset-password fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        listFragments.add(codeForgetPasswordFragment);
        listFragments.add(resetPasswordFragment);

        codeForgetPasswordFragment.setArguments(bundle);
        resetPasswordFragment.setArguments(bundle);

        FragmentManager fm = getSupportFragmentManager();

        loginActivityPagerAdapter = new LoginActivityPagerAdapter(fm, listFragments);

        vp_login.setAdapter(loginActivityPagerAdapter);
        // A limit of size minus one keeps all five pages alive, so fragment state survives
        // switching between them.
        vp_login.setOffscreenPageLimit(listFragments.size() - 1);
        vp_login.setScroll(false);
        vp_login.setAnimation(false);

        // The activity is already registered, so this MAIN-mode post from the main thread reaches
        // onEventLoginSwitch right away.
        if (status == 1) {
            // Case 4 selects page 3 and sets oldPosition to 0.
            EventBus.getDefault().post(new EventLoginSwitch(4, 0));
        }
    }


    private void getIntentData() {
        status = getIntent().getIntExtra("status", 0);
    }

    // Cases 3 and 7 return to the previously shown page
    private void setShowFragment(int to, int from) {
        // Cases 5, 6 and 7 leave oldPosition unchanged; values outside 0 to 7 do nothing. Example:
        // on page 0, event (1, 0) shows page 1 with oldPosition 0; then (3, 1) shows page 0 and
        // sets oldPosition to 1.
        switch (to) {
            case 0:
                vp_login.setCurrentItem(0);
                currentPosition = 0;
                oldPosition = from;
                break;
            case 1:
                vp_login.setCurrentItem(1);
                currentPosition = 1;
                oldPosition = from;
                break;
            case 2:
                vp_login.setCurrentItem(2);
                currentPosition = 2;
                oldPosition = from;
                break;
            case 3:
                vp_login.setCurrentItem(oldPosition);
                currentPosition = oldPosition;
                oldPosition = from;
                break;
            case 4:
                vp_login.setCurrentItem(3);
                currentPosition = 3;
                oldPosition = from;
                break;
            case 5:
                vp_login.setCurrentItem(4);
                currentPosition = 4;
                break;
            case 6:
                vp_login.setCurrentItem(3);
                currentPosition = 3;
                break;
            case 7:
                vp_login.setCurrentItem(oldPosition);
                currentPosition = oldPosition;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSwitch(EventLoginSwitch event) {
        setShowFragment(event.getTo(), event.getFrom());
    }

    /**
     * Resets "reset_phone" to an empty string and notifies the register, login and forget-password
     * code runnables before the activity closes.
     */
    @Override
    public void finish() {
        SharedPrefsUtil.putValue("reset_phone", "");
        ThreadPoolModel.getInstance().notifyUpdateRegisterCodeRunnable();
        ThreadPoolModel.getInstance().notifyUpdateLoginCodeRunnable();
        ThreadPoolModel.getInstance().notifyUpdateForgetCodeRunnable();
        super.finish();
    }

    /**
     * Forwards every result to UMShareAPI so the QQ or WeChat authorization started from the
     * fragments can complete.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
