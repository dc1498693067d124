/*
 * Runs the login screen's flows in Robolectric against the stub server. Each test builds
 * LoginActivity, finds the wanted page fragment with page(), fills it in with submit() or text(),
 * clicks, and awaits the event the app posts. Results are checked on two sides: the
 * SharedPrefsUtil values the app stores and the server's user records in server.store. submit()
 * clears the recorded events before each click so that each await sees the reply to that click.
 * close() shuts the recorder and clears the openid property that the third-party test sets.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetPhoneCode;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLogin;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginWithout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRegister;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRegisterIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRestPassword;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventThirdLogin;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login.CodeForgetPasswordFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login.CodeLoginFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login.PasswordLoginFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login.RegisterPhoneFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login.ResetPasswordFragment;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J18: the login screen logs in by password, by text-message code and through the third-party
 * sign-in stand-in, registers a phone, and resets a forgotten password; a wrong password or code
 * is refused and leaves the app logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class J18LoginTest {

    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
        // System properties last for the whole JVM, so the openid would otherwise carry over into
        // later tests.
        System.clearProperty("umeng.auth.openid");
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenLogsIn() throws Exception {
        // Called for its server setup only; the returned server is not needed here.
        JobTestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Fragment page = page(login, PasswordLoginFragment.class);

        // reader2027 is refused: it arrives as EventLoginIOE, and no uid is stored.
        submit(page, R.id.bt_login, "13800138000", "reader2027");
        assertEquals("账号或密码错误", events.await(EventLoginIOE.class).getMsg());
        assertEquals("", SharedPrefsUtil.getValue("uid", ""));

        submit(page, R.id.bt_login, "13800138000", "reader2026");
        // A successful login posts status 1 and stores uid, nickname and phone.
        assertEquals(1, events.await(EventLogin.class).getStatus());
        assertEquals("1", SharedPrefsUtil.getValue("uid", ""));
        assertEquals("书友一号", SharedPrefsUtil.getValue("nick_name", ""));
        assertEquals("13800138000", SharedPrefsUtil.getValue("phone", ""));
        // first is used rather than await: EventLoginWithout must already be among this login's
        // recorded events.
        assertNotNull(events.first(EventLoginWithout.class));
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerThenForgetAndResetThenCodeLogin() throws Exception {
        StubServer server = JobTestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Register: ask for a code, a wrong one is refused, the right one creates the user.
        Fragment register = page(login, RegisterPhoneFragment.class);
        text(register, R.id.et_user_name, "13700137000");
        // Asking for a code on the register page posts status 0; the change-phone screen in J19
        // gets 2.
        register.getView().findViewById(R.id.tv_get_code).performClick();
        assertEquals(0, events.await(EventGetPhoneCode.class).getStatus());
        // 111111 is refused and 246810 is accepted, and the same pair is used on the forget page
        // below.
        text(register, R.id.et_user_code, "111111");
        text(register, R.id.et_user_password, "firstpass1");
        ((CheckBox) register.getView().findViewById(R.id.cb_user_agent)).setChecked(true);
        register.getView().findViewById(R.id.bt_next).performClick();
        assertEquals("验证码错误", events.await(EventRegisterIOE.class).getMsg());
        text(register, R.id.et_user_code, "246810");
        text(register, R.id.et_user_password, "firstpass1");
        register.getView().findViewById(R.id.bt_next).performClick();
        events.await(EventRegister.class);
        // Later checks read this same object after the reset, so they rely on the store changing
        // the record in place.
        JSONObject user = server.store.find("users", "phone", "13700137000");
        assertEquals("firstpass1", user.getString("password"));

        // Forget: a wrong code is told on screen; the right one opens the reset page, which sets
        // the new password.
        Fragment forget = page(login, CodeForgetPasswordFragment.class);
        // submit types the phone into et_user_name and the code into et_user_password, the two
        // fields this page shares with the login pages.
        submit(forget, R.id.bt_next, "13700137000", "111111");
        // A wrong code is shown only as a toast, with no event, so the wait polls the latest
        // toast's text.
        JobTestSupport.waitUntil("the wrong code's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(forget, R.id.bt_next, "13700137000", "246810");
        // The right code stores reset_phone, which the test takes as the sign that the reset page
        // is next.
        JobTestSupport.waitUntil("reset page", () -> "13700137000".equals(SharedPrefsUtil.getValue("reset_phone", "")));
        // On the reset page, both fields take the new password, typed once and then repeated.
        submit(page(login, ResetPasswordFragment.class), R.id.bt_next, "secondpass2", "secondpass2");
        events.await(EventRestPassword.class);
        assertEquals("secondpass2", user.getString("password"));

        // Code login of the new user.
        Fragment code = page(login, CodeLoginFragment.class);
        ((CheckBox) code.getView().findViewById(R.id.cb_user_agent)).setChecked(true);
        // Logs the new user in with the accepted code.
        submit(code, R.id.bt_login, "13700137000", "246810");
        events.await(EventLogin.class);
        // The stored uid must be the one the server gave the registered phone.
        assertEquals(user.getString("uid"), SharedPrefsUtil.getValue("uid", ""));
    }

    @Test
    public void thirdPartySignInMakesAUserOnce() throws Exception {
        StubServer server = JobTestSupport.server();
        // These three properties supply the openid, name and avatar address that the third-party
        // sign-in reads.
        System.setProperty("umeng.auth.openid", "qq-openid-7");
        System.setProperty("umeng.auth.name", "江湖客");
        System.setProperty("umeng.auth.iconurl", StubServer.fileUrl("avatar.png"));
        // Signs in twice with the same openid. The checks after the loop show uid 3 and three
        // users in all, so the second pass reused the user made by the first.
        for (int time = 0; time < 2; time++) {
            // Cleared each round so that await takes this round's EventThirdLogin.
            events.clear();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            page(login, CodeLoginFragment.class).getView().findViewById(R.id.ll_login_qq).performClick();
            events.await(EventThirdLogin.class);
            assertTrue(login.isFinishing());
        }
        assertEquals("江湖客", SharedPrefsUtil.getValue("nick_name", ""));
        assertEquals("3", SharedPrefsUtil.getValue("uid", ""));
        assertEquals("3", server.store.find("users", "openid", "qq-openid-7").getString("uid"));
        assertEquals(3, server.store.list("users").size());
    }

    /**
     * Page fragments attach after setup, so this waits until find returns a fragment with a view,
     * then looks it up again because the lambda's result is not kept.
     */
    private static Fragment page(LoginActivity login, Class<? extends Fragment> type) {
        JobTestSupport.waitUntil(type.getSimpleName(), () -> find(login, type) != null);
        return find(login, type);
    }

    private static Fragment find(LoginActivity login, Class<? extends Fragment> type) {
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            // A fragment with no view yet is skipped, because callers read fields from its view at
            // once.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Clears the events, fills the two text fields every page here has, ticks the agreement box
     * only where the page has one (findViewById gives null otherwise), and clicks the given
     * button.
     */
    private void submit(Fragment page, int button, String name, String password) {
        events.clear();
        text(page, R.id.et_user_name, name);
        text(page, R.id.et_user_password, password);
        CheckBox agree = page.getView().findViewById(R.id.cb_user_agent);
        if (agree != null) {
            agree.setChecked(true);
        }
        page.getView().findViewById(button).performClick();
    }

    /**
     * The cast to TextView also covers EditText fields.
     */
    private static void text(Fragment page, int id, String value) {
        ((TextView) page.getView().findViewById(id)).setText(value);
    }
}
