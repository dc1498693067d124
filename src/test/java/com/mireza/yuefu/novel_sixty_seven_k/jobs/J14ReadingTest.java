package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.Read.ReadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.local.ReadSettingManager;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageLoader;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageView;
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
import org.robolectric.shadows.ShadowDialog;

/** J14: reading a book online, chapter by chapter, with the catalogue, a bookmark, the font size, the place kept and the history written. */
@RunWith(RobolectricTestRunner.class)
public class J14ReadingTest {

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Opens the reader on a book the way the details screen does. The reading place is kept in the
     * database, which the tests of one run share: each reader test reads a book of its own.
     */
    static ActivityController<ReadActivity> openReader(String bookId, String title) {
        BookDetailsTest book = new BookDetailsTest();
        book.setId(bookId);
        book.setAlbum_name(title);
        Intent intent = new Intent(ReaderApplication.getsInstance(), ReadActivity.class)
                .putExtra(ReadActivity.M_BOOKID, bookId)
                .putExtra(ReadActivity.EXTRA_IS_COLLECTED, false)
                .putExtra(ReadActivity.EXTRA_COLL_BOOK, book);
        return Robolectric.buildActivity(ReadActivity.class, intent).setup();
    }

    static PageLoader loader(ReadActivity reader) {
        return ((PageView) reader.findViewById(R.id.read_pv_page)).getPageLoader(null);
    }

    static void awaitPages(ReadActivity reader, String title) {
        JobTestSupport.waitUntil(title, () -> loader(reader).getPageStatus() == PageLoader.STATUS_FINISH
                && title.equals(loader(reader).getmCurPage().getTitle()));
    }

    /** The page is what the screen shows: no shown view of the reader's frame lies over its centre. */
    static void assertPageShown(ReadActivity reader) {
        ViewGroup frame = reader.findViewById(R.id.fr_root);
        View page = reader.findViewById(R.id.read_pv_page);
        int x = page.getWidth() / 2;
        int y = page.getHeight() / 2;
        for (int i = frame.indexOfChild(page) + 1; i < frame.getChildCount(); i++) {
            View over = frame.getChildAt(i);
            assertFalse(over + " lies over the page", over.getVisibility() == View.VISIBLE
                    && x >= over.getLeft() && x < over.getRight() && y >= over.getTop() && y < over.getBottom());
        }
    }

    @Test
    public void readsChaptersKeepsThePlaceAndTheHistory() throws Exception {
        StubServer server = JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        ActivityController<ReadActivity> controller = openReader("101", "星河剑主");
        ReadActivity reader = controller.get();
        awaitPages(reader, "第1章 初入江湖");
        assertTrue(String.join("", loader(reader).getmCurPage().getLines()).contains("（星河剑主·第1章·第1段）"));
        assertPageShown(reader);
        assertEquals(5, ((ListView) reader.findViewById(R.id.read_iv_category)).getAdapter().getCount());
        assertEquals("101", server.store.user("1").getJSONArray("history").getString(0));

        // A bigger font lays the chapter out on more pages, and the size is kept.
        int pages = loader(reader).getmCurPageList().size();
        reader.findViewById(R.id.read_tv_setting).performClick();
        for (int i = 0; i < 8; i++) {
            ShadowDialog.getLatestDialog().findViewById(R.id.read_setting_tv_font_plus).performClick();
        }
        assertTrue(loader(reader).getmCurPageList().size() > pages);
        assertEquals(ReadSettingManager.getInstance().getTextSize(),
                Integer.parseInt(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.read_setting_tv_font)).getText().toString()));
        ShadowDialog.getLatestDialog().dismiss();

        reader.findViewById(R.id.read_tv_next_chapter).performClick();
        awaitPages(reader, "第2章 风起");
        reader.findViewById(R.id.tvBookMark).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAddMark).performClick();
        ShadowDialog.getLatestDialog().dismiss();

        // The catalogue opens chapter 3; the bookmark leads back to chapter 2.
        ListView catalogue = reader.findViewById(R.id.read_iv_category);
        catalogue.performItemClick(null, 2, 2);
        awaitPages(reader, "第3章 相逢");
        reader.findViewById(R.id.tvBookMark).performClick();
        ListView marks = ShadowDialog.getLatestDialog().findViewById(R.id.lvMark);
        assertEquals(1, marks.getAdapter().getCount());
        marks.performItemClick(null, 0, 0);
        awaitPages(reader, "第2章 风起");

        // Leaving keeps the place: the reader opens the book again at chapter 2.
        controller.pause().stop().destroy();
        controller = openReader("101", "星河剑主");
        awaitPages(controller.get(), "第2章 风起");
        controller.destroy();
    }
}
