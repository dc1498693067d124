/*
 * Two Robolectric tests of the book-reading screens. The first opens ReadPDFActivity on a file
 * that was never written, so its pager holds no pages, and then checks that the EPUB and CHM
 * screens survive setup. The second writes a short file and installs the OnePagePdf shadows so
 * that one blank page renders. It waits until the pager shows that page, then takes the screen
 * through pause, stop and destroy, and checks that the page's bitmap is recycled and that the
 * static closed flag was set by the renderer's close().
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ReadCHMActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ReadEPUBActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ReadPDFActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.book_pager_pdf.PDFViewPager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * J32: a local PDF opens in the PDF screen with its name as the title and a page pager; the EPUB
 * and CHM screens open.
 */
@RunWith(RobolectricTestRunner.class)
public class J32FilesTest {

    @Test
    public void pdfScreenOpensTheFileAndEpubAndChmScreensOpen() {
        // new File only builds a path: nothing is written here, so the file does not exist when
        // the screen opens it.
        Application app = RuntimeEnvironment.getApplication();
        // PdfRenderer cannot be built for a readable file under Robolectric (it fails inside the
        // framework), so the file given here is one it cannot open: the screen shows no page.
        File pdf = new File(app.getFilesDir(), "山海 手记.pdf");
        // As the local-books screen opens a PDF.
        Intent intent = new Intent(app, ReadPDFActivity.class).setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(pdf));
        // setup() runs the screen through create, start and resume, and makes it visible before
        // any assertion.
        ReadPDFActivity screen = Robolectric.buildActivity(ReadPDFActivity.class, intent).setup().get();
        // The title is the file name with its ".pdf" extension removed; the space inside the name
        // is kept.
        assertEquals("山海 手记", ((TextView) screen.findViewById(R.id.tv_title_view_name)).getText().toString());
        LinearLayout root = screen.findViewById(R.id.llPdfRoot);
        assertTrue(root.getChildAt(0) instanceof PDFViewPager);
        // A file that cannot be opened gives the pager an adapter with a count of 0, not a
        // failure.
        assertEquals(0, ((PDFViewPager) root.getChildAt(0)).getAdapter().getCount());

        // isFinishing stays false only if the screen did not call finish() during setup, even
        // though it was built with no intent.
        assertFalse(Robolectric.buildActivity(ReadEPUBActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(ReadCHMActivity.class).setup().get().isFinishing());
    }

    /**
     * Both the outer class and its nested Page class must be listed, or Page's constructor and
     * methods would still run the framework's code.
     */
    @Test
    @Config(shadows = {OnePagePdf.class, OnePagePdf.Page.class})
    public void leavingThePdfScreenRecyclesItsPagesAndClosesTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File pdf = new File(app.getFilesDir(), "山海 手记.pdf");
        // The file must exist for the screen to open it; the shadow renderer never reads its
        // bytes, so a header alone is enough.
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4".getBytes("US-ASCII"));
        }
        Intent intent = new Intent(app, ReadPDFActivity.class).setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(pdf));
        ActivityController<ReadPDFActivity> screen = Robolectric.buildActivity(ReadPDFActivity.class, intent).setup();
        PDFViewPager pager = (PDFViewPager) ((LinearLayout) screen.get().findViewById(R.id.llPdfRoot)).getChildAt(0);
        // The page appears only after the main looper runs its work, so waitUntil idles the looper
        // until the pager holds exactly one child.
        JobTestSupport.waitUntil("first page", () -> pager.getChildCount() == 1);
        // The page's bitmap is reached through the child ImageView's BitmapDrawable; the casts
        // fail if the pager shows its page any other way.
        Bitmap page = ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap();
        assertFalse(page.isRecycled());

        // Destroying the screen must both recycle the bitmap it handed out and close the renderer;
        // the next two assertions check each.
        screen.pause().stop().destroy();
        assertTrue(page.isRecycled());
        assertTrue(OnePagePdf.closed);
    }

    /**
     * PdfRenderer's native library is missing under Robolectric (see above); this one reads any
     * file as a single blank page 200 by 300 and notes when it is closed.
     */
    @Implements(PdfRenderer.class)
    public static class OnePagePdf {

        /**
         * Static, so the test can read it after the screen is gone; the constructor resets it for
         * each renderer.
         */
        static boolean closed;

        /**
         * Robolectric injects the PdfRenderer this shadow belongs to; openPage passes it on to
         * each Page it builds.
         */
        @RealObject
        private PdfRenderer real;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) {
            closed = false;
        }

        @Implementation
        protected int getPageCount() {
            // One page, so the pager's adapter reports a count of 1 and shows a single child.
            return 1;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // The call lands in the shadow Page constructor below, which does nothing, so no
            // native page is opened.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
            closed = true;
        }

        @Implements(PdfRenderer.Page.class)
        public static class Page {

            /**
             * Empty, so that building a Page touches no native state.
             */
            @Implementation
            protected void __constructor__(PdfRenderer renderer, int index) {
            }

            @Implementation
            protected int getWidth() {
                // Fixed size reported for every page index.
                return 200;
            }

            @Implementation
            protected int getHeight() {
                return 300;
            }

            /**
             * Draws nothing: the bitmap the screen passes in stays blank.
             */
            @Implementation
            protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
            }

            @Implementation
            protected void close() {
            }
        }
    }
}
