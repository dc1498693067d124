/*
 * Drives the limited-time free screens under Robolectric against the stub server and checks both
 * the loaded events and the views they fill. Each test starts the server, builds an activity, and
 * reads the matching event from the shared Events helper before it inspects views. The first test
 * follows the intent that the free screen starts into the details screen. The second test removes
 * the next round from the stub data to get the failure event, then resets the server and clicks
 * the retry view. The helper is closed after every test.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LimitExemptionActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LimitExemptionDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLimitExemption;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLimitExemptionDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLimitExemptionDetailsIOE;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J7: the limited-time free screen shows this round's time span and free books and the next
 * round's books; the next round's header opens its whole list. A list that fails to load offers a
 * retry that loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class J07LimitedFreeTest {

    /**
     * One Events helper per test instance supplies the events the screens post; close() releases
     * it after each test.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void freeNowAndNextRound() throws Exception {
        // Started before any activity is built, so whatever a screen loads during setup comes from
        // the stub data.
        JobTestSupport.server();
        LimitExemptionActivity free = Robolectric.buildActivity(LimitExemptionActivity.class).setup().get();
        EventLimitExemption limit = events.await(EventLimitExemption.class);
        // The books the data marks free now, and the two of the next round.
        assertEquals(3, limit.getList().size());
        assertEquals(2, limit.getListNext().size());
        // Runs the UI work queued on the main looper, so the span text and the list rows reflect
        // the event before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12月15日 00:00~12月22日 00:00",
                ((TextView) free.findViewById(R.id.tv_limit_exemption)).getText().toString());
        // getChildAt(0) depends on rows having been laid out by the idle above; child 0 is the
        // first free book.
        RecyclerView now = free.findViewById(R.id.rv_limit_exemption);
        assertEquals("星河剑主", ((TextView) now.getChildAt(0).findViewById(R.id.tv_limit_exemption_name)).getText().toString());

        // Under Robolectric the click only records the intent. The test builds the details
        // activity from that same intent, so the extras are the ones the app sent.
        free.findViewById(R.id.ll_next_exemption).performClick();
        Intent next = shadowOf(free).getNextStartedActivity();
        LimitExemptionDetailsActivity details =
                Robolectric.buildActivity(LimitExemptionDetailsActivity.class, next).setup().get();
        // The details event comes from the intent the header click produced, so its first book
        // must be the next round's first book.
        EventLimitExemptionDetails page = events.await(EventLimitExemptionDetails.class);
        assertEquals("长安月下", page.getList().get(0).getAlbum_name());
        assertEquals("下期免费", ((TextView) details.findViewById(R.id.tv_title_view_name)).getText().toString());
        // Two books and the footer that says the list is complete.
        assertEquals(2 + 1, ((RecyclerView) details.findViewById(R.id.rv_selling)).getAdapter().getItemCount());
    }

    @Test
    public void unannouncedNextRoundShowsFailureThenRetryLoads() throws Exception {
        StubServer server = JobTestSupport.server();
        // Removing "next" from the stub's time_limit object leaves no next round, which this test
        // expects to surface as the IOE event rather than as a list.
        server.store.object("time_limit").remove("next");
        // The details screen is built directly with limit_type "2", the extra this test uses to
        // ask for the next round's list.
        LimitExemptionDetailsActivity details = Robolectric.buildActivity(LimitExemptionDetailsActivity.class,
                new Intent().putExtra("limit_type", "2")).setup().get();
        events.await(EventLimitExemptionDetailsIOE.class);
        // The retry view is looked up inside load_view, the view that replaces the list after a
        // failed load.
        View retry = details.findViewById(R.id.load_view).findViewById(R.id.tv_refresh);
        assertNotNull("the failed load offers a retry", retry);

        // reset restores the stub data. The retry that follows must then produce a details event,
        // hide load_view, and show two books plus a footer.
        server.reset();
        retry.performClick();
        events.await(EventLimitExemptionDetails.class);
        assertEquals(View.GONE, details.findViewById(R.id.load_view).getVisibility());
        assertEquals(2 + 1, ((RecyclerView) details.findViewById(R.id.rv_selling)).getAdapter().getItemCount());
    }
}
