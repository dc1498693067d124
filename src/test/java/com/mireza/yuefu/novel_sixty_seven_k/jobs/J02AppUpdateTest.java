/*
 * Adds a 1.1 entry to the test server's app_versions list, builds MainActivity and waits for
 * EventAppVersion. It then walks the update dialog through the install-permission request, a
 * download through a DownloadManager subclass installed as the system service, the progress text
 * and the installer intent. Downloads is written by the test thread and read by the app when it
 * queries, so its fields are volatile. The second test adds no version and expects no dialog.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.dialog.UpdateApkDialog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAppVersion;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * J2: when the server offers a newer version, the main screen shows the update dialog; updating
 * (after the user allows installs from the app) downloads the package the version names through
 * DownloadApkService, shows the progress, and hands the file to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class J02AppUpdateTest {

    /**
     * Collects event bus events for await; closed after each test.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void newerVersionIsDownloadedWithProgressAndInstalled() throws Exception {
        StubServer server = JobTestSupport.server();
        // The publisher releases 1.1 (the app is 1.0).
        server.store.list("app_versions").add(JSONObject.parseObject("{\"name\":\"1.1\",\"intro\":\"修复了书架排序。\","
                + "\"file\":\"reader.apk\",\"status\":2,\"sound\":\"1\",\"icon\":\"\",\"if_work\":\"0\",\"work_time\":\"60\"}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        events.await(EventAppVersion.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateApkDialog && dialog.isShowing());
        assertEquals("修复了书架排序。", text(dialog, R.id.tv_update_info));

        // Installs from the app are not allowed yet: the app asks for them, the user allows them.
        Application app = RuntimeEnvironment.getApplication();
        // Installed before the update click, so a DOWNLOAD_SERVICE lookup made after it returns
        // this instance.
        Downloads downloads = new Downloads();
        shadowOf(app).setSystemService(Context.DOWNLOAD_SERVICE, downloads);
        // Installs from the app are not allowed yet, so the click opens the settings screen for a
        // result instead of downloading.
        dialog.findViewById(R.id.tv_sure_update).performClick();
        ShadowActivity.IntentForResult allow = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.intent.getAction());
        // Lets the app bind its real DownloadApkService while the result is handled; cleared in
        // finally so other tests keep Robolectric's default.
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            shadowOf(main).receiveResult(allow.intent, Activity.RESULT_OK, null);
            // Polls until Downloads.enqueue has stored the request.
            JobTestSupport.waitUntil("the download", () -> downloads.request != null);
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }

        // The system fetches the file the version names: half of it, then all of it.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.request);
        // The request must point at the file named in the version entry.
        assertEquals(StubServer.fileUrl("reader.apk"), request.getUri().toString());
        byte[] apk;
        // The bytes come from the test server itself, so the file written later matches what the
        // server serves.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            apk = in.readAllBytes();
        }
        downloads.total = apk.length;
        // Half the size gives 50%, e.g. total 10000 and done 5000; the change notification on the
        // downloads URI is what leads the dialog to show the new progress.
        downloads.done = apk.length / 2;
        app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
        JobTestSupport.waitUntil("the progress", () -> "下载中 50%".equals(text(dialog, R.id.tv_sure_update)));
        // The file is written to the request's destination before success is reported, so the
        // installer gets a complete file.
        Files.write(new File(request.getDestination().getPath()).toPath(), apk);
        downloads.done = apk.length;
        downloads.status = DownloadManager.STATUS_SUCCESSFUL;

        // The broadcast carries ID, the value enqueue returned, so the app can match it to its own
        // download.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, Downloads.ID));
        // The installer is started from the application context, so it is read from the
        // application's shadow.
        JobTestSupport.waitUntil("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("reader.apk"));
        // The dialog closes once the installer has been started.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sameVersionShowsNoUpdate() throws Exception {
        JobTestSupport.server();
        Robolectric.buildActivity(MainActivity.class).setup();
        events.await(EventAppVersion.class);
        // No newer version on the server means no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The system's download manager as the test plays it: it keeps the request and reports the bytes fetched so far. */
    static final class Downloads extends DownloadManager {
        /**
         * Returned by every enqueue and put into the completion broadcast.
         */
        static final long ID = 7;
        /**
         * volatile because the app's threads and the test thread read and write these fields
         * without locks.
         */
        volatile Request request;
        volatile long done;
        /**
         * -1 until the test knows the size, the value DownloadManager reports for an unknown
         * total.
         */
        volatile long total = -1;
        volatile int status = STATUS_RUNNING;

        Downloads() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public long enqueue(Request request) {
            this.request = request;
            return ID;
        }

        @Override
        public Cursor query(Query query) {
            // Every query gets one row with the current values, whatever the query filters on.
            MatrixCursor cursor = new MatrixCursor(new String[]{COLUMN_ID, COLUMN_STATUS, COLUMN_BYTES_DOWNLOADED_SO_FAR, COLUMN_TOTAL_SIZE_BYTES});
            cursor.addRow(new Object[]{ID, status, done, total});
            return cursor;
        }
    }

    /**
     * Reads the text of a TextView in the dialog, used for both the update notes and the progress
     * label.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
