/*
 * Exercises the comment screens against the stub server, checking each post, reply, like and
 * delete both on screen and in the server's comments store. openComments starts
 * CommentDetailsActivity on book 101. Activities that the screens start are read from
 * Robolectric's recorded intents and built by hand. Each test waits on the EventBus event a load
 * or post fires before reading views. The package-visible helpers row and rowText are also used by
 * J12BookDetailsTest; row forces a layout, and rowText yields null while a row is missing, which
 * suits polling.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static com.mireza.yuefu.novel_sixty_seven_k.jobs.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.CommentDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.CommentReplayActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCommentReplay;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMyComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMyCommentDel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J13: a book's comments list, a new comment with an emoticon, a reply and a like in its thread,
 * and the user's own comments with a delete; without a login nothing is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class J13CommentsTest {

    /**
     * Collects EventBus events for the test; first returns null when no event of a class arrived,
     * as the no-login test relies on.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void commentWithEmoticonThenReplyAndLikeInItsThread() throws Exception {
        StubServer server = JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        CommentDetailsActivity details = openComments();
        events.await(EventBookDetailsComment.class);
        assertEquals("12", text(details, R.id.tv_comment));
        RecyclerView list = details.findViewById(R.id.rv_active);
        // The count reads 12 but the list holds one page of 10 comments plus a footer row, which
        // gives 11.
        assertEquals("a page of 10 and the footer", 11, list.getAdapter().getItemCount());

        ((GridView) details.findViewById(R.id.emotionbar_gv_display)).performItemClick(null, 0, 0);
        ((EditText) details.findViewById(R.id.et_input)).append("好看");
        // The first emoticon plus the appended text form the content [微笑]好看, the string searched
        // for in the store below.
        details.findViewById(R.id.btn_send).performClick();
        events.await(EventAddComment.class);
        // Polled because the count changes only after the add event, going from 12 to 13.
        waitUntil("the count to rise", () -> "13".equals(text(details, R.id.tv_comment)));
        JSONObject added = server.store.find("comments", "content", "[微笑]好看");
        // The stored comment carries the uid set at the start of the test.
        assertEquals("1", added.getString("uid"));

        // The list reloads with the new comment on top; tapping it opens its thread.
        waitUntil("the new comment on top", () -> "[微笑]好看".equals(rowText(list, 0, R.id.tv_comment_details)));
        row(list, 0).findViewById(R.id.ll_comment_root).performClick();
        // The tap only records a start intent; the thread screen is then built from it.
        Intent thread = shadowOf(details).getNextStartedActivity();
        assertEquals(CommentReplayActivity.class.getName(), thread.getComponent().getClassName());
        CommentReplayActivity replay = Robolectric.buildActivity(CommentReplayActivity.class, thread).setup().get();
        events.await(EventCommentReplay.class);
        RecyclerView replies = replay.findViewById(R.id.rv_context_menu);
        waitUntil("the thread's head", () -> "[微笑]好看".equals(rowText(replies, 0, R.id.tv_comment_details)));

        ((EditText) replay.findViewById(R.id.et_input)).setText("同意");
        replay.findViewById(R.id.btn_send).performClick();
        // Polls the store directly, since no event is awaited for the reply.
        waitUntil("the reply", () -> server.store.find("comments", "content", "同意") != null);
        JSONObject reply = server.store.find("comments", "content", "同意");
        // to_id of the reply holds the head comment's id.
        assertEquals(added.getString("id"), reply.getString("to_id"));
        // The head stays at row 0 and the reply follows it at row 1.
        waitUntil("the reply listed", () -> "同意".equals(rowText(replies, 1, R.id.tv_comment_details)));

        row(replies, 0).findViewById(R.id.ll_comment_zan).performClick();
        // Advances the main looper's clock by 600 ms so that work the like tap posts with a delay
        // can run before polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Reads likes from the same JSON object that find returned earlier, waiting for user 1's
        // id in it.
        waitUntil("the like", () -> added.getJSONArray("likes").contains("1"));
    }

    @Test
    public void myCommentsListsThemAndDeletesTheChosenOne() throws Exception {
        StubServer server = JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        // Position 2 opens the screen on the user's own comments, as the title asserted next
        // shows.
        Intent intent = new Intent(ReaderApplication.getsInstance(), MeDetailsActivity.class).putExtra("position", 2);
        MeDetailsActivity me = Robolectric.buildActivity(MeDetailsActivity.class, intent).setup().get();
        events.await(EventMyComment.class);
        assertEquals("我的书评(6)", text(me, R.id.tv_title_view_name));
        RecyclerView list = me.findViewById(R.id.rv_my_comment);
        waitUntil("the newest comment first", () -> "同感，强烈推荐[点赞]".equals(rowText(list, 0, R.id.tv_content)));

        // The steps run in this order: the title's right button, a tap on row 0, the bottom
        // delete, then the sure button in the confirmation popup.
        me.findViewById(R.id.tv_title_view_right).performClick();
        row(list, 0).findViewById(R.id.ll_root).performClick();
        me.findViewById(R.id.tv_bottom_delete).performClick();
        shadowOf(ReaderApplication.getsInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        events.await(EventMyCommentDel.class);
        assertNull(server.store.find("comments", "id", "13"));
        // The reload drops the title count from 6 to 5.
        waitUntil("the list reloaded", () -> "我的书评(5)".equals(text(me, R.id.tv_title_view_name)));
    }

    @Test
    public void withoutLoginOrTextNothingIsPosted() throws Exception {
        // No uid is stored in this test, which is the not-logged-in case.
        StubServer server = JobTestSupport.server();
        CommentDetailsActivity details = openComments();
        events.await(EventBookDetailsComment.class);
        EditText input = details.findViewById(R.id.et_input);

        input.setText("   ");
        details.findViewById(R.id.btn_send).performClick();
        // Text made only of spaces counts as empty and shows a toast instead of posting.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        input.setText("路过");
        details.findViewById(R.id.btn_send).performClick();
        // Real text without a login starts LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After 300 ms of looper time the store still holds its 16 comments and no add event was
        // seen, so nothing was posted.
        assertEquals(16, server.store.list("comments").size());
        assertNull(events.first(EventAddComment.class));
    }

    @Test
    public void touchOutsideTheInputHidesTheKeyboard() throws Exception {
        JobTestSupport.server();
        CommentDetailsActivity details = openComments();
        events.await(EventBookDetailsComment.class);
        EditText input = details.findViewById(R.id.et_input);
        InputMethodManager keyboard = (InputMethodManager) details.getSystemService(Context.INPUT_METHOD_SERVICE);

        JobTestSupport.tap(input);
        assertTrue("the keyboard opens on the input", shadowOf(keyboard).isSoftInputVisible());
        JobTestSupport.tap(details.findViewById(R.id.tv_book_name));
        assertFalse("the keyboard closes on a touch outside", shadowOf(keyboard).isSoftInputVisible());
        assertFalse(input.hasFocus());
    }

    private CommentDetailsActivity openComments() {
        // The screen gets book id 101 and a BookDetails with only the store, download and click
        // counts set.
        BookDetails book = new BookDetails();
        book.setStore("7");
        book.setDownnum("3");
        book.setClicks_all("5000");
        Intent intent = new Intent(ReaderApplication.getsInstance(), CommentDetailsActivity.class)
                .putExtra("bookId", "101").putExtra("bookDetail", book);
        return Robolectric.buildActivity(CommentDetailsActivity.class, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The list's row at position, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        // An exact 720 by 4000 measure and a layout bind as many rows as fit; without them the
        // RecyclerView has no child views and no holder is found.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Null when that position is not laid out, for example past the end of the list.
        return row == null ? null : row.itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        // Checks the row for null before looking up the view, so callers comparing with "x".equals
        // get false and keep waiting instead of hitting a NullPointerException.
        TextView text = row(list, position) == null ? null : row(list, position).findViewById(id);
        return text == null ? null : text.getText().toString();
    }
}
