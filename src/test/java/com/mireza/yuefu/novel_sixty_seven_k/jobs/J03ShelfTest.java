/*
 * Robolectric tests drive the shelf screens against a stub server and check both what the rows
 * show and the shelf list the server stores for user 1. Each test starts the server through
 * JobTestSupport, sets the uid preference to "1", builds a screen and clicks it like a user would.
 * It then polls with waitUntil until the rows or the server's store reach the expected state. The
 * helpers names, row and text read the RecyclerView by adapter position. shelfOf reads the stored
 * ids, so UI and server state are compared in the same test.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.Read.ReadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRemoveFromShelf;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.EventVoiceDetails;
import com.mireza.yuefu.novel_sixty_seven_k.voice.EventVoiceMainAll;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceDetailsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * J3: the shelf tab shows the user's books from the server with the shelf ad first, the notice
 * and the recommended book, as a list or a wall; opening a book moves it to the front on the server; removing one
 * takes it off the server's shelf; bulk manage removes every selected book in one call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J03ShelfTest {

    /** The shelf ad, then user 1's books in the server's order. */
    private static final List<String> SHELF = Arrays.asList("凤栖梧桐", "星河剑主", "长安月下");

    /**
     * Records the bus events that the tests await; close() shuts it after every test.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void shelfShowsBooksPinsTheOpenedOneAndRemovesOne() throws Exception {
        // The stub server's store is what shelfOf reads, and uid "1" picks the user whose shelf it
        // returns.
        StubServer server = JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        // With first_enter false the main screen opens as on a later start.
        SharedPrefsUtil.putValue("first_enter", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_shelf)).performClick();
        // The list must equal SHELF exactly, ad row first; names idles the main looper on each
        // poll so binding can finish.
        JobTestSupport.waitUntil("the shelf with its ad", () -> names(main.findViewById(R.id.rv_shelf_inter), R.id.tv_shelf_book_name).equals(SHELF));
        RecyclerView shelf = main.findViewById(R.id.rv_shelf_inter);
        assertEquals("【公告】书架新功能上线", text(main, R.id.tv_notice_content));
        assertEquals("都市修真录", text(main, R.id.recommend_book_name));
        // The wall mode shows the same books as covers, three a row; then back to the list.
        main.findViewById(R.id.iv_more).performClick();
        JobTestSupport.waitUntil("the wall", () -> names(shelf, R.id.tv_wall_name).equals(SHELF));
        // The wall's grid lays the covers three to a row.
        assertEquals(3, ((GridLayoutManager) shelf.getLayoutManager()).getSpanCount());
        main.findViewById(R.id.iv_more).performClick();
        JobTestSupport.waitUntil("the list", () -> names(shelf, R.id.tv_shelf_book_name).equals(SHELF));

        // Opening 长安月下 starts the reader and puts the book first on the server's shelf.
        row(shelf, 2).findViewById(R.id.ll_item_root).performClick();
        // Only the start intent is recorded here; the reader itself is never built in this test.
        assertEquals(ReadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The server updates asynchronously, so the test polls until the opened book's id "103"
        // leads the stored order.
        JobTestSupport.waitUntil("the new order", () -> shelfOf(server).equals(Arrays.asList("103", "101")));

        // Removing 星河剑主 asks first, then takes it off the shelf.
        row(shelf, 1).findViewById(R.id.tv_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        // The store is read only after the removal event arrives, so the assertion sees the
        // finished request.
        events.await(EventRemoveFromShelf.class);
        assertEquals(Arrays.asList("103"), shelfOf(server));
        JobTestSupport.waitUntil("the shelf without it", () -> names(shelf, R.id.tv_shelf_book_name).equals(Arrays.asList("凤栖梧桐", "长安月下")));
    }

    @Test
    public void bulkManageRemovesAllSelectedBooks() throws Exception {
        StubServer server = JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        MeDetailsActivity manage = Robolectric.buildActivity(MeDetailsActivity.class,
                new Intent().putExtra("position", 9)).setup().get();
        RecyclerView shelf = manage.findViewById(R.id.rv_shelf_inter);
        JobTestSupport.waitUntil("the shelf", () -> shelf.getAdapter() != null && shelf.getAdapter().getItemCount() == 2 + 1);

        manage.findViewById(R.id.tv_bottom_selected_all).performClick();
        // Select-all marks both books, and the counter reads 2.
        assertEquals("已选择: 2", text(manage, R.id.tv_bottom_selected_count));
        manage.findViewById(R.id.tv_bottom_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        events.await(EventRemoveFromShelf.class);
        assertEquals(new ArrayList<>(), shelfOf(server));
        // With every book removed, only the footer row is left.
        assertEquals(1, shelf.getAdapter().getItemCount());
    }

    @Test
    public void anAudiobookAddedFromItsDetailsOpensThemAndOnlyItWearsTheMark() throws Exception {
        StubServer server = JobTestSupport.server();
        // User 1 keeps ten novels with new chapters.
        JSONArray shelfIds = new JSONArray();
        // The ids built here run "901" to "909" and then "9010", because i is appended to the text
        // "90".
        for (int i = 1; i <= 10; i++) {
            // Each novel starts from book 103's fields, so it has new chapters; only id and
            // album_name are replaced.
            JSONObject novel = (JSONObject) server.store.book("103").clone();
            novel.fluentPut("id", "90" + i).fluentPut("album_name", "小说" + i);
            server.store.list("books").add(novel);
            shelfIds.add("90" + i);
        }
        // The user's shelf is set to exactly these ten ids.
        server.store.user("1").put("shelf", shelfIds);
        SharedPrefsUtil.putValue("uid", "1");
        SharedPrefsUtil.putValue("first_enter", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // 夜半故事会, the audiobook tab's first hot book, is added from its audiobook details.
        ((RadioButton) main.findViewById(R.id.rb_voice)).performClick();
        events.await(EventVoiceMainAll.class);
        RecyclerView sections = main.findViewById(R.id.rv_main);
        // The first section's inner list rv1 must have a bound child before the click below can
        // reach it.
        JobTestSupport.waitUntil("sections", () -> sections.getChildCount() > 0
                && ((RecyclerView) sections.getChildAt(0).findViewById(R.id.rv1)).getChildCount() > 0);
        ((RecyclerView) sections.getChildAt(0).findViewById(R.id.rv1)).getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VoiceDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The details screen is built from the app's own intent, so it receives the book id the
        // app chose.
        VoiceDetailsActivity details = Robolectric.buildActivity(VoiceDetailsActivity.class, open).setup().get();
        events.await(EventVoiceDetails.class);
        JobTestSupport.tap(details.findViewById(R.id.ll_voice_add_shelf));
        // Adding puts "106" at the front of the stored shelf.
        JobTestSupport.waitUntil("added", () -> "106".equals(shelfOf(server).get(0)));

        ((RadioButton) main.findViewById(R.id.rb_shelf)).performClick();
        // 1 + 11 is the ad plus the ten novels plus the added audiobook.
        JobTestSupport.waitUntil("the shelf", () -> names(main.findViewById(R.id.rv_shelf_inter), R.id.tv_shelf_book_name).size() == 1 + 11);
        RecyclerView shelf = main.findViewById(R.id.rv_shelf_inter);

        // Rows that scroll away are bound to other books: only the audiobook wears its mark.
        for (int down = 1; down >= -1; down -= 2) {
            while (shelf.canScrollVertically(down)) {
                shelf.scrollBy(0, down * 300);
                assertMarks(shelf, R.id.tv_shelf_book_name, R.id.iv_voice_type_modle);
            }
        }

        // Its row and its 详情 open its audiobook details.
        row(shelf, 1).findViewById(R.id.ll_item_root).performClick();
        assertOpensAudiobook106(shadowOf(main).getNextStartedActivity());
        row(shelf, 1).findViewById(R.id.tv_noveldetail).performClick();
        assertOpensAudiobook106(shadowOf(main).getNextStartedActivity());

        // On the wall the audiobook mark and the new-chapter dot are drawn over the covers.
        main.findViewById(R.id.iv_more).performClick();
        // Polls until the wall has rebound row 1 to the audiobook's cover.
        JobTestSupport.waitUntil("the wall", () -> "夜半故事会".equals(((TextView) row(shelf, 1).findViewById(R.id.tv_wall_name)).getText().toString()));
        assertMarks(shelf, R.id.tv_wall_name, R.id.iv_voice_type);
        JobTestSupport.assertDrawnOnTop(row(shelf, 1).findViewById(R.id.iv_voice_type));
        // Row 2 is one of the novels, which all have new chapters and so show the unread dot.
        JobTestSupport.assertDrawnOnTop(row(shelf, 2).findViewById(R.id.ivUnReadDot));
    }

    private static void assertOpensAudiobook106(Intent open) {
        assertEquals(VoiceDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("106", open.getStringExtra("BOOKID"));
    }

    /** Each shown book row's audiobook mark is visible exactly when the row is 夜半故事会. */
    private static void assertMarks(RecyclerView shelf, int nameId, int markId) {
        // Idling 50 ms lets pending layout after a scroll settle before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (int i = 0; i < shelf.getChildCount(); i++) {
            TextView name = shelf.getChildAt(i).findViewById(nameId);
            // A null name means the child has no name view, as with the footer; the ad row 凤栖梧桐 is
            // skipped.
            if (name != null && !"凤栖梧桐".equals(name.getText().toString())) {
                // The row's name is the failure message; the mark must be visible exactly when the
                // name is 夜半故事会.
                assertEquals(name.getText().toString(), "夜半故事会".equals(name.getText().toString()),
                        shelf.getChildAt(i).findViewById(markId).getVisibility() == View.VISIBLE);
            }
        }
    }

    private static List<String> shelfOf(StubServer server) {
        // Returns user 1's stored shelf ids as strings, in the stored order.
        return server.store.user("1").getJSONArray("shelf").toJavaList(String.class);
    }

    /** The names the shelf's rows show, footer left out. */
    private static List<String> names(RecyclerView shelf, int nameId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> names = new ArrayList<>();
        // A null list or adapter gives an empty list, and stopping at count - 1 leaves out the
        // footer.
        for (int i = 0; shelf != null && shelf.getAdapter() != null && i < shelf.getAdapter().getItemCount() - 1; i++) {
            View row = row(shelf, i);
            // A position with no bound row adds null, so the comparison fails and waitUntil keeps
            // polling.
            names.add(row == null ? null : ((TextView) row.findViewById(nameId)).getText().toString());
        }
        return names;
    }

    private static View row(RecyclerView shelf, int position) {
        // Positions not laid out on screen have no holder, and for them the method returns null.
        RecyclerView.ViewHolder holder = shelf.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
