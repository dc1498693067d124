/*
 * Covers the author and book pages against the StubServer. The first test opens
 * AuthorDetailsActivity by author_id and checks the author's name, intro, counts and book list. It
 * then follows the fans button into FansAuthorActivity and checks its top row. The second opens
 * NovelDetailsActivity for book 101 and awaits two replies, the author's other books and what the
 * book's readers also read, then checks both lists. The shared Events is closed after each test.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static com.mireza.yuefu.novel_sixty_seven_k.jobs.J13CommentsTest.rowText;
import static com.mireza.yuefu.novel_sixty_seven_k.jobs.J13CommentsTest.text;
import static com.mireza.yuefu.novel_sixty_seven_k.jobs.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.AuthorDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.FansAuthorActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAuthorDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAuthorOther;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookAllRead;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFansListAuthor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J27: the author page shows the author, his books and fans, and opens the author's fans list; a
 * book's page lists the author's other books and what its readers also read.
 */
@RunWith(RobolectricTestRunner.class)
public class J27AuthorTest {

    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void authorPageShowsHisBooksAndOpensHisFans() throws Exception {
        JobTestSupport.server();
        // The author_id extra is passed exactly as the server keys it, "a林远".
        Intent intent = new Intent(ReaderApplication.getsInstance(), AuthorDetailsActivity.class).putExtra("author_id", "a林远");
        AuthorDetailsActivity author = Robolectric.buildActivity(AuthorDetailsActivity.class, intent).setup().get();
        events.await(EventAuthorDetails.class);
        assertEquals("林远", text(author, R.id.tv_book_name));
        assertEquals("擅长玄幻与仙侠。", text(author, R.id.tv_intro));
        assertEquals("2粉丝", text(author, R.id.tv_fans_count));
        assertEquals("25.86", text(author, R.id.tv_serialize_count));
        // The author list holds two items and no footer.
        assertEquals(2, ((RecyclerView) author.findViewById(R.id.rv_comment)).getAdapter().getItemCount());

        // The fans button starts FansAuthorActivity; its intent is checked before the activity is
        // built.
        author.findViewById(R.id.ll_user_dis).performClick();
        Intent next = shadowOf(author).getNextStartedActivity();
        assertEquals(FansAuthorActivity.class.getName(), next.getComponent().getClassName());
        FansAuthorActivity fans = Robolectric.buildActivity(FansAuthorActivity.class, next).setup().get();
        assertEquals(2, events.await(EventFansListAuthor.class).getList().size());
        RecyclerView list = fans.findViewById(R.id.rv_fans);
        // Row 1 is the first fan after the header; the test waits for it to bind and show 书友一号,
        // whose count is 110.
        waitUntil("the first fan", () -> "书友一号".equals(rowText(list, 1, R.id.tv_fans_bottom_name)));
        assertEquals("110", rowText(list, 1, R.id.tv_fans_bottom_count));
    }

    @Test
    public void bookPageListsTheAuthorsOtherBooksAndWhatItsReadersRead() throws Exception {
        JobTestSupport.server();
        Intent intent = new Intent(ReaderApplication.getsInstance(), NovelDetailsActivity.class).putExtra("id", "101");
        NovelDetailsActivity book = Robolectric.buildActivity(NovelDetailsActivity.class, intent).setup().get();
        assertEquals(1, events.await(EventAuthorOther.class).getList().size());
        // The three also-read books come from the shelf and history of book 101's reader.
        assertEquals("the shelf and history of book 101's reader", 3, events.await(EventBookAllRead.class).getList().size());
        RecyclerView other = book.findViewById(R.id.rv_author_other);
        // The adapter may still be null or empty when the event arrives, so the test waits until
        // it holds the single other book.
        waitUntil("the other book", () -> other.getAdapter() != null && other.getAdapter().getItemCount() == 1);
        assertEquals(3, ((RecyclerView) book.findViewById(R.id.rv_other_read)).getAdapter().getItemCount());
    }
}
