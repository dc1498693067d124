/*
 * Exercises a channel's monthly-package screen, its completed screen and an author's works screen,
 * reading each screen's events and then its lists. The start helper builds an activity from an
 * intent. The follow helper asserts which screen the app asked for, then starts it with the app's
 * own intent. The count helper reads an adapter's item count, or -1 while no adapter is set, and
 * the title helper reads the title bar. Lists that fill after an event are checked with waitUntil
 * rather than at once. The second test changes a stored book, clears old events and pulls down to
 * refresh.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.BaoYueActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.CompletedActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SellingAuthorActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SellingBaoYueActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SellingCompletedActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventHumanBaoYue;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventNewBaoYue;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceBaoYue;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceCompleted;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceHuman;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceNew;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellingChoiceAuthor;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J8: the monthly-package and completed screens of a channel show their three lists (quality,
 * popular, newest), a section header opens its whole list, and an author's best-selling works
 * list that author's books.
 */
@RunWith(RobolectricTestRunner.class)
public class J08PackageCompletedTest {

    /**
     * Shared by both tests; close() releases it after each one.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void monthlyCompletedAndAuthorLists() throws Exception {
        JobTestSupport.server();
        // Male monthly-package books: 星河剑主 (grade 9.5) and 剑来天外 (7.7).
        BaoYueActivity baoYue = start(BaoYueActivity.class, new Intent().putExtra("type", "1"));
        // All three list events are awaited before any count, so each RecyclerView has had its
        // data delivered.
        events.await(EventSellChoiceBaoYue.class);
        events.await(EventHumanBaoYue.class);
        events.await(EventNewBaoYue.class);
        // The quality list is shown in a ViewPager, and with this stub data the pager holds a
        // single page.
        assertEquals(1, ((ViewPager) baoYue.findViewById(R.id.vp_choice_completed)).getAdapter().getCount());
        assertEquals(2, count(baoYue, R.id.rv_completed_human));
        assertEquals(2, count(baoYue, R.id.rv_completed_new));
        baoYue.findViewById(R.id.ll_completed_sell_choice).performClick();
        SellingBaoYueActivity allPackage = follow(baoYue, SellingBaoYueActivity.class);
        // Polled because the whole list fills after the screen starts: two books plus the footer
        // gives 3.
        JobTestSupport.waitUntil("the whole package list", () -> count(allPackage, R.id.rv_selling) == 2 + 1);
        assertEquals("男生 · 精品包月", title(allPackage));

        // Female completed books, most popular first: 凤栖梧桐 (4100 clicks), then 花开半夏.
        CompletedActivity completed = start(CompletedActivity.class, new Intent().putExtra("type", "2"));
        // Popularity order is checked on the event itself, before any view is read.
        EventSellChoiceHuman popular = events.await(EventSellChoiceHuman.class);
        assertEquals("凤栖梧桐", popular.getBookCompletedAll().getList().get(0).getAlbum_name());
        events.await(EventSellChoiceNew.class);
        // The newest list's screen adds every completed-list answer it hears: the completed
        // screen's own third list must have arrived before it opens.
        events.await(EventSellChoiceCompleted.class);
        // Two popular completed books in the female channel, counted once all three events have
        // arrived.
        assertEquals(2, count(completed, R.id.rv_completed_human));
        completed.findViewById(R.id.ll_completed_new).performClick();
        SellingCompletedActivity newest = follow(completed, SellingCompletedActivity.class);
        JobTestSupport.waitUntil("the newest completed list", () -> count(newest, R.id.rv_selling) == 2 + 1);
        assertEquals("女生 · 最新完本", title(newest));

        // The author is picked by the author_id extra alone; the screen's works list is read from
        // its event.
        SellingAuthorActivity author = start(SellingAuthorActivity.class, new Intent().putExtra("author_id", "a林远"));
        EventSellingChoiceAuthor works = events.await(EventSellingChoiceAuthor.class);
        // The count arrives as the string "2", not as a number.
        assertEquals("2", works.getSellingChoiceAuthorAll().getCount());
        assertEquals(2 + 1, count(author, R.id.rv_selling));
    }

    @Test
    public void pullDownShowsTheNewPackageBooks() throws Exception {
        StubServer server = JobTestSupport.server();
        BaoYueActivity baoYue = start(BaoYueActivity.class, new Intent().putExtra("type", "1"));
        events.await(EventSellChoiceBaoYue.class);
        events.await(EventNewBaoYue.class);
        // 都市修真录 joins the male monthly package; a pull-down shows it on the quality page.
        server.store.book("102").put("month", "1");
        // Cleared so that the await below is tied to the refresh rather than to the load made at
        // start.
        events.clear();
        ((BGARefreshLayout) baoYue.findViewById(R.id.bga_completed_choice)).beginRefreshing();
        events.await(EventSellChoiceBaoYue.class);
        // Idles the looper so the pager's pages are rebuilt with the refreshed books before their
        // texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = baoYue.findViewById(R.id.vp_choice_completed);
        // The failure message lists every text in the pager, which shows what the page held
        // instead.
        assertTrue(J09CategoryTest.texts(pager).toString(), J09CategoryTest.texts(pager).contains("都市修真录"));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Robolectric's setup() takes the activity through create, start and resume before get()
        // returns it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen the app just asked for, with the app's own intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity hands over the intent the app last started. Asserting its class
        // name makes a wrong navigation fail here instead of in a later lookup.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static int count(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // -1 while no adapter is set tells "not bound yet" apart from an empty list, so waitUntil
        // keeps polling instead of matching a count early.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title_view_name)).getText().toString();
    }
}
