package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ReadPDFActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ScanLocalBookActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddLocalToShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J4: the scan screen lists the device's book files from the media store (pictures left out), adds
 * a .txt to the shelf's local books with its text as chapter 1 (once only), and opens a .pdf in
 * the PDF reader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J04LocalBooksTest {

    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void scanAddsATxtToTheShelfAndOpensAPdf() throws Exception {
        // The device holds a story, a manual and a picture; the media store knows all three.
        String story = "第一章 夜航\n船在雾里慢慢驶出港口。\n";
        File txt = deviceFile("夜航.txt", "text/plain", story);
        File pdf = deviceFile("手册.pdf", "application/pdf", "%PDF-1.4\n");
        deviceFile("封面.jpg", "image/jpeg", "jpeg");
        String name = txt.getName().substring(0, txt.getName().length() - ".txt".length());

        ScanLocalBookActivity scan = Robolectric.buildActivity(ScanLocalBookActivity.class).setup().get();
        RecyclerView list = scan.findViewById(R.id.rv_scan_local);
        assertEquals(2, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Adding the .txt asks first, then keeps it among the local books with its text as chapter 1.
        add(list);
        events.await(EventAddLocalToShelf.class);
        List<BookShelf> local = CollectionsManager.getInstance().getCollectionListLocal();
        assertEquals(1, local.size());
        assertEquals(name, local.get(0).getAlbum_name());
        assertTrue(local.get(0).isFromSD());
        assertEquals(story, new String(Files.readAllBytes(new File(FileUtils.getChapterPath(name, 1)).toPath()), StandardCharsets.UTF_8));
        // A second add is refused.
        add(list);
        assertEquals(1, CollectionsManager.getInstance().getCollectionListLocal().size());

        // The .pdf opens in the PDF reader.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_local).performClick();
        Intent open = shadowOf(scan).getNextStartedActivity();
        assertEquals(ReadPDFActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Uri.fromFile(pdf), open.getData());
    }

    /** A file in the device's Download folder, as the media store names it. */
    private static File deviceFile(String name, String type, String content) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/");
        values.put(MediaStore.MediaColumns.MIME_TYPE, type);
        values.put(MediaStore.MediaColumns.SIZE, content.getBytes(StandardCharsets.UTF_8).length);
        Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
        File file;
        try (Cursor row = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static void add(RecyclerView list) {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_local).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
