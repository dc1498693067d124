package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ActionBookActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NewsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SellingBookActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.ChoicePagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventActionBookAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookNews;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchHot;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceCompleted;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellingChoice;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ChoiceFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.choice.CartoonFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.choice.MaleFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J6: the bookstore tab shows the male channel from the server (banner, nav icons, editor's picks,
 * heavy push, book lists, completed books, hot words), its cartoon tab turns to the cartoon page, and
 * its "more" links open the new-book,
 * recommendation and book-list screens with their lists.
 */
@RunWith(RobolectricTestRunner.class)
public class J06BookstoreTest {

    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void bookstoreTabAndItsMoreLists() throws Exception {
        JobTestSupport.server();
        // A user who picked the male channel on first launch.
        SharedPrefsUtil.putValue("first_enter", false);
        SharedPrefsUtil.putValue("sex", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        events.await(EventBookChoice.class);
        JobTestSupport.waitUntil("completed and hot lists", () ->
                events.first(EventSellChoiceCompleted.class) != null && events.first(EventSearchHot.class) != null);

        ChoiceFragment choice = (ChoiceFragment) main.getSupportFragmentManager().getFragments().get(0);
        MaleFragment male = (MaleFragment) choice.getChildFragmentManager().getFragments().get(0);
        // Editor's picks lead with 星河剑主, the heavy push holds two books, the male channel two book lists.
        assertEquals("星河剑主", text(male, R.id.tv_book_city_book_name));
        assertEquals(2, count(male, R.id.rv_force_push));
        assertEquals(2 * 3 - 1, count(male, R.id.recyclerView_new));
        GridView nav = male.getView().findViewById(R.id.gv_choice_male);
        assertEquals(5, nav.getAdapter().getCount());
        // Completed male books: 都市修真录 and 剑来天外.
        assertEquals(2, count(male, R.id.rv_completed));
        // The hot-word row starts at the most read book.
        RecyclerView hot = male.getView().findViewById(R.id.rv_all_search);
        assertEquals("星河剑主", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_limit_exemption_name)).getText().toString());
        // The cartoon tab turns the pager to the cartoon page.
        choice.getView().findViewById(R.id.rb_cartoon).performClick();
        ViewPager pages = choice.getView().findViewById(R.id.vp_fragment_choice);
        assertEquals(CartoonFragment.class, ((ChoicePagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getClass());

        // Nav icon 2 opens the male new books, newest first.
        nav.performItemClick(null, 2, 2);
        NewsActivity news = follow(main, NewsActivity.class);
        events.await(EventBookNews.class);
        assertEquals("男生新书", ((TextView) news.findViewById(R.id.tv_title_view_name)).getText().toString());
        assertEquals(3 + 1, ((RecyclerView) news.findViewById(R.id.rv_news)).getAdapter().getItemCount());

        // The editor's picks header opens the whole recommendation list.
        male.getView().findViewById(R.id.ll_sell_choice).performClick();
        SellingBookActivity selling = follow(main, SellingBookActivity.class);
        assertEquals("3", events.await(EventSellingChoice.class).getSellingChoiceAll().getCount());
        assertEquals(3 + 1, ((RecyclerView) selling.findViewById(R.id.rv_selling)).getAdapter().getItemCount());

        // The second book list's header (row 3: header, grid, footer per list) opens that list's books.
        RecyclerView lists = male.getView().findViewById(R.id.recyclerView_new);
        lists.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_action_header).performClick();
        ActionBookActivity action = follow(main, ActionBookActivity.class);
        assertEquals("都市修真录", events.await(EventActionBookAll.class).getList().get(0).getAlbum_name());
        assertEquals("都市奇遇", ((TextView) action.findViewById(R.id.tv_title_view_name)).getText().toString());
    }

    private static String text(MaleFragment male, int id) {
        return ((TextView) male.getView().findViewById(id)).getText().toString();
    }

    private static int count(MaleFragment male, int id) {
        return ((RecyclerView) male.getView().findViewById(id)).getAdapter().getItemCount();
    }

    /** Starts the screen the app just asked for, with the app's own intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
