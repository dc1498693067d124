/*
 * Covers later launches of WelcomeActivity. Each launch first sets the "first" preference to
 * false, so the consent dialog of a first launch does not appear. The ad test waits for
 * EventStartPageAdSuccess, then for the countdown, and moves the looper one second to see the
 * count drop. The refusal test follows WelcomeActivity's request to PermissionActivity, feeds a
 * denial, and hands the result back by hand.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.PermissionActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WelcomeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventStartPageAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * J1, later launches (the first launch is AppStartTest): the start page shows the server's start
 * ad with its skip countdown, and skipping goes on to MainActivity; refusing the storage
 * permission on the permission screen closes the start.
 */
@RunWith(RobolectricTestRunner.class)
public class J01StartTest {

    /**
     * Both storage permissions, granted in the ad test and denied in the refusal test.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Collects event bus events so tests can await them; closed after each test.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void laterLaunchShowsStartAdAndSkipsToMain() throws Exception {
        JobTestSupport.server();
        shadowOf(ReaderApplication.getsInstance()).grantPermissions(STORAGE);
        WelcomeActivity welcome = launch();
        events.await(EventStartPageAdSuccess.class);
        // Polls until tv_time is visible rather than assuming it shows as soon as the event
        // arrives.
        JobTestSupport.waitUntil("the countdown", () -> welcome.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.iv_ad).getVisibility());
        TextView skip = welcome.findViewById(R.id.tv_time);
        assertEquals("5s 跳过", skip.getText().toString());
        // One second of looper time takes the count from 5 to 4, one step per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("4s 跳过", skip.getText().toString());

        // Skipping starts MainActivity and finishes the start page at once, without waiting out
        // the countdown.
        skip.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void refusingStoragePermissionClosesTheStart() throws Exception {
        JobTestSupport.server();
        // Permissions are not granted here, so the start page asks PermissionActivity for a
        // result, which Robolectric records.
        WelcomeActivity welcome = launch();
        ShadowActivity.IntentForResult asked = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), asked.intent.getComponent().getClassName());

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, asked.intent).setup().get();
        // Request code 0 with both permissions denied; the dialog that follows offers btn_back,
        // which closes the screen with PERMISSIONS_DENIED.
        permission.onRequestPermissionsResult(0, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_back).performClick();
        assertTrue(permission.isFinishing());
        assertEquals(PermissionActivity.PERMISSIONS_DENIED, shadowOf(permission).getResultCode());

        // The denial is passed back to WelcomeActivity by hand, because Robolectric does not
        // deliver results between activities on its own.
        shadowOf(welcome).receiveResult(asked.intent, PermissionActivity.PERMISSIONS_DENIED, null);
        assertTrue(welcome.isFinishing());
    }

    /** A launch after the first: the consent has been given before. */
    private static WelcomeActivity launch() {
        // Set before the activity is built, so this launch counts as a later one.
        SharedPrefsUtil.putValue("first", false);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(ReaderApplication.getsInstance(), WelcomeActivity.class);
        return Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
    }
}
