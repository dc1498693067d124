/*
 * Screens call into mBinder, which forwards queue changes to open, moveTo and removeAll. moveTo
 * sets the index and calls openCurrent, which resets the single MediaPlayer and prepares the
 * track's URL asynchronously. The prepared, completion, buffering and error callbacks then update
 * the mPreparing, mPrepared and mPlaying flags. Most state changes go out through notifyChange,
 * which broadcasts within the package and rebuilds or cancels the notification. Calls that need a
 * loaded track, such as getDuration or seekTo, check mPrepared first.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.player.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.MusicInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.PlayUrlHolder;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The playback service behind MusicPlayer. It keeps the queue (song ids and their MusicInfo) and
 * the current index, plays the current track through one MediaPlayer, moves on to the next track
 * when one ends, and tells the screens through the broadcasts BaseNoSwipeActivity listens for.
 * While the queue holds tracks a notification opens the player screen.
 */
public class MediaService extends Service {

    /** Sent by the audiobook tab when its player bar is closed. */
    public static final String STOP = "com.deviche.player.stop";
    /**
     * The channel is created in updateNotification on Android 8 and later.
     */
    private static final String CHANNEL_ID = "voice_play";
    /**
     * A fixed id, so each update replaces the same notification and cancel removes it.
     */
    private static final int NOTIFICATION_ID = 1001;

    /**
     * Song id to track. It is filled by open and read by current.
     */
    private final HashMap<Long, MusicInfo> mInfos = new HashMap<>();
    /**
     * Song ids in play order. It is an empty array rather than null, so length checks need no null
     * test.
     */
    private long[] mQueue = new long[0];
    /**
     * -1 means there is no current track: current() returns null and play() returns at once.
     */
    private int mPlayPos = -1;
    private MediaPlayer mPlayer;
    /**
     * True between prepareAsync and onPrepared; it stops play() from starting a second
     * preparation.
     */
    private boolean mPreparing;
    /**
     * Set only in onPrepared and cleared wherever the player is reset or fails.
     */
    private boolean mPrepared;
    /** Playback is wanted: on, or starting as soon as the track is prepared. */
    private boolean mPlaying;
    /**
     * Last percent from the buffering callback; openCurrent resets it to 0 for each new track.
     */
    private int mBuffered;
    /**
     * Kept across tracks and applied again each time startPlayer runs.
     */
    private float mSpeed = 1.0f;
    /** Set by timing(2001): pause when the current track ends instead of going on. */
    private boolean mStopAfterCurrent;

