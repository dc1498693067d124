/*
 * Drives a first launch end to end under Robolectric. It starts the test server, grants storage,
 * builds WelcomeActivity from a launcher intent and clicks through the consent dialog and the
 * pager. It then builds MainActivity by hand from the intent WelcomeActivity asked to start,
 * answers the channel popup and clicks through the five tabs. Every step lets the main looper run
 * through idle, and screen writes a numbered PNG of the current window, so the file names sort in
 * the order the screens were reached.
 */
package com.mireza.yuefu.novel_sixty_seven_k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WelcomeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.CategoryFragmentNew;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ChoiceFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.NewMeFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ShelfFragment;
import com.mireza.yuefu.novel_sixty_seven_k.jobs.JobTestSupport;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches WelcomeActivity as the launcher does, against the server replacement,
 * follows the app to MainActivity,
 * opens each of the five tabs, and writes a screenshot of every screen it reaches under
 * target/screens/, printing each screen's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /**
     * Screenshot counter; it is incremented before use, so the first file is 01-… and later ones
     * follow in step order.
     */
    private int shot;

    /**
     * Runs whether the test passed or failed, handing cleanup of the screens it opened to
     * JobTestSupport.closeScreens.
     */
    @After
    public void close() {
        JobTestSupport.closeScreens();
    }

    @Test
    public void startReachesMainActivityAndOpensEveryTab() throws Exception {
        // Started before any activity is built, so requests made during setup() have something to
        // answer them.
        JobTestSupport.server();
        // Granted up front so the start goes on without the permission screen; J01StartTest covers
        // the refusal path.
        shadowOf(ReaderApplication.getsInstance()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Same action and category as a launch from the home screen, so WelcomeActivity is started
        // the way the launcher starts it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(ReaderApplication.getsInstance(), WelcomeActivity.class);
        ActivityController<WelcomeActivity> welcome =
                Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        // 600 ms of looper time plus about 600 ms of wall time, so delayed posts and the server's
        // first answers have run before the screenshot.
        idle(600);
        screen("WelcomeActivity", welcome.get().getWindow().getDecorView());

        // First launch: the consent dialog, then the welcome pager.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("first launch shows the consent dialog", consent);
        screen("SplashDialog", consent.getWindow().getDecorView());
        // Accepting the consent; the pager screenshot below is taken only after this click and a
        // 100 ms idle.
        consent.findViewById(R.id.tv_sure).performClick();
        idle(100);
        screen("WelcomeActivity pager", welcome.get().getWindow().getDecorView());
        // Clicking tv on the pager makes WelcomeActivity ask for MainActivity; Robolectric records
        // that request rather than launching anything.
        welcome.get().findViewById(R.id.tv).performClick();
        idle(100);

        // The recorded intent is read back and MainActivity is built from that same intent, so it
        // receives whatever extras WelcomeActivity put in.
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(300);

        // First visit of the bookstore: the reader picks a channel in the popup.
        PopupWindow sex = shadowOf(ReaderApplication.getsInstance()).getLatestPopupWindow();
        // Read from the application's shadow, which returns the most recent PopupWindow shown;
        // null or not showing means the channel question never appeared.
        assertTrue("the bookstore asks for a channel", sex != null && sex.isShowing());
        screen("SelectedSexPopupWindow", sex.getContentView().getRootView());
        // A channel is chosen first and the start button clicked after it, in that order.
        sex.getContentView().findViewById(R.id.rl_boy_not_select).performClick();
        sex.getContentView().findViewById(R.id.btn_select_start_read).performClick();
        // The longest wait of the run, giving the bookstore time to load after the channel is
        // chosen.
        idle(1000);

        // Each row holds the radio button id, the fragment class expected after clicking it, and a
        // label used in messages and file names.
        Object[][] tabs = {
                {R.id.rb_choice, ChoiceFragment.class, "bookstore"},
                {R.id.rb_shelf, ShelfFragment.class, "shelf"},
                {R.id.rb_voice, VoiceFragment.class, "audiobooks"},
                {R.id.rb_category, CategoryFragmentNew.class, "category"},
                {R.id.rb_me, NewMeFragment.class, "me"}};
        for (Object[] tab : tabs) {
            ((RadioButton) main.findViewById((Integer) tab[0])).performClick();
            idle(300);
            // Only a fragment in the main container that is added and not hidden counts, so
            // fragments of earlier tabs that stay added but hidden are skipped.
            Fragment shown = visible(main);
            assertNotNull("a fragment shows for " + tab[2], shown);
            // Exact class comparison, so a subclass of the expected fragment would fail.
            assertEquals(tab[1], shown.getClass());
            // A non-null view means the fragment's view was created, not only that it was
            // attached.
            assertTrue(shown.isAdded() && shown.getView() != null);
            // E.g. the label "bookstore" gives a file like NN-MainActivity-bookstore.png.
            screen("MainActivity " + tab[2], main.getWindow().getDecorView());
        }
    }

    /**
     * Returns the first matching fragment in the fragment manager's list order, or null when none
     * matches.
     */
    private static Fragment visible(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fm_activity_main_fragment_container && fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** Lets millis of screen time pass, and as long again of real time for the server's answers. */
    private static void idle(long millis) throws InterruptedException {
        // idleFor moves the main looper's clock on by millis, running every task whose delay falls
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // Real time then passes in 20 ms steps with the looper drained after each, so work that
        // other threads post back to the main thread runs soon after; with millis 0 the loop body
        // never runs.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Draws the view into a bitmap of its laid-out size, at least 1x1 because createBitmap rejects
     * a zero width or height, as for a root not yet laid out.
     */
    private void screen(String name, View root) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so files land under the working directory of the test run; mkdirs
        // changes nothing when the folder exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        // E.g. the third shot, named "WelcomeActivity pager", becomes
        // 03-WelcomeActivity-pager.png; only spaces are replaced.
        String file = String.format("%02d-%s.png", ++shot, name.replace(' ', '-'));
        // try-with-resources closes the file even when compress throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name + " -> target/screens/" + file);
    }
}
