/*
 * Opens the reader on book 107 through J14ReadingTest's helpers, starts reading aloud, and drives
 * time forward on the main looper instead of waiting in real time. The first test picks the
 * end-of-chapter timer and checks that playback halts on the chapter's last page with its control
 * bar hidden. The second picks a 15-minute timer, closes the reader and lets the time run out,
 * checking only that nothing is raised.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.Read.ReadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageLoader;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J16: the reader reads the chapter aloud page by page; the "end of chapter" timer stops it on the chapter's last page. */
@RunWith(RobolectricTestRunner.class)
public class J16ListeningTest {

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void readsAloudUntilTheChapterEnds() throws Exception {
        JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        ActivityController<ReadActivity> controller = J14ReadingTest.openReader("107", "剑来天外");
        ReadActivity reader = controller.get();
        J14ReadingTest.awaitPages(reader, "第1章 初入江湖");
        PageLoader loader = J14ReadingTest.loader(reader);
        // Zero-based index of the last page: a chapter laid out on 3 pages gives 2.
        int lastPage = loader.getmCurPageList().size() - 1;
        assertTrue("the chapter has more than one page", lastPage > 0);

        reader.findViewById(R.id.ll_iv_tingshu).performClick();
        Dialog listening = ShadowDialog.getLatestDialog();
        assertEquals("第1章 初入江湖", ((TextView) listening.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.rl_ting_btn).getVisibility());
        // Five seconds of looper time let the reading advance. The dialog then shows the unread
        // rest, which must be a tail of the current page's text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String rest = ((TextView) listening.findViewById(R.id.tv_content)).getText().toString();
        assertTrue("the text still to be read is shown", rest.length() > 0
                && String.join("", loader.getmCurPage().getLines()).endsWith(rest));

        // Timer: stop at the end of this chapter.
        listening.findViewById(R.id.tingshu_time).performClick();
        // The latest dialog is now the timer list opened by the tap above.
        RecyclerView times = ShadowDialog.getLatestDialog().findViewById(R.id.read_setting_rv_bg);
        // Measured and laid out so the timer rows are bound and can be found by position.
        times.measure(0, 0);
        times.layout(0, 0, 480, 800);
        times.findViewHolderForAdapterPosition(1).itemView.performClick();

        // After 30 minutes of looper time, playback must have stopped on chapter 1's last page
        // with the listening bar hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("第1章 初入江湖", loader.getmCurPage().getTitle());
        assertEquals(lastPage, loader.getPagePos());
        assertEquals(View.GONE, reader.findViewById(R.id.rl_ting_btn).getVisibility());
        controller.destroy();
    }

    @Test
    public void aSleepTimerEndsQuietlyOnceTheReaderIsClosed() throws Exception {
        JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        ActivityController<ReadActivity> controller = J14ReadingTest.openReader("107", "剑来天外");
        J14ReadingTest.awaitPages(controller.get(), "第1章 初入江湖");
        controller.get().findViewById(R.id.ll_iv_tingshu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tingshu_time).performClick();
        RecyclerView times = ShadowDialog.getLatestDialog().findViewById(R.id.read_setting_rv_bg);
        times.measure(0, 0);
        times.layout(0, 0, 480, 800);
        // 15 minutes, then the reader is left before they are over.
        times.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The reader is destroyed with the 15-minute timer still pending.
        controller.pause().stop().destroy();
        // Sixteen minutes carries the clock past the timer's end, so the timer fires after the
        // reader is gone; the test passes if that raises nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
    }
}
