/*
 * Exercises tipping, tickets, the fans list and grading against the StubServer. The first test
 * calls NovelModel directly and reads the user and book records in the store after each reply
 * event, then opens FansBookActivity and checks the ranked rows. The second builds GradeActivity
 * from a hand-made BookDetails and checks that a send without a star is refused, while a send with
 * one stores a grade and finishes the screen. The shared Events is closed after each test.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static com.mireza.yuefu.novel_sixty_seven_k.jobs.J13CommentsTest.rowText;
import static com.mireza.yuefu.novel_sixty_seven_k.jobs.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.FansBookActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.GradeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFansList;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGrade;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGradeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRewardGift;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRewardGiftIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRewardGiftList;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRewardRecIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRewardYp;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RewardAll;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J26: a tip with a gift spends the user's balance (refused beyond it), tickets are spent the same
 * way, the book's fans list ranks the tippers, and a grade needs a star before it is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class J26RewardsFansTest {

    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void tipsAndTicketsSpendWhatTheUserHasAndTheFansListRanksTippers() throws Exception {
        StubServer server = JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        // user and book are the store's own records, so each assert after an event sees what the
        // server changed.
        JSONObject user = server.store.user("1");
        JSONObject book = server.store.book("101");

        // No screen of the app offers the gifts yet; the model's calls are what it would send.
        NovelModel.getInstance().loadGiftData();
        // The gift list reports a balance of "50" and four gifts.
        RewardAll gifts = events.await(EventRewardGiftList.class).getRewardAll();
        assertEquals("50", gifts.getCoin());
        assertEquals(4, gifts.getList().size());
        // A 100 charge exceeds the 50 balance, so the server answers with the error event and
        // money stays at "50".
        NovelModel.getInstance().rewardGift("101", "100", "3");
        events.await(EventRewardGiftIOE.class);
        assertEquals("50", user.getString("money"));
        // A 30 charge is accepted: 50 - 30 leaves "20".
        NovelModel.getInstance().rewardGift("101", "30", "2");
        events.await(EventRewardGift.class);
        assertEquals("20", user.getString("money"));

        // After one ticket, the book's fans_yp reads "81".
        NovelModel.getInstance().rewardYp("101", "1");
        events.await(EventRewardYp.class);
        assertEquals("81", book.getString("fans_yp"));
        // The 99 request is refused with the error event, and fans_rec still reads "60".
        NovelModel.getInstance().rewardRec("101", "99");
        events.await(EventRewardRecIOE.class);
        assertEquals("60", book.getString("fans_rec"));

        Intent intent = new Intent(ReaderApplication.getsInstance(), FansBookActivity.class).putExtra("bookId", "101");
        FansBookActivity fans = Robolectric.buildActivity(FansBookActivity.class, intent).setup().get();
        events.await(EventFansList.class);
        RecyclerView list = fans.findViewById(R.id.rv_fans);
        // The adapter wraps the rows in a header and a footer, so two fans give 4 items.
        assertEquals("header, two fans, footer", 4, list.getAdapter().getItemCount());
        // Rows bind after layout, so the test waits until row 1, the first after the header, shows
        // 书友一号. The counts then follow in falling order: 40, then 30.
        waitUntil("the first fan", () -> "书友一号".equals(rowText(list, 1, R.id.tv_fans_bottom_name)));
        assertEquals("40", rowText(list, 1, R.id.tv_fans_bottom_count));
        assertEquals("30", rowText(list, 2, R.id.tv_fans_bottom_count));
    }

    @Test
    public void gradeIsRefusedWithoutAStarThenSent() throws Exception {
        StubServer server = JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        // GradeActivity reads the book from the BookDetal extra; the shown grade "9.5" comes from
        // this object.
        BookDetails book = new BookDetails();
        book.setAlbum_name("星河剑主");
        book.setAlbum_info("少年持剑踏星河。");
        book.setWords_num("120000");
        book.setGrade("9.5");
        Intent intent = new Intent(ReaderApplication.getsInstance(), GradeActivity.class)
                .putExtra("BookDetal", book).putExtra("book_id", "101");
        GradeActivity grade = Robolectric.buildActivity(GradeActivity.class, intent).setup().get();
        assertEquals("9.5", J13CommentsTest.text(grade, R.id.tv_grade_book));

        // Sending with no star chosen raises EventGradeIOE with 请选择评分, and the screen stays open.
        grade.findViewById(R.id.send_grade).performClick();
        assertEquals("请选择评分", events.await(EventGradeIOE.class).getMsg());
        assertFalse(grade.isFinishing());

        // Choosing star 4 and sending stores the grade "8" in the store's first grades record for
        // album 101, and the screen finishes.
        grade.findViewById(R.id.grade_star_4).performClick();
        grade.findViewById(R.id.send_grade).performClick();
        events.await(EventGrade.class);
        assertTrue(grade.isFinishing());
        assertEquals("8", server.store.find("grades", "album_id", "101").getString("grade"));
    }
}
