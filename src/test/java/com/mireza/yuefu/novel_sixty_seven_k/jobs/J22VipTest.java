package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetOpenVip;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventVipTime;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J22: the VIP prices show, opening VIP leaves the user without it, and only a VIP time the server holds shows as VIP. */
@RunWith(RobolectricTestRunner.class)
public class J22VipTest {

    @Test
    public void openingVipStaysUnpaidUntilTheServerHoldsAVipTime() throws Exception {
        StubServer server = JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        JobTestSupport.Events events = new JobTestSupport.Events();
        try {
            // Status 1 opens the open-VIP page: the four prices, and paying changes nothing.
            MeDetailsActivity open = launch(new Intent().putExtra("status", 1));
            events.await(EventGetOpenVip.class);
            assertEquals("￥30", text(open, R.id.tv_open_vip1));
            assertEquals("￥268", text(open, R.id.tv_open_vip4));
            open.findViewById(R.id.rl_month_3).performClick();
            open.findViewById(R.id.bt_pay).performClick();
            assertEquals("0", server.store.user("1").getString("vip_time"));

            // No "position": the activity opens on the user's VIP page.
            MeDetailsActivity vip = launch(new Intent());
            assertEquals("开通VIP", text(vip, R.id.tv_open_vip));
            assertEquals("开通VIP", payAndReturn(vip, events));
            assertEquals(View.GONE, vip.findViewById(R.id.tv_vip_time).getVisibility());

            // Paid state, set by the test alone: the server now holds a VIP time.
            server.store.user("1").put("vip_time", "2099-12-31 00:00:00");
            assertEquals("续费VIP", payAndReturn(vip, events));
            assertEquals("2099-12-31 00:00:00", text(vip, R.id.tv_vip_time));
        } finally {
            events.close();
        }
    }

    private static MeDetailsActivity launch(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), MeDetailsActivity.class);
        return Robolectric.buildActivity(MeDetailsActivity.class, intent).setup().get();
    }

    /** Taps the VIP button, checks the pay page it opens, comes back and waits for the VIP time asked again. */
    private static String payAndReturn(MeDetailsActivity activity, JobTestSupport.Events events) {
        events.clear();
        activity.findViewById(R.id.tv_open_vip).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").endsWith("uid=1"));
        shadowOf(activity).receiveResult(pay, Activity.RESULT_CANCELED, null);
        events.await(EventVipTime.class);
        return text(activity, R.id.tv_open_vip);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
