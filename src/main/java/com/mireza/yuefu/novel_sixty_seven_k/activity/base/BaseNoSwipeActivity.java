package com.mireza.yuefu.novel_sixty_seven_k.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.Unbinder;

/**
 * Base of the screens without swipe-back. It also hands the player's broadcasts to the hooks the
 * audiobook screens override: the playback service sends META_CHANGED, PLAYSTATE_CHANGED,
 * BUFFER_UP (extra "progress") and CURRENT_TIME_END; CodeTimerService sends the sleep timer's
 * ticks (extra "time", seconds left) and its end.
 */
public class BaseNoSwipeActivity extends AppCompatActivity {

    public static final String META_CHANGED = "com.deviche.player.metachanged";
    public static final String PLAYSTATE_CHANGED = "com.deviche.player.playstatechanged";
    public static final String BUFFER_UP = "com.deviche.player.bufferup";
    public static final String CURRENT_TIME_END = "com.deviche.player.currenttimeend";
    public static final String TIMER_RUNNING = "com.deviche.player.downtimeing";
    public static final String TIMER_END = "com.deviche.player.downtimeend";

    /** Log tag of the screen; FragmentActivity's own TAG is private. */
    protected final String TAG = getClass().getSimpleName();

    /** The views bound with ButterKnife.bind; subclasses keep the binder here and unbind it. */
    public Unbinder unbind;

    private final BroadcastReceiver playerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (META_CHANGED.equals(action)) {
                updateTrack();
            } else if (PLAYSTATE_CHANGED.equals(action)) {
                updateTrackInfo();
            } else if (BUFFER_UP.equals(action)) {
                updateBuffer(intent.getIntExtra("progress", 0));
            } else if (CURRENT_TIME_END.equals(action)) {
                updateCurrentTimeEndUi();
            } else if (TIMER_RUNNING.equals(action)) {
                updateTimeUi(intent.getStringExtra("time"));
            } else if (TIMER_END.equals(action)) {
                updateTimeEndUi();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(META_CHANGED);
        filter.addAction(PLAYSTATE_CHANGED);
        filter.addAction(BUFFER_UP);
        filter.addAction(CURRENT_TIME_END);
        filter.addAction(TIMER_RUNNING);
        filter.addAction(TIMER_END);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(playerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(playerReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(playerReceiver);
        super.onDestroy();
    }

    /** Another track became current. */
    public void updateTrack() {
    }

    /** Playback started or paused. */
    public void updateTrackInfo() {
    }

    /** How much of the current track is buffered, in percent. */
    public void updateBuffer(int progress) {
    }

    /** The screen's data changed and should be shown again. */
    public void refreshUI() {
    }

    /** A sleep timer tick: passDaoTime is the seconds left. */
    public void updateTimeUi(String passDaoTime) {
    }

    /** The sleep timer ran out. */
    public void updateTimeEndUi() {
    }

    /** Playback stopped at the end of the current track, as the sleep timer asked. */
    public void updateCurrentTimeEndUi() {
    }
}
