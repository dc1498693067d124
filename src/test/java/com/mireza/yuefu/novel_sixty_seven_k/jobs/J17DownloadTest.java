/*
 * Drives the download flow in Robolectric against the stub server. Each test starts
 * DownloadBookService3 by hand, opens a book's catalogue through catalogue(), clicks its download
 * button, and then waits until the service's static isBusy flag is false and CollectionsManager
 * has the chapter files. The service controller is kept in a field so that tearDown can destroy
 * it. tearDown also closes the event recorder and removes sticky EventBus events. The first test
 * reads a downloaded book after it is removed from the server. The second test checks the per-row
 * progress text while a second download of book 104 runs.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelContentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.Read.ReadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.download.DownloadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventNovelContent;
import com.mireza.yuefu.novel_sixty_seven_k.model.read_book.DownloadBookService3;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/**
 * J17: the catalogue's download button saves the chapters the user may read (paid ones not
 * bought stay out), the download list shows the book and draws a download's progress on its row,
 * and the book then reads without the server.
 */
@RunWith(RobolectricTestRunner.class)
public class J17DownloadTest {

    /**
     * Shared by catalogue() and tearDown; catalogue() clears it before each book so its awaits
     * match that book's screens.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();
    /**
     * Both tests assign this before their first download, because tearDown calls destroy on it
     * without checking it.
     */
    private ServiceController<DownloadBookService3> service;

    @After
    public void tearDown() {
        service.destroy();
        events.close();
        // EventBus.getDefault() is one bus for the whole process, so sticky events left by one
        // test would otherwise still reach subscribers registered in the next test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void downloadsListsAndReadsOffline() throws Exception {
        StubServer server = JobTestSupport.server();
        // User 1's purchases decide which chapters may be saved, and this user's balance is
        // checked after the download.
        SharedPrefsUtil.putValue("uid", "1");
        // The main screen starts the download service when the app starts.
        service = Robolectric.buildService(DownloadBookService3.class).create();
        NovelContentActivity content = catalogue("104");

        // The download runs in the service. The wait below ends only once the service is idle and
        // chapter 3 is on disk, so the null check of chapter 4 does not race a download that is
        // still running.
        content.findViewById(R.id.bt_content_down_load).performClick();
        JobTestSupport.waitUntil("chapters 1-3 saved", () -> !DownloadBookService3.isBusy
                && CollectionsManager.getInstance().getChapterFile("104", 3) != null);
        assertNull("a chapter not bought is not downloaded", CollectionsManager.getInstance().getChapterFile("104", 4));
        // The balance staying at 50 shows that the download bought nothing.
        assertEquals("50", server.store.user("1").getString("money"));

        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        RecyclerView list = downloads.findViewById(R.id.refresh_rv_content);
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out at 480x800 makes the RecyclerView create its rows;
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView message = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download_tv_msg);
        // Chapters 1 to 3 were saved and chapter 4 was left out, so the row reads 3.
        assertEquals("已下载 3 章", message.getText().toString());

        // Without the book on the server, the reader opens it from the database and the saved chapters.
        server.store.list("books").remove(server.store.book("104"));
        // Robolectric records the started activity instead of launching it, so the reader is built
        // below from the recorded intent.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent read = shadowOf(downloads).getNextStartedActivity();
        // The download row marks the book as collected in the intent it sends to the reader.
        assertEquals(true, read.getBooleanExtra(ReadActivity.EXTRA_IS_COLLECTED, false));
        ActivityController<ReadActivity> controller = Robolectric.buildActivity(ReadActivity.class, read).setup();
        ReadActivity reader = controller.get();
        J14ReadingTest.awaitPages(reader, "第1章 初入江湖");
        // The next chapter must also come from the saved files, because the book is no longer on
        // the server.
        reader.findViewById(R.id.read_tv_next_chapter).performClick();
        J14ReadingTest.awaitPages(reader, "第2章 风起");
        reader.findViewById(R.id.tvBookMark).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Destroys the reader here; tearDown then destroys the service.
        controller.destroy();
    }

    @Test
    public void progressShowsOnTheRowOfTheBookDownloading() throws Exception {
        StubServer server = JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        // Same setup as the first test: user 1 is logged in and the service is running before any
        // click.
        service = Robolectric.buildService(DownloadBookService3.class).create();
        // The books are downloaded one after another. Each wait needs the service idle before the
        // next click, so the two downloads never run at the same time.
        for (String book : new String[]{"104", "105"}) {
            catalogue(book).findViewById(R.id.bt_content_down_load).performClick();
            // The lambda can capture book because the enhanced-for variable is effectively final.
            JobTestSupport.waitUntil("book " + book + " saved", () -> !DownloadBookService3.isBusy
                    && CollectionsManager.getInstance().getChapterFile(book, 3) != null);
        }
        // Runs the work that is still queued on the main looper before the list screen is built.
        shadowOf(Looper.getMainLooper()).idle();
        // The download list shows both books; 104's last two chapters, bought since, are then downloaded.
        MeDetailsActivity downloads = Robolectric.buildActivity(MeDetailsActivity.class,
                new Intent().putExtra("position", 6)).setup().get();
        RecyclerView list = downloads.findViewById(R.id.rv_browse);
        // Row 0 is book 104 and row 1 is book 105, in the order they were downloaded.
        assertEquals("凤栖梧桐", J13CommentsTest.rowText(list, 0, R.id.tv_browse_history_name));
        assertEquals("龙骑少年", J13CommentsTest.rowText(list, 1, R.id.tv_browse_history_name));
        // Adding chapter ids 1019 and 1020 to user 1's bought list lets the next download of 104
        // fetch its last two chapters.
        server.store.object("bought_chapters").put("1", new JSONArray().fluentAdd("1019").fluentAdd("1020"));
        catalogue("104").findViewById(R.id.bt_content_down_load).performClick();
        // Checked right after the click, before any wait, while the new chapters are still
        // downloading. The progress shows on 104's row only, and 105's row stays empty.
        assertEquals("4/5", J13CommentsTest.rowText(list, 0, R.id.tv_pro));
        assertEquals("", J13CommentsTest.rowText(list, 1, R.id.tv_pro));
        // The progress view must be GONE once the download ends, not just empty.
        JobTestSupport.waitUntil("chapter 5 saved and the progress gone", () -> !DownloadBookService3.isBusy
                && CollectionsManager.getInstance().getChapterFile("104", 5) != null
                && J13CommentsTest.row(list, 0).findViewById(R.id.tv_pro).getVisibility() == View.GONE);
    }

    /** The book's catalogue, opened from its details screen's download button. */
    private NovelContentActivity catalogue(String bookId) {
        // Cleared first so that the two awaits below see this book's events and not those left by
        // an earlier call.
        events.clear();
        NovelDetailsActivity details = Robolectric.buildActivity(NovelDetailsActivity.class,
                NovelDetailsActivity.createIntent(ReaderApplication.getsInstance(), bookId)).setup().get();
        // The download button is clicked only after the details have arrived.
        events.await(EventBookDetails.class);
        details.findViewById(R.id.ll_download_all).performClick();
        // The details screen's click is recorded as an intent, and the catalogue is built from it
        // by hand.
        Intent catalogue = shadowOf(details).getNextStartedActivity();
        NovelContentActivity content = Robolectric.buildActivity(NovelContentActivity.class, catalogue).setup().get();
        // Returns once the catalogue's contents have arrived, so the caller's download click has
        // chapters to work on.
        events.await(EventNovelContent.class);
        return content;
    }
}
