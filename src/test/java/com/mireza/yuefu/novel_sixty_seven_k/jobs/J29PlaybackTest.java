/*
 * Runs the audiobook player end to end under Robolectric: the stub server supplies the book, and
 * ShadowMediaPlayer is told that each of three audio addresses lasts EPISODE milliseconds. A
 * MediaService is created and its binder registered for bindService, so the app's MusicPlayer
 * connects to it. startListening is the shared way in: details screen, wait for the catalog and
 * play URL, tap start, confirm playback, then build the player from the app's intent. Time moves
 * only as the main looper is idled, so progress and timers follow the test's clock. After each
 * test the service is destroyed and the static MusicPlayer.mService cleared, since it would
 * otherwise carry the bound service into the next test.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.EventVoiceCatalog;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoicePlayActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.PlayUrlHolder;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MediaService;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MusicPlayer;
import com.mireza.yuefu.novel_sixty_seven_k.voice.service.CodeTimerService;

import java.time.Duration;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * J29: "start listening" on an audiobook's details plays its episodes from the server's audio files
 * in the player screen: next, pause, seek, speed, episode choice, the sleep timer and "stop after
 * this episode". Robolectric's MediaPlayer plays each file as a twenty-minute episode.
 */
@RunWith(RobolectricTestRunner.class)
public class J29PlaybackTest {

    /**
     * 20 × 60,000 = 1,200,000 ms; half of that, 600,000 ms, is the 10:00 the seek check expects.
     */
    private static final int EPISODE = 20 * 60000;
    private final JobTestSupport.Events events = new JobTestSupport.Events();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so the service can be destroyed after each test.
     */
    private ServiceController<MediaService> service;

