/*
 * Drives the book details screen for books 102 and 103 against the stub server from
 * JobTestSupport, waiting on the EventBus events each load posts before reading any view. The
 * first test checks the details text, the lists and the ad. It then adds the book to the shelf and
 * confirms that in the server's store, opens the share popup, and starts the catalogue from the
 * intent the screen records, checking its first row. The second test follows a guess-you-like row
 * from book 103 to 101 and checks that the comments reload on the same screen.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelContentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddToShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAuthorOther;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookAllRead;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventNovelContent;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12: a book's details, guess-you-like and the author's other books, the ad, adding to the shelf, sharing and the catalogue. */
@RunWith(RobolectricTestRunner.class)
public class J12BookDetailsTest {

    /**
     * One event collector per test instance; each test awaits event classes on it, and tearDown
     * closes it.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void tearDown() {
        events.close();
        // Sticky events stay on the default bus across tests, so they are cleared here to keep one
        // test's loaded data out of the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void detailsShelfShareAndCatalogue() throws Exception {
        StubServer server = JobTestSupport.server();
        // Runs the screen as user 1: the shelf check below reads that user's record, and the
        // guess-you-like list is built from that reader's books.
        SharedPrefsUtil.putValue("uid", "1");
        NovelDetailsActivity details = Robolectric.buildActivity(NovelDetailsActivity.class,
                NovelDetailsActivity.createIntent(ReaderApplication.getsInstance(), "102")).setup().get();
        events.await(EventBookDetails.class);
        events.await(EventBookAllRead.class);
        events.await(EventAuthorOther.class);
        events.await(EventBookDetailsAdSuccess.class);
        // adapterCount returns -1 until an adapter is attached, so this waits for the author list
        // to be set up at all. That lets the next lines tell an empty list (0) from one not yet
        // shown.
        JobTestSupport.waitUntil("lists shown", () -> adapterCount(details, R.id.rv_author_other) >= 0);

        assertEquals("都市修真录", text(details, R.id.tv_book_name1));
        assertEquals("连载至5章", text(details, R.id.tv_how_much_chapter));
        assertEquals("第5章 归来", text(details, R.id.tv_news));
        assertEquals("都市 · 精品 · 12.31万字 · 完结", text(details, R.id.tv_book_type));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_add_to_shelf_cancel).getVisibility());
        // Guess-you-like: the books its reader (user 1) also keeps; the author (陈默) has no other book.
        assertEquals(2, adapterCount(details, R.id.rv_other_read));
        assertEquals(0, adapterCount(details, R.id.rv_author_other));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_ad).getVisibility());
        assertEquals("长安月下", text(details, R.id.tv_ad_book_details1));

        details.findViewById(R.id.fm_add_to_shelf).performClick();
        events.await(EventAddToShelf.class);
        // Checks the server side, not only the UI: book 102 must now be in user 1's shelf array in
        // the stub store.
        assertTrue(server.store.user("1").getJSONArray("shelf").contains("102"));
        // After the add event, the shelf control switches from the cancel layout checked above to
        // ll_add_to_shelf.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_add_to_shelf).getVisibility());

        details.findViewById(R.id.iv_more).performClick();
        // Popup windows are tracked on the application shadow, so the latest one is the sheet that
        // the more button opened.
        assertTrue("share sheet shown",
                shadowOf(ReaderApplication.getsInstance()).getLatestPopupWindow().isShowing());

        // The latest-chapter row opens the catalogue newest first.
        details.findViewById(R.id.ll_news).performClick();
        // Robolectric records the started intent instead of launching it, so the catalogue is
        // built from that intent by hand on the next line.
        Intent catalogue = shadowOf(details).getNextStartedActivity();
        assertEquals(NovelContentActivity.class.getName(), catalogue.getComponent().getClassName());
        NovelContentActivity content = Robolectric.buildActivity(NovelContentActivity.class, catalogue).setup().get();
        events.await(EventNovelContent.class);
        RecyclerView list = content.findViewById(R.id.rv_novel_content);
        // Five chapters and the footer.
        JobTestSupport.waitUntil("catalogue", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // Without a measure and layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition finds nothing. Chapter 5 in row 0 shows the list runs
        // newest first.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content_title);
        assertEquals("第5章 归来", first.getText().toString());
    }

    @Test
    public void aGuessYouLikeBookShowsItsOwnComments() throws Exception {
        JobTestSupport.server();
        NovelDetailsActivity details = Robolectric.buildActivity(NovelDetailsActivity.class,
                NovelDetailsActivity.createIntent(ReaderApplication.getsInstance(), "103")).setup().get();
        events.await(EventBookDetails.class);
        events.await(EventBookAllRead.class);
        RecyclerView comments = details.findViewById(R.id.rv_comment);
        RecyclerView otherRead = details.findViewById(R.id.rv_other_read);
        JobTestSupport.waitUntil("book 103's comment", () -> "文字温柔，故事动人[害羞]".equals(J13CommentsTest.rowText(comments, 0, R.id.tv_comment_details)));
        assertEquals("全部共1条评论", text(details, R.id.tv_bottom));

        // Its readers also read 星河剑主 (101), first in the list; tapping it reloads this screen.
        JobTestSupport.waitUntil("guess-you-like", () -> adapterCount(details, R.id.rv_other_read) > 0);
        J13CommentsTest.row(otherRead, 0).findViewById(R.id.ll_root).performClick();
        // The same activity reloads in place, so the views fetched above are reused and the title
        // is polled until the reload lands.
        JobTestSupport.waitUntil("book 101 shown", () -> "星河剑主".equals(text(details, R.id.tv_book_name1)));
        // Book 101 has 12 comments in all, against the 1 that book 103 showed before the tap.
        assertEquals("全部共12条评论", text(details, R.id.tv_bottom));
        assertEquals("这本是今年读过最好的玄幻。", J13CommentsTest.rowText(comments, 0, R.id.tv_comment_details));
        // The details screen lists three of them.
        assertEquals(3, comments.getAdapter().getItemCount());
    }

    private static String text(NovelDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int adapterCount(NovelDetailsActivity activity, int id) {
        RecyclerView view = activity.findViewById(id);
        // -1 marks a list with no adapter yet, as distinct from an empty one.
        return view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }
}
