/*
 * Drives the me tab of MainActivity in Robolectric against the stub server. The tab is reached
 * with the rb_me button, and me() waits for its fragment to have a view. The header's click is
 * followed into LoginActivity, where a password login takes place. The test then checks that the
 * still-live tab view shows the user's card. Menu rows are checked only through the intents they
 * start, read one at a time from the main activity's shadow.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SignInActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShopDate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWallet;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.NewMeFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login.PasswordLoginFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J20: the me tab shows the shop entry from the server; its header sends a logged-out user to the
 * login screen, after which the card shows the user's name and balance; menu rows open their
 * pages.
 */
@RunWith(RobolectricTestRunner.class)
public class J20MeTabTest {

    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void meTabLogsInAndShowsTheUserCardAndMenu() throws Exception {
        JobTestSupport.server();
        // Stored before MainActivity is built, so the activity sees it when it is created.
        SharedPrefsUtil.putValue("first_enter", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_me)).performClick();
        JobTestSupport.waitUntil("me tab", () -> me(main) != null);
        // me keeps this view for the whole test, so the later checks see the same tab updated
        // after the login.
        View me = me(main).getView();
        // The shop row is shown only after the shop data has arrived.
        events.await(EventShopDate.class);
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_shop).getVisibility());
        assertEquals("积分商城", text(me, R.id.tv_shop_title));
        // With no uid stored, the name field shows the logged-out prompt.
        assertEquals("登录可享受更多服务", text(me, R.id.me_nick_name));

        // Logged out, the header opens the login screen; a password login fills the card.
        me.findViewById(R.id.iv_me_header).performClick();
        // The login screen is not launched; it is built below from the recorded intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        JobTestSupport.waitUntil("password page", () -> password(login) != null);
        View page = password(login).getView();
        ((TextView) page.findViewById(R.id.et_user_name)).setText("13800138000");
        ((TextView) page.findViewById(R.id.et_user_password)).setText("reader2026");
        ((CheckBox) page.findViewById(R.id.cb_user_agent)).setChecked(true);
        // Cleared just before the click so that the await matches this login.
        events.clear();
        page.findViewById(R.id.bt_login).performClick();
        // The test waits on EventWallet rather than EventLogin, because the balance on the card
        // comes from the wallet reply.
        events.await(EventWallet.class);
        assertTrue(login.isFinishing());
        assertEquals("书友一号", text(me, R.id.me_nick_name));
        assertEquals("书友一号", text(me, R.id.tv_user));
        // User 1's balance of 50 shows as 阅币50个.
        assertEquals("阅币50个", text(me, R.id.tv_me_money));

        // Menu rows: customer service opens its page, the shop opens the web page with a token.
        me.findViewById(R.id.rl_kefu).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(MeDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The customer service row opens MeDetailsActivity with position 4.
        assertEquals(4, next.getIntExtra("position", -1));
        me.findViewById(R.id.rl_shop).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The shop URL must be the stub server's shop.html with a token of 32 lowercase hex
        // characters.
        assertTrue(next.getStringExtra("url").matches("http://127\\.0\\.0\\.1:18067/files/shop\\.html\\?token=[0-9a-f]{32}"));
        // The daily sign-in row opens the sign-in screen.
        me.findViewById(R.id.rl_sign).performClick();
        // Each click's intent is read in turn, so a row that started nothing would fail here.
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static Fragment me(MainActivity main) {
        return find(main.getSupportFragmentManager().getFragments(), NewMeFragment.class);
    }

    private static Fragment password(LoginActivity login) {
        return find(login.getSupportFragmentManager().getFragments(), PasswordLoginFragment.class);
    }

    /**
     * Returns the first fragment of that type whose view exists, or null; the waits above retry on
     * null.
     */
    private static Fragment find(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
