/*
 * Turns the system's close-system-dialogs broadcast into callbacks. A receiver reads the
 * broadcast's reason extra and calls onHomePressed for the home key or onHomeLongPressed for
 * recent apps. setOnHomePressedListener must come first, since it creates the receiver that
 * startWatch registers and stopWatch unregisters; until then both return at once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.home_screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Tells a screen when the user presses Home or opens the recent apps, from the system's
 * close-system-dialogs broadcast, between startWatch and stopWatch.
 */
public class HomeListener {

    /**
     * The extra's key and the only two reason values acted on; any other reason is ignored.
     */
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private final Context mContext;
    private final IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener mListener;
    private InnerReceiver mReceiver;

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    public HomeListener(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        mReceiver = new InnerReceiver();
    }

    public void startWatch() {
        if (mReceiver == null) {
            return;
        }
        // From API 33 a receiver registered at runtime has to declare whether it is exported, and
        // this one is registered as exported.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mReceiver, mFilter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, mFilter);
        }
    }

    public void stopWatch() {
        if (mReceiver == null) {
            return;
        }
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // calling stopWatch twice does nothing the second time.
            mContext.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            // startWatch was not called.
        }
    }

    private class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            // A broadcast with no reason, or one arriving while the listener is null, is dropped.
            if (reason == null || mListener == null) {
                return;
            }
            if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                mListener.onHomePressed();
            } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                mListener.onHomeLongPressed();
            }
        }
    }
}
