package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SignInActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.SignPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSign;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSignList;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J5: the sign-in screen shows today's status and the streak; signing in marks the day, lengthens
 * the streak and adds the day's reward to the balance; a second sign-in the same day is refused
 * and rewards nothing. The shelf's sign-in popup signs in the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class J05SignInTest {

    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void signingInRewardsOncePerDay() throws Exception {
        StubServer server = JobTestSupport.server();
        // A sign-in result of an earlier test must not count as today's.
        EventBus.getDefault().removeAllStickyEvents();
        events.clear();
        SharedPrefsUtil.putValue("uid", "1");
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        events.await(EventSignList.class);
        assertEquals("未签到", text(sign, R.id.sign_in_tv_btn));
        assertEquals("小主已连续签到0天", text(sign, R.id.sign_in_tv_how_much));
        JobTestSupport.waitUntil("the balance", () -> "50".equals(text(sign, R.id.sign_tv_rb_num)));

        sign.findViewById(R.id.ll_btn_sign_in).performClick();
        events.await(EventSign.class);
        assertEquals("已签到", text(sign, R.id.sign_in_tv_btn));
        assertEquals("小主已连续签到1天", text(sign, R.id.sign_in_tv_how_much));
        // A streak of 30 days fills the bar, so one day fills a thirtieth of it.
        assertEquals(1 / 30f, filledShare(sign.findViewById(R.id.pb)), 0.001f);
        // Day 1 of the week rewards 5.
        JobTestSupport.waitUntil("the new balance", () -> "55".equals(text(sign, R.id.sign_tv_rb_num)));

        // A second tap sends no request: the screen knows today is signed.
        sign.findViewById(R.id.ll_btn_sign_in).performClick();
        assertEquals("您今天已签到过", ShadowToast.getTextOfLatestToast());
        assertEquals("55", server.store.user("1").getString("money"));
    }

    @Test
    public void shelfSignPopupSignsIn() throws Exception {
        StubServer server = JobTestSupport.server();
        EventBus.getDefault().removeAllStickyEvents();
        events.clear();
        SharedPrefsUtil.putValue("uid", "1");
        // The channel was picked on an earlier start.
        SharedPrefsUtil.putValue("first_enter", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_shelf)).performClick();
        events.await(EventBookShelf.class);

        main.findViewById(R.id.tv_sign).performClick();
        events.await(EventSignList.class);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof SignPopupWindow && popup.isShowing());
        popup.getContentView().findViewById(R.id.ll_sign_commit).performClick();
        events.await(EventSign.class);
        // The "signing in" dialog is closed again.
        assertNull(LoadingDialog.getLoadingDialog());
        assertEquals("今日已签到", text(main, R.id.tv_sign));
        assertEquals("55", server.store.user("1").getString("money"));
    }

    /** The share of the bar's width that it draws filled: its second round rect over the first. */
    private static float filledShare(View bar) {
        List<RectF> drawn = new ArrayList<>();
        bar.draw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                drawn.add(new RectF(rect));
            }
        });
        return drawn.size() < 2 ? 0 : drawn.get(1).width() / drawn.get(0).width();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
