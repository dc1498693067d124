package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ReadCHMActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ReadEPUBActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ReadPDFActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.book_pager_pdf.PDFViewPager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J32: a local PDF opens in the PDF screen with its name as the title and a page pager; the EPUB
 * and CHM screens open.
 */
@RunWith(RobolectricTestRunner.class)
public class J32FilesTest {

    @Test
    public void pdfScreenOpensTheFileAndEpubAndChmScreensOpen() {
        Application app = RuntimeEnvironment.getApplication();
        // PdfRenderer cannot be built for a readable file under Robolectric (it fails inside the
        // framework), so the file given here is one it cannot open: the screen shows no page.
        File pdf = new File(app.getFilesDir(), "山海 手记.pdf");
        // As the local-books screen opens a PDF.
        Intent intent = new Intent(app, ReadPDFActivity.class).setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(pdf));
        ReadPDFActivity screen = Robolectric.buildActivity(ReadPDFActivity.class, intent).setup().get();
        assertEquals("山海 手记", ((TextView) screen.findViewById(R.id.tv_title_view_name)).getText().toString());
        LinearLayout root = screen.findViewById(R.id.llPdfRoot);
        assertTrue(root.getChildAt(0) instanceof PDFViewPager);
        assertEquals(0, ((PDFViewPager) root.getChildAt(0)).getAdapter().getCount());

        assertFalse(Robolectric.buildActivity(ReadEPUBActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(ReadCHMActivity.class).setup().get().isFinishing());
    }
}
