/*
 * A single test that drives the share page of MeDetailsActivity, opened at position 0, against the
 * StubServer. It checks the user's invite code, invite count, coins and tips, and that the share
 * link is copied to the clipboard. It then follows the details button into MeContributionActivity
 * and loads contributions one page at a time. Every read of the UI waits first for the matching
 * event from the shared Events, which is closed after the test.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeContributionActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventContribution;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShareCoin;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J25: the share page shows the user's invite code, invited users and coins earned and copies the
 * share link; my contributions list the invited users a page at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class J25ShareContributionTest {

    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void shareForCoinsAndMyContributions() throws Exception {
        // The server is started, but its handle is not needed, since every assertion reads the UI.
        JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        MeDetailsActivity details = Robolectric.buildActivity(MeDetailsActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        // The share data arrives from the server, so the page view is read only after
        // EventShareCoin.
        events.await(EventShareCoin.class);
        View share = details.getSupportFragmentManager().getFragments().get(0).getView();
        // Uid 1 invited eleven users, who brought 1200 coins.
        assertEquals("我的邀请码: YQ0001", text(share, R.id.tv_my_invite_code));
        assertEquals("11人", text(share, R.id.tv_my_invite_num));
        assertEquals("已累计获得: 1200阅币", text(share, R.id.tv_my_invite_coin));
        // The tips text holds three lines separated by newlines.
        assertEquals(3, text(share, R.id.tv_invite_tips).split("\n").length);

        // The button copies the share link. The clipboard's primary clip holds the URL with the
        // invite code YQ0001 and copy=1.
        share.findViewById(R.id.bt_href).performClick();
        ClipboardManager clipboard = (ClipboardManager) ReaderApplication.getsInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:18067/files/share.html?code=YQ0001&copy=1",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        share.findViewById(R.id.bt_my_invite_details).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(MeContributionActivity.class.getName(), next.getComponent().getClassName());
        MeContributionActivity mine = Robolectric.buildActivity(MeContributionActivity.class, next).setup().get();
        // The first load's event reports page "2", and the list then holds the first ten users.
        assertEquals("2", events.await(EventContribution.class).getPage());
        RecyclerView list = mine.findViewById(R.id.rv_share_contribution);
        // Ten users and the footer; loading more brings the eleventh, on the last page, which
        // answers its own number.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        // Clearing stops await from returning the first page's event.
        events.clear();
        // Calls the load-more callback directly, passing null for the layout, instead of scrolling
        // the list.
        mine.onBGARefreshLayoutBeginLoadingMore(null);
        assertEquals("2", events.await(EventContribution.class).getPage());
        // The eleventh user joins the list; its event again reports page "2".
        assertEquals(11 + 1, list.getAdapter().getItemCount());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
