/*
 * Drives MeDetailsActivity under Robolectric against the StubServer and checks the screens against
 * the server's store. The history test seeds one read with a real HTTP call, opens the history
 * page, then deletes one entry and then all of them. The bought test adds three purchases to the
 * store and walks the three bought tabs. Before any assertion, each step waits for the event bus
 * reply through JobTestSupport.Events. row() waits for RecyclerView to bind a holder before
 * reading it. The events are closed in finally, so close runs even when an assertion fails.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBought;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBoughtIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBrowseHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDeleteAllBrowseHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDeleteBrowseHistory;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.bought.CartoonBoughtFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.bought.NovelBoughtFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.bought.StoryTellingBoughtFragment;
import com.mireza.yuefu.novel_sixty_seven_k.server.Store;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J23: the reading history lists the books read (delete one, delete all); the bought books are listed by kind. */
@RunWith(RobolectricTestRunner.class)
public class J23HistoryBoughtTest {

    @Test
    public void historyListsTheBooksReadAndDeletesOneThenAll() throws Exception {
        StubServer server = JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        // Because fastjson's getJSONArray returns the array already held in the user record, this
        // is the store's own list, so later asserts see the server's deletions without a new
        // lookup.
        JSONArray history = server.store.user("1").getJSONArray("history");
        // Book 101 is read last (its first chapter, as the reader asks for it), and is on the
        // user's shelf; 102 was read before.
        String before = Store.now();
        // Sends a GET straight to the StubServer's read_book endpoint for chapter 1001 of book
        // 101. The response is closed only to release the connection; its body is not read.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + StubServer.PORT
                + "/book/read_book?uid=1&album_id=101&chapter_id=1001").build()).execute().close();
        String after = Store.now();
        JobTestSupport.Events events = new JobTestSupport.Events();
        try {
            // Position 1 opens the history page, whose data arrives as an EventBrowseHistory.
            MeDetailsActivity activity = launch(1);
            events.await(EventBrowseHistory.class);
            RecyclerView list = activity.findViewById(R.id.rv_browse);
            // The adapter counts a footer row, so n books give n + 1 items; two books give 3.
            assertEquals("two books and the footer", 3, list.getAdapter().getItemCount());
            View first = row(list, 0);
            assertEquals("星河剑主", ((TextView) first.findViewById(R.id.tv_browse_history_name)).getText().toString());
            String readAt = ((TextView) first.findViewById(R.id.tv_browse_history_time)).getText().toString();
            assertTrue("read at " + readAt, before.compareTo(readAt) <= 0 && readAt.compareTo(after) <= 0);
            assertEquals("on the shelf: remove shown", View.VISIBLE, first.findViewById(R.id.ll_browse_add_shelf2).getVisibility());
            // Row 1 is book 102, which is not on the shelf, so its add button shows instead of
            // remove.
            assertEquals("not on the shelf: add shown", View.VISIBLE, row(list, 1).findViewById(R.id.ll_browse_add_shelf1).getVisibility());

            // Deleting row 1 removes book 102, so the server's history holds only "101", and the
            // list falls from 3 items to 2.
            row(list, 1).findViewById(R.id.iv_browse_delete).performClick();
            events.await(EventDeleteBrowseHistory.class);
            assertEquals("[\"101\"]", history.toJSONString());
            assertEquals(2, list.getAdapter().getItemCount());

            // The right title button opens a confirm popup. Robolectric's shadow application
            // tracks the latest PopupWindow, so its tv_sure can be clicked to confirm delete-all.
            activity.findViewById(R.id.tv_title_view_right).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.tv_sure).performClick();
            events.await(EventDeleteAllBrowseHistory.class);
            // With the history empty, only the footer is left in the list.
            assertEquals(0, history.size());
            assertEquals("only the footer", 1, list.getAdapter().getItemCount());
        } finally {
            events.close();
        }
    }

    @Test
    public void boughtBooksAreListedByKind() throws Exception {
        StubServer server = JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        // A novel chapter (book 101) and two cartoon chapters (book 105), as the reader's buying keeps them.
        String[][] bought = {{"101", "1004"}, {"105", "1024"}, {"105", "1025"}};
        // Each pair is album_id then chapter_id. Each is stored as a spending record of uid 1 at
        // 10 yuebi, which is where the bought page reads purchases from.
        for (String[] purchase : bought) {
            server.store.list("spending").add(new JSONObject().fluentPut("uid", "1").fluentPut("album_id", purchase[0])
                    .fluentPut("chapter_id", purchase[1]).fluentPut("yuebi", "10").fluentPut("createtime", "2026-12-08 10:00:00"));
        }
        JobTestSupport.Events events = new JobTestSupport.Events();
        try {
            // Position 10 opens the bought page; its first tab loads novels, and the event reports
            // type "1".
            MeDetailsActivity activity = launch(10);
            assertEquals("1", events.await(EventBought.class).getType());
            assertEquals("星河剑主", name(tab(activity, NovelBoughtFragment.class)));

            // Clearing first stops await from returning the novel event already received.
            events.clear();
            activity.findViewById(R.id.rb_ranking_month).performClick();
            assertEquals("2", events.await(EventBought.class).getType());
            RecyclerView cartoons = tab(activity, CartoonBoughtFragment.class);
            assertEquals("龙骑少年", name(cartoons));
            // The two chapters bought from book 105 collapse into one row, which shows the chapter
            // count: 购入2章.
            assertEquals("购入2章", ((TextView) row(cartoons, 0).findViewById(R.id.tv_male_author)).getText().toString());

            // Nothing of the third kind was bought: the tab shows the empty list.
            activity.findViewById(R.id.rb_ranking_total).performClick();
            // With no purchase of this kind, the server answers with the error event and its 暂无数据
            // message instead of a list.
            assertEquals("暂无数据", events.await(EventBoughtIOE.class).getMsg());
            assertEquals("only the footer", 1, tab(activity, StoryTellingBoughtFragment.class).getAdapter().getItemCount());
        } finally {
            events.close();
        }
    }

    private static MeDetailsActivity launch(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeDetailsActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(MeDetailsActivity.class, intent).setup().get();
    }

    /** The list of the bought tab of type, inside the bought page. */
    private static RecyclerView tab(MeDetailsActivity activity, Class<? extends Fragment> type) {
        // The bought tabs are child fragments of a page fragment, so two levels are searched and
        // the first fragment of the type wins. All three tab types use the same list id.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(tab)) {
                    return tab.getView().findViewById(R.id.rv_bought_novel);
                }
            }
        }
        // Reached when no page hosts a tab of the type yet.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Requires exactly one book plus the footer before it reads the first row's title.
     */
    private static String name(RecyclerView list) {
        assertEquals("one book and the footer", 2, list.getAdapter().getItemCount());
        return ((TextView) row(list, 0).findViewById(R.id.tv_male_book_name)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null until layout binds the row, so the holder is
     * read only after waitUntil sees it.
     */
    private static View row(RecyclerView list, int position) {
        JobTestSupport.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
