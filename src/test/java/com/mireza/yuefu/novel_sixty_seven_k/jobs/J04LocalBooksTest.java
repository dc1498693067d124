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
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.Read.ReadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ReadPDFActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ScanLocalBookActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddLocalToShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J4: the scan screen lists the device's book files from the media store (pictures left out), adds
 * a .txt to the shelf's local books with its text as chapter 1 (once only), which the shelf then
 * opens in the reader, keeping the page; a .pdf opens in the PDF reader.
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
        String story = "第一章 夜航\n" + String.join("", Collections.nCopies(40, "船在雾里慢慢驶出港口。\n"));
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

        // On the shelf a tap on it opens the reader on its text; the page turned to is kept.
        JobTestSupport.server();
        SharedPrefsUtil.putValue("first_enter", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_shelf)).performClick();
        // The shelf takes no tap while its load runs.
        JobTestSupport.waitUntil("the shelf's load", () -> events.first(EventBookShelf.class) != null
                || events.first(EventBookShelfIOE.class) != null);
        RecyclerView shelf = main.findViewById(R.id.rv_shelf_inter);
        // Local books come after the server's: the user scrolls down to it.
        JobTestSupport.waitUntil("the local book on the shelf", () -> {
            shelf.scrollToPosition(shelf.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return localRow(shelf) != null;
        });
        localRow(shelf).performClick();
        ActivityController<ReadActivity> reader = Robolectric.buildActivity(ReadActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        J14ReadingTest.awaitPages(reader.get(), name);
        assertTrue(J14ReadingTest.loader(reader.get()).getmCurPageList().size() > 1);
        assertTrue(reader.get().onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        ReadActivity first = reader.get();
        JobTestSupport.waitUntil("the next page", () -> J14ReadingTest.loader(first).getPagePos() == 1);
        assertTrue(String.join("", J14ReadingTest.loader(first).getmCurPage().getLines()).contains("船在雾里"));
        reader.pause().stop().destroy();
        localRow(shelf).performClick();
        reader = Robolectric.buildActivity(ReadActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        J14ReadingTest.awaitPages(reader.get(), name);
        assertEquals(1, J14ReadingTest.loader(reader.get()).getPagePos());
        reader.destroy();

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

    /** The shelf's row of a local book, null while none is shown. */
    private static View localRow(RecyclerView shelf) {
        for (int i = 0; i < shelf.getChildCount(); i++) {
            View local = shelf.getChildAt(i).findViewById(R.id.ll_local);
            if (local != null) {
                return local;
            }
        }
        return null;
    }

    private static void add(RecyclerView list) {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_local).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