    /**
     * Receives STOP: stops playback and empties the queue.
     */
    private final BroadcastReceiver mStopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            removeAll();
        }
    };

    private final MediaAidlInterface.Stub mBinder = new MediaAidlInterface.Stub() {
        @Override
        public void open(Map infos, long[] list, int position) {
            MediaService.this.open(infos, list, position);
        }

        @Override
        public void play() {
            MediaService.this.play();
        }

        @Override
        public void pause() {
            MediaService.this.pause();
        }

        @Override
        public boolean isPlaying() {
            // Reports the wanted state, so it is already true while a track is still preparing.
            return mPlaying;
        }

        @Override
        public void next() {
            // moveTo ignores out-of-range indexes, so next on the last track does nothing.
            moveTo(mPlayPos + 1);
        }

        @Override
        public void prev(boolean forcePrevious) {
            // At 5000 ms in, the track restarts; at 2000 ms it moves back one. At index 0,
            // moveTo(-1) does nothing.
            if (!forcePrevious && position() > 3000) {
                seek(0);
            } else {
                moveTo(mPlayPos - 1);
            }
        }

        @Override
        public long seek(long pos) {
            if (mPrepared) {
                // With a duration of 60000, a request for 90000 seeks to 60000 and -5 seeks to 0.
                // When no track is prepared, pos is returned unchanged and nothing seeks.
                pos = Math.max(0, Math.min(pos, mPlayer.getDuration()));
                mPlayer.seekTo((int) pos);
            }
            return pos;
        }

        @Override
        public long position() {
            return mPrepared ? mPlayer.getCurrentPosition() : 0;
        }

        @Override
        public long duration() {
            return mPrepared ? mPlayer.getDuration() : 0;
        }

        @Override
        public int secondPosition() {
            return mBuffered;
        }

        @Override
        public boolean isTrackLocal() {
            String url = currentUrl();
            // Any URL without an "http" prefix counts as local, so https counts as remote; no
            // track gives false.
            return url != null && !url.startsWith("http");
        }

        @Override
        public long[] getQueue() {
            // A copy, so callers cannot change the service's queue.
            return mQueue.clone();
        }

        @Override
        public int getQueueSize() {
            return mQueue.length;
        }

        @Override
        public void setQueuePosition(int index) {
            moveTo(index);
        }

        @Override
        public void removeAll() {
            MediaService.this.removeAll();
        }

        @Override
        public String getTrackName() {
            MusicInfo info = current();
            return info == null ? null : info.musicName;
        }

        @Override
        public long getAlbumId() {
            MusicInfo info = current();
            return info == null ? -1 : info.albumId;
        }

        @Override
        public void setSpeed(float speed) {
            mSpeed = speed;
            // Otherwise the speed is only stored, and startPlayer applies it the next time
            // playback starts.
            if (mPrepared && mPlayer.isPlaying()) {
                applySpeed();
            }
        }

        /**
         * 1: the sleep timer runs out, playback pauses. 2001: pause when this track ends.
         * 2002: the timer choice changed, so that stop is called off. Other values (the screens
         * also send the book id) carry no command.
         */
        @Override
        public void timing(int time) {
            if (time == 1) {
                pause();
            } else if (time == 2001) {
                // onCompletion reads this flag and clears it, so it affects one track ending.
                mStopAfterCurrent = true;
            } else if (time == 2002) {
                mStopAfterCurrent = false;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // One player is reused for every track through reset.
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPreparing = false;
                mPrepared = true;
                // mPlaying is set by moveTo or by play during preparation. If pause came first,
                // the track stays prepared but still.
                if (mPlaying) {
                    startPlayer();
                }
                notifyChange(BaseNoSwipeActivity.PLAYSTATE_CHANGED);
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The flag is cleared first so only this one track ends playback; CURRENT_TIME_END
                // lets the screens react.
                if (mStopAfterCurrent) {
                    mStopAfterCurrent = false;
                    mPlaying = false;
                    notifyChange(BaseNoSwipeActivity.PLAYSTATE_CHANGED);
                    notifyChange(BaseNoSwipeActivity.CURRENT_TIME_END);
                } else if (mPlayPos + 1 < mQueue.length) {
                    moveTo(mPlayPos + 1);
                } else {
                    mPlaying = false;
                    notifyChange(BaseNoSwipeActivity.PLAYSTATE_CHANGED);
                }
            }
        });
        mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mBuffered = percent;
                // setPackage keeps the broadcast inside this app; the percent travels as
                // "progress".
                Intent intent = new Intent(BaseNoSwipeActivity.BUFFER_UP).setPackage(getPackageName());
                sendBroadcast(intent.putExtra("progress", percent));
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                failed();
                // Returning true marks the error as handled, so MediaPlayer does not also call
                // onCompletion.
                return true;
            }
        });
        IntentFilter filter = new IntentFilter(STOP);
        // From API 33 a runtime receiver must declare whether it is exported; not exported means
        // only this app's broadcasts reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mStopReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mStopReceiver, filter);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mStopReceiver);
        // After release the player cannot be used again.
        mPlayer.release();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    private void open(Map infos, long[] list, int position) {
        mInfos.clear();
        // The raw Map's keys must be Long and its values MusicInfo, or the casts throw.
        for (Object entry : infos.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            mInfos.put((Long) e.getKey(), (MusicInfo) e.getValue());
        }
        // A copy, so later changes to the caller's array leave the queue alone.
        mQueue = list.clone();
        // An empty list clears everything, and the notification with it.
        if (mQueue.length == 0) {
            removeAll();
            return;
        }
        // An out-of-range position falls back to 0: with 3 tracks, position 5 plays index 0.
        moveTo(position >= 0 && position < mQueue.length ? position : 0);
    }

    /** Makes the track at index current and plays it; an index outside the queue changes nothing. */
    private void moveTo(int index) {
        if (index < 0 || index >= mQueue.length) {
            return;
        }
        mPlayPos = index;
        // Moving to a track always means playing it, even if playback was paused.
        mPlaying = true;
        openCurrent();
    }

    private void play() {
        if (mPlayPos < 0) {
            return;
        }
        mPlaying = true;
        // Prepared: start now. Neither prepared nor preparing, as after a failure: reopen the
        // track, whose onPrepared broadcasts the play state. Preparing: the set flag lets
        // onPrepared start it.
        if (mPrepared) {
            startPlayer();
        } else if (!mPreparing) {
            openCurrent();
            return;
        }
        notifyChange(BaseNoSwipeActivity.PLAYSTATE_CHANGED);
    }

    private void pause() {
        // A player that is not prepared must not be paused; clearing mPlaying also stops
        // onPrepared from starting it.
        if (mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        mPlaying = false;
        notifyChange(BaseNoSwipeActivity.PLAYSTATE_CHANGED);
    }

    private void removeAll() {
        // Resetting drops any pending preparation, so no later onPrepared starts the old track.
        mPlayer.reset();
        mPreparing = mPrepared = mPlaying = false;
        mQueue = new long[0];
        mInfos.clear();
        mPlayPos = -1;
        // current() is now null, so these broadcasts also cancel the notification.
        notifyChange(BaseNoSwipeActivity.META_CHANGED);
        notifyChange(BaseNoSwipeActivity.PLAYSTATE_CHANGED);
    }

    /** Loads the current track; it starts once prepared if playback is wanted. */
    private void openCurrent() {
        // A player that was used must be reset before it takes a new data source.
        mPlayer.reset();
        mPrepared = false;
        mBuffered = 0;
        String url = currentUrl();
        try {
            // Rejected sources, whether thrown as IOException or as a runtime exception, end in
            // failed().
            mPlayer.setDataSource(url);
            mPreparing = true;
            mPlayer.prepareAsync();
            // Sent before preparation ends, so the screens show the new title at once.
            notifyChange(BaseNoSwipeActivity.META_CHANGED);
        } catch (IOException | RuntimeException e) {
            failed();
        }
    }

    private void failed() {
        // The queue and index stay, so play() reopens the same track.
        mPreparing = mPrepared = mPlaying = false;
        notifyChange(BaseNoSwipeActivity.PLAYSTATE_CHANGED);
    }

    private void startPlayer() {
        mPlayer.start();
        // Applied after start, so each track plays at mSpeed.
        applySpeed();
    }

    /** PlaybackParams exist from API 23; before that every track plays at normal speed. */
    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
            } catch (RuntimeException ignored) {
                // the device's player cannot play at this speed
            }
        }
    }

    private MusicInfo current() {
        // Null when there is no index or when the id has no entry in mInfos.
        return mPlayPos < 0 ? null : mInfos.get(mQueue[mPlayPos]);
    }

    /** The track's playUrl, or the address the catalog stored for its song id. */
    private String currentUrl() {
        MusicInfo info = current();
        if (info == null) {
            return null;
        }
        if (!TextUtils.isEmpty(info.playUrl)) {
            return info.playUrl;
        }
        // Fallback: the stored address is looked up by the song id as text.
        return PlayUrlHolder.getInstance(this).getPlayUrl("" + info.songId);
    }

    private void notifyChange(String what) {
        sendBroadcast(new Intent(what).setPackage(getPackageName()));
        // The notification is rebuilt on every broadcast, so its icon and ongoing state follow
        // playback.
        updateNotification();
    }

    private void updateNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        MusicInfo info = current();
        if (info == null) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // Calling this each time is allowed; an existing channel is kept.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // The player screen is opened with GlobalDATA.PLAYBOOKID as the book to show.
        Intent intent = new Intent().setClassName(this, "com.mireza.yuefu.novel_sixty_seven_k.voice.VoicePlayActivity")
                .putExtra("is_notice_open", true)
                .putExtra("fragment_open_voice_play", GlobalDATA.PLAYBOOKID)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE exists from API 23 and is required for PendingIntents on newer releases.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        // Ongoing only while playing, so the user can swipe it away when paused.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(mPlaying ? R.drawable.voice_cate_pause : R.drawable.voice_cate_play)
                .setContentTitle(info.musicName)
                .setContentText(info.albumName)
                .setOngoing(mPlaying)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, flags));
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
