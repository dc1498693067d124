/*
 * Before each test, three one-minute tracks are registered with ShadowMediaPlayer, MediaService is
 * created, and its binder is handed to the shadow application so that MusicPlayer.bindToService
 * connects to it. The connection callback stores the interface in the static MusicPlayer.mService,
 * which every MusicPlayer call here uses. Playback time passes only when the main looper is idled
 * for a Duration, which lets the tests check exact positions. After each test the binding and
 * service are torn down and mService is cleared.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.player.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.mireza.yuefu.novel_sixty_seven_k.voice.player.MusicInfo;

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

import java.time.Duration;
import java.util.HashMap;

/**
 * The playback rules the player screens rest on, through MusicPlayer bound to MediaService the way
 * the screens bind it; Robolectric's MediaPlayer plays three one-minute episodes.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    /**
     * NAMES, ids and the map are matched by index: id 11 is "Episode 1", id 13 is "Episode 3".
     */
    private static final String[] NAMES = {"Episode 1", "Episode 2", "Episode 3"};
    private final HashMap<Long, MusicInfo> infos = new HashMap<>();
    private final long[] ids = {11, 12, 13};
    private ServiceController<MediaService> service;
    private MusicPlayer.ServiceToken token;

    @Before
    public void bind() {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < ids.length; i++) {
            MusicInfo info = new MusicInfo();
            info.songId = ids[i];
            info.albumId = 100 + i;
            info.musicName = NAMES[i];
            info.playUrl = "http://127.0.0.1/voice/" + ids[i] + ".mp3";
            infos.put(ids[i], info);
            // Duration 60000 ms and a preparation delay of 0, so each track is ready at once and
            // ends after exactly 60 s of looper time.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(info.playUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        service = Robolectric.buildService(MediaService.class).create();
        IBinder binder = service.get().onBind(new Intent(app, MediaService.class));
        // Without this, bindService in the shadow application would have no binder to deliver for
        // MediaService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class), binder);
        token = MusicPlayer.bindToService(app, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                MusicPlayer.mService = MediaAidlInterface.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                MusicPlayer.mService = null;
            }
        });
        // The connection callback is posted to the main looper; idling with zero time runs it, so
        // mService is set before the assertion.
        idle(Duration.ZERO);
        assertTrue(MusicPlayer.isPlaybackServiceConnected());
    }

    @After
    public void unbind() {
        MusicPlayer.unbindFromService(token);
        service.destroy();
        // mService is static and would otherwise point at the destroyed service in the next test.
        MusicPlayer.mService = null;
    }

    private void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private void start(int position) {
        MusicPlayer.playAll(infos, ids, position, false);
        // Zero idle runs the posted work that prepares and starts the chosen track.
        idle(Duration.ZERO);
    }

    @Test
    public void nextAndPreviousMoveThroughTheList() {
        start(0);

        MusicPlayer.next();
        idle(Duration.ZERO);
        assertEquals("Episode 2", MusicPlayer.getTrackName());
        // From Episode 2, two next() calls still end on Episode 3: next at the last track does not
        // wrap round to Episode 1.
        MusicPlayer.next();
        MusicPlayer.next();
        idle(Duration.ZERO);
        assertEquals("Episode 3", MusicPlayer.getTrackName());
        assertTrue(MusicPlayer.isPlaying());

        MusicPlayer.previous(RuntimeEnvironment.getApplication(), true);
        idle(Duration.ZERO);
        assertEquals("Episode 2", MusicPlayer.getTrackName());
        // previous() starts Episode 2 over from position 0 rather than resuming where it was.
        assertEquals(0, MusicPlayer.position());
        MusicPlayer.setQueuePosition(0);
        MusicPlayer.previous(RuntimeEnvironment.getApplication(), true);
        idle(Duration.ZERO);
        assertEquals("Episode 1", MusicPlayer.getTrackName());
        assertTrue(MusicPlayer.isPlaying());
    }

    @Test
    public void pauseAndPlayAgainResume() {
        start(0);
        // Five seconds of playback, so the position at pause is 5000.
        idle(Duration.ofSeconds(5));

        MusicPlayer.playOrPause();
        assertFalse(MusicPlayer.isPlaying());
        idle(Duration.ofSeconds(5));
        // Five seconds pass while paused and the position stays at 5000.
        assertEquals(5000, MusicPlayer.position());

        MusicPlayer.playOrPause();
        idle(Duration.ofSeconds(3));
        assertTrue(MusicPlayer.isPlaying());
        // 5000 before the pause plus 3000 after resuming gives 8000, still on the first track.
        assertEquals(8000, MusicPlayer.position());
        assertEquals("Episode 1", MusicPlayer.getTrackName());
    }

    @Test
    public void anEndedTrackGoesOnUnlessTheTimerStopsAfterIt() {
        start(0);

        // 61 s passes the 60 s end of Episode 1, so completion moves on to Episode 2, which is
        // playing.
        idle(Duration.ofSeconds(61));
        assertEquals("Episode 2", MusicPlayer.getTrackName());
        assertTrue(MusicPlayer.isPlaying());

        MusicPlayer.timing(2001);
        // With the timer set, the end of Episode 2 stops playback there instead of moving on to
        // Episode 3.
        idle(Duration.ofSeconds(61));
        assertEquals("Episode 2", MusicPlayer.getTrackName());
        assertFalse(MusicPlayer.isPlaying());
        // The most recent broadcast is the one sent when the timer ended playback.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals("com.deviche.player.currenttimeend", last.getAction());
    }
}
