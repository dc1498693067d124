/*
 * Checks the app's ad flows under Robolectric at a fixed 360×640 dp xhdpi screen. The start-page
 * and shelf test follows the intents the app records from welcome screen to main screen to book
 * details. The details test rewrites user 1's VIP time in the server store between two builds of
 * book 102's details. The video test drives AdVideoPlayerActivity through ShadowVideoView's
 * prepared and completion listeners and the looper clock, then reads the ad-free-time and remind
 * preferences. Only the first two tests start the stub server; the video test needs no answers
 * from it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WelcomeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ad.AdVideoPlayerActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelfAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventStartPageAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

/**
 * J30: the start-page ad and the shelf ad come from the server and open the book they advertise;
 * the video ad counts down, offers to leave after its play time, and grants the ad-free time only
 * when it was watched to the end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J30AdsTest {

    /**
     * Blocks on the ad answers by event type; cleared between the two details builds.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void startAndShelfAdsOpenTheirBooks() throws Exception {
        JobTestSupport.server();
        shadowOf(ReaderApplication.getsInstance()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SharedPrefsUtil.putValue("first", false);
        SharedPrefsUtil.putValue("first_enter", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome ad is clicked only after its answer is posted, so the image has its target.
        events.await(EventStartPageAdSuccess.class);
        welcome.findViewById(R.id.iv_ad).performClick();
        Intent main = shadowOf(welcome).getNextStartedActivity();
        // The advertised book travels to the main screen as the href extra.
        assertEquals("101", main.getStringExtra("href"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // 300 ms of looper time lets the main screen act on href and ask for the book's details.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("101", opened(home, NovelDetailsActivity.class).getStringExtra("id"));

        // The shelf's ad leads the list; it opens the details of the book it advertises, and only those.
        ((RadioButton) home.findViewById(R.id.rb_shelf)).performClick();
        // The shelf ad comes from its own answer, posted after the shelf tab opens.
        events.await(EventBookShelfAdSuccess.class);
        JobTestSupport.waitUntil("the ad row", () -> adRow(home) != null);
        adRow(home).findViewById(R.id.ll_item_root).performClick();
        assertEquals("104", opened(home, NovelDetailsActivity.class).getStringExtra("id"));
        // After the details of book 104 there is nothing more: peek only looks and would show any
        // second start the click made.
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void detailsAdIsLeftOutOnlyWhileTheVipLasts() throws Exception {
        StubServer server = JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        // A VIP time written as a date: one that has passed brings the ad back.
        server.store.user("1").put("vip_time", "2020-01-01 00:00:00");
        assertEquals(View.VISIBLE, details().findViewById(R.id.ll_ad).getVisibility());
        server.store.user("1").put("vip_time", "2099-12-31 00:00:00");
        assertEquals(View.GONE, details().findViewById(R.id.ll_ad).getVisibility());
    }

    /** Book 102's details, once its ad answer has arrived. */
    private NovelDetailsActivity details() throws Exception {
        // Cleared so await waits for this build's own ad answer and not one left from an earlier
        // build.
        events.clear();
        NovelDetailsActivity details = Robolectric.buildActivity(NovelDetailsActivity.class,
                NovelDetailsActivity.createIntent(ReaderApplication.getsInstance(), "102")).setup().get();
        events.await(EventBookDetailsAdSuccess.class);
        // Runs what the answer posted to the main looper before the ad's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    @Test
    public void videoAdGrantsAdFreeTimeOnlyWhenWatchedToTheEnd() throws Exception {
        AdVideoPlayerActivity leaving = play();
        // After its 10 s of play time the ad may be left, which forfeits the reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        leaving.findViewById(R.id.tv_next).performClick();
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("观看完整视频才能获得奖励", ((TextView) ask.getContentView().findViewById(R.id.tv_title)).getText().toString());
        // Cancel in the warning leaves the ad without a reward, so the ad-free time stays at its
        // default 0.
        ask.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(leaving.isFinishing());
        assertEquals(0L, SharedPrefsUtil.getValues("advertising_free_time", 0L));

        AdVideoPlayerActivity watching = play();
        // Under a second has passed since prepare, so the countdown still shows the full 30.
        assertEquals("30", text(watching, R.id.tv_countDownTimer));
        ShadowVideoView video = shadowOf((VideoView) watching.findViewById(R.id.mVideoView));
        // Completion stands for the video running to its end; the listener is given no player.
        video.getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, watching.findViewById(R.id.webView).getVisibility());
        assertEquals(View.GONE, watching.findViewById(R.id.tv_countDownTimer).getVisibility());
        watching.findViewById(R.id.tv_close).performClick();
        assertTrue(watching.isFinishing());
        // Watching to the end stores an ad-free time above 0 and sets is_remind.
        assertTrue(SharedPrefsUtil.getValues("advertising_free_time", 0L) > 0);
        assertTrue(SharedPrefsUtil.getValue("is_remind", false));
    }

    /** A 30 s video ad that may be left after 10 s, prepared and started. */
    private static AdVideoPlayerActivity play() {
        // Neither address is fetched: the player and the page only get them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdVideoPlayerActivity.class)
                .putExtra("video_play_url", StubServer.fileUrl("ad.mp4"))
                .putExtra("video_ad_url", StubServer.fileUrl("ad.html"))
                .putExtra("video_play_time", "10")
                .putExtra("video_time", "30");
        // The video view is checked to have been given the ad's address, which is never fetched.
        AdVideoPlayerActivity ad = Robolectric.buildActivity(AdVideoPlayerActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) ad.findViewById(R.id.mVideoView));
        assertEquals(StubServer.fileUrl("ad.mp4"), video.getVideoURIString());
        // Prepare is fired by hand because the shadow video view doesn't prepare itself; 600 ms
        // then lets the screen start its countdown.
        video.getOnPreparedListener().onPrepared(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The skip control stays hidden before the 10 s play time has passed.
        assertEquals(View.GONE, ad.findViewById(R.id.tv_next).getVisibility());
        return ad;
    }

    private static View adRow(MainActivity home) {
        RecyclerView shelf = home.findViewById(R.id.rv_shelf_inter);
        // Idles 50 ms on each call so that waitUntil's polling also moves the looper and lets the
        // shelf fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder first = shelf == null ? null : shelf.findViewHolderForAdapterPosition(0);
        // Gives null when the shelf isn't there yet, its first row isn't laid out, or that row
        // isn't the ad book 凤栖梧桐.
        return first != null && "凤栖梧桐".equals(((TextView) first.itemView.findViewById(R.id.tv_shelf_book_name)).getText().toString())
                ? first.itemView : null;
    }

    private static Intent opened(Activity from, Class<?> screen) {
        // Takes the next recorded start and fails if it is for another screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
