/*
 * Opens the reader on book 101 at a paid chapter and follows it to the buy screen, whose intent is
 * caught from Robolectric's record and built by hand. The purchase is tried first as user 2, who
 * lacks the balance, then as user 1. Each result is checked against user 1's money in the stub
 * store. Once the buy screen finishes, the reader shows the bought chapter, waited for with
 * J14ReadingTest's helpers.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.BuyChapterActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.Read.ReadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBuyChapterIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J15: opening a paid chapter asks to buy it; buying spends the balance (refused without enough) and the chapter opens. */
@RunWith(RobolectricTestRunner.class)
public class J15BuyChapterTest {

    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void tearDown() {
        events.close();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void paidChapterIsBoughtWithTheBalance() throws Exception {
        StubServer server = JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        BookDetailsTest book = new BookDetailsTest();
        book.setId("101");
        book.setAlbum_name("星河剑主");
        // As the catalogue opens a chapter: chapter 4 (index 3) costs 10 yuebi.
        Intent open = new Intent(ReaderApplication.getsInstance(), ReadActivity.class)
                .putExtra(ReadActivity.M_BOOKID, "101")
                .putExtra(ReadActivity.CHAPTER_NUM, "3")
                .putExtra(ReadActivity.EXTRA_COLL_BOOK, book);
        ActivityController<ReadActivity> controller = Robolectric.buildActivity(ReadActivity.class, open).setup();
        ReadActivity reader = controller.get();
        // A one-slot array lets the lambda keep the intent: getNextStartedActivity removes it from
        // the queue, so it must be stored on the poll that first finds it.
        Intent[] buy = new Intent[1];
        JobTestSupport.waitUntil("the buy screen", () -> (buy[0] = shadowOf(reader).getNextStartedActivity()) != null);
        assertEquals(BuyChapterActivity.class.getName(), buy[0].getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(BuyChapterActivity.class, buy[0]).setup().get();
        assertEquals("第4章 变故", ((TextView) screen.findViewById(R.id.tv_buy_top_chapter_name)).getText().toString());
        assertEquals("10", ((TextView) screen.findViewById(R.id.tv_buy_price)).getText().toString());
        // The total shows 50, matching the money in user 1's record that is checked below.
        assertEquals("50", ((TextView) screen.findViewById(R.id.tv_total_price)).getText().toString());

        // A user without the balance is refused and nothing is spent.
        SharedPrefsUtil.putValue("uid", "2");
        // With uid switched to 2, the purchase goes out as user 2, whose balance falls short.
        screen.findViewById(R.id.bt_buy).performClick();
        events.await(EventBuyChapterIOE.class);
        // On refusal the buy screen stays open, and user 1's 50 is untouched.
        assertFalse(screen.isFinishing());
        assertEquals("50", server.store.user("1").getString("money"));

        SharedPrefsUtil.putValue("uid", "1");
        screen.findViewById(R.id.bt_buy).performClick();
        JobTestSupport.waitUntil("bought", screen::isFinishing);
        // 50 less the chapter's price of 10 leaves 40.
        assertEquals("40", server.store.user("1").getString("money"));
        // Once the chapter is bought, the reader loads chapter 4 itself, and its page holds the
        // chapter's first paragraph.
        J14ReadingTest.awaitPages(reader, "第4章 变故");
        assertTrue(String.join("", J14ReadingTest.loader(reader).getmCurPage().getLines()).contains("第4章·第1段"));
        controller.destroy();
    }
}