    @Before
    public void start() throws Exception {
        JobTestSupport.server();
        SharedPrefsUtil.putValue("uid", "1");
        for (String file : new String[]{"voice1.wav", "voice2.wav", "voice3.wav"}) {
            // MediaInfo takes the duration and a preparation delay; a delay of 0 lets prepare
            // finish at once for each of the three addresses.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StubServer.fileUrl(file)), new ShadowMediaPlayer.MediaInfo(EPISODE, 0));
        }
        // The system binds the app's playback service.
        service = Robolectric.buildService(MediaService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class),
                service.get().onBind(new Intent(app, MediaService.class)));
    }

    @After
    public void close() {
        events.close();
        EventBus.getDefault().removeAllStickyEvents();
        service.destroy();
        // MusicPlayer keeps its service in a static field, which would otherwise outlive this
        // test.
        MusicPlayer.mService = null;
    }

    /** Opens 夜半故事会, taps "start listening" and opens the player screen the app asks for. */
    private VoicePlayActivity startListening() {
        Intent intent = new Intent(app, VoiceDetailsActivity.class).putExtra("BOOKID", "106")
                .putExtra("BOOKPIC", StubServer.fileUrl("cover.png"));
        VoiceDetailsActivity details = Robolectric.buildActivity(VoiceDetailsActivity.class, intent).setup().get();
        events.await(EventVoiceCatalog.class);
        // Start is tapped only once the play-URL holder has an address for 10605, so the tap has a
        // play list to use.
        JobTestSupport.waitUntil("play list", () -> PlayUrlHolder.getInstance(app).getPlayUrl("10605") != null);
        // Pressed where it is drawn, with the details' header open.
        JobTestSupport.tap(details.findViewById(R.id.tv_voice_start_ting));
        // Playback starts after the tap has been handled, so the wait polls MusicPlayer until it
        // reports playing.
        JobTestSupport.waitUntil("playing", MusicPlayer::isPlaying);
        assertEquals("第1集 夜雨敲窗", MusicPlayer.getTrackName());
        // The player screen is started from the application context, so its intent is read from
        // the application's shadow.
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(VoicePlayActivity.class.getName(), player.getComponent().getClassName());
        return Robolectric.buildActivity(VoicePlayActivity.class, player).setup().get();
    }

    @Test
    public void nextPauseSeekSpeedAndEpisodeChoice() {
        VoicePlayActivity play = startListening();
        // 上一集, 播放 and 下一集 are pressed where the player draws them.
        JobTestSupport.tap(play.findViewById(R.id.iv_next));
        // The title view is updated after the track changes, so the wait is on the text and not on
        // the player.
        JobTestSupport.waitUntil("next episode", () -> "第2集 老宅的钟声".equals(text(play, R.id.tv_voice_play_book_title)));
        assertTrue(MusicPlayer.isPlaying());
        JobTestSupport.tap(play.findViewById(R.id.iv_pre));
        JobTestSupport.waitUntil("previous episode", () -> "第1集 夜雨敲窗".equals(text(play, R.id.tv_voice_play_book_title)));

        // The play button toggles: the first tap pauses and the second resumes, each checked
        // straight away.
        JobTestSupport.tap(play.findViewById(R.id.iv_play));
        assertFalse(MusicPlayer.isPlaying());
        JobTestSupport.tap(play.findViewById(R.id.iv_play));
        assertTrue(MusicPlayer.isPlaying());

        // Dragging the bar to its middle.
        SeekBar bar = play.findViewById(R.id.seekbar);
        // Robolectric can't drag the bar, so the listener is called with progress 500 and fromUser
        // true; the checks expect that to map to 600,000 ms of the 1,200,000 ms episode, with 1000
        // ms allowed for drift.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 500, true);
        idle(Duration.ZERO);
        assertEquals(EPISODE / 2, MusicPlayer.position(), 1000);
        assertEquals("10:00", text(play, R.id.music_duration_played));

        play.findViewById(R.id.ll_speed1).performClick();
        // Row 3 of the speed popup is 1.5×, shown as 1.5倍.
        popupItem(play, 3).performClick();
        assertEquals("1.5倍", text(play, R.id.tv_speed_num_2));
        // The control row holds the timer cell whole: the speed word keeps a full line in it.
        idle(Duration.ZERO);
        TextView speed = play.findViewById(R.id.tv_speed_num_2);
        View timerCell = play.findViewById(R.id.ll_speed2);
        assertTrue(speed.getHeight() >= speed.getLineHeight() && speed.getBottom() <= timerCell.getHeight()
                && timerCell.getBottom() <= ((View) timerCell.getParent()).getHeight());

        // Episode 5 chosen in the player's catalog; the speed stays.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top(play)));
        RecyclerView catalog = play.findViewById(R.id.rv_catlog);
        JobTestSupport.waitUntil("catalog", () -> catalog.getAdapter() != null && catalog.getAdapter().getItemCount() == 1 + 5);
        // The row for episode 5 may lie below the visible rows, and
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, so the list
        // scrolls and idles first.
        catalog.scrollToPosition(5);
        idle(Duration.ZERO);
        catalog.findViewHolderForAdapterPosition(5).itemView.performClick();
        JobTestSupport.waitUntil("episode 5", () -> "第5集 月下旧人".equals(text(play, R.id.tv_voice_play_book_title)));
        // Choosing another episode keeps the speed set before it.
        assertEquals("1.5倍", text(play, R.id.tv_speed_num_2));

        // The audiobook tab's mini controls show the episode and pause it.
        SharedPrefsUtil.putValue("first_enter", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_voice)).performClick();
        // The mini controls may not exist yet when the tab opens, so the wait first checks that
        // the view is there.
        JobTestSupport.waitUntil("mini controls", () -> main.findViewById(R.id.playbar_info) != null
                && "第5集 月下旧人".equals(text(main, R.id.playbar_info)));
        // The state image lies over the cover; a touch there reaches the cover's toggle.
        JobTestSupport.tap(main.findViewById(R.id.iv_play_pause));
        // The toggle's effect is posted, so the looper runs 100 ms before the player is checked.
        idle(Duration.ofMillis(100));
        assertFalse(MusicPlayer.isPlaying());
        // A tap on the bar opens the player screen.
        ((ViewGroup) main.findViewById(R.id.bottom_container)).getChildAt(0).performClick();
        assertEquals(VoicePlayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sleepTimerPausesAndPlayThisEpisodeStopsAtItsEnd() {
        VoicePlayActivity play = startListening();
        play.findViewById(R.id.ll_speed2).performClick();
        // Row 0 is a 15-minute timer: after 14 minutes the display shows 01:00 left and playback
        // runs on; one minute later it has stopped.
        popupItem(play, 0).performClick();
        idle(Duration.ofMillis(400));
        // The app starts more than one service, so recorded intents are taken one by one until the
        // timer service's turns up.
        Intent timer = shadowOf(app).getNextStartedService();
        while (!CodeTimerService.class.getName().equals(timer.getComponent().getClassName())) {
            timer = shadowOf(app).getNextStartedService();
        }
        // Robolectric doesn't run started services, so the test builds the timer service from the
        // app's intent and delivers one start command itself.
        Robolectric.buildService(CodeTimerService.class, timer).create().startCommand(0, 1);
        idle(Duration.ofMinutes(14));
        assertEquals("01:00", text(play, R.id.tv_time_display));
        assertTrue(MusicPlayer.isPlaying());
        idle(Duration.ofMinutes(1));
        assertFalse(MusicPlayer.isPlaying());
        assertEquals("关闭定时", text(play, R.id.tv_time_display));

        // "Play this episode": playback goes on to the end of episode 1 and stops there.
        play.findViewById(R.id.iv_play).performClick();
        idle(Duration.ZERO);
        play.findViewById(R.id.ll_speed2).performClick();
        // Row 4 is "play this episode": at 1× speed, 6 more minutes take playback from 15:00 past
        // the 20:00 end, so it must stop at the end and not go on to episode 2.
        popupItem(play, 4).performClick();
        idle(Duration.ofMinutes(6));
        assertFalse(MusicPlayer.isPlaying());
        assertEquals("第1集 夜雨敲窗", MusicPlayer.getTrackName());
        // Ending at the episode's end also clears the timer's display.
        assertEquals("关闭定时", text(play, R.id.tv_time_display));
    }

    /** Row position of the popup now shown on top of the screen. */
    private static View popupItem(Activity activity, int position) {
        // A popup is added as the last child of the content view, so the last child is the popup
        // opened most recently.
        ViewGroup content = activity.findViewById(android.R.id.content);
        RecyclerView list = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.all_list);
        // Idled so the popup's rows are laid out; getChildAt counts laid-out rows from the top, so
        // the position matches the item only while the list starts at its first row.
        idle(Duration.ZERO);
        return list.getChildAt(position);
    }

    private static ActivityManager.RunningTaskInfo top(Activity activity) {
        // A task record with only its top activity set, enough for the ActivityManager check in
        // the catalog step.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        return task;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(Duration time) {
        // Moves the main looper's clock ahead by time and runs each task that falls due;
        // Duration.ZERO runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
