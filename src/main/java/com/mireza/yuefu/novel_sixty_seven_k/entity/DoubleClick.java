package com.mireza.yuefu.novel_sixty_seven_k.entity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Tells a single tap on a view from a double tap. A second tap within DOUBLE_CLICK_TIME ms of the
 * first reports OnDoubleClick; otherwise OnSingleClick is reported once that time has passed.
 */
public class DoubleClick {

    private static final long DOUBLE_CLICK_TIME = 300;

    public interface OnDoubleClickListener {
        void OnSingleClick(View v);

        void OnDoubleClick(View v);
    }

    /**
     * Replaces the view's click listener.
     */
    public static void registerDoubleClickListener(View view, final OnDoubleClickListener listener) {
        if (listener == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private final Handler handler = new Handler(Looper.getMainLooper());
            private Runnable pendingSingle;

            @Override
            public void onClick(final View v) {
                if (pendingSingle != null) {
                    handler.removeCallbacks(pendingSingle);
                    pendingSingle = null;
                    listener.OnDoubleClick(v);
                } else {
                    pendingSingle = new Runnable() {
                        @Override
                        public void run() {
                            pendingSingle = null;
                            listener.OnSingleClick(v);
                        }
                    };
                    handler.postDelayed(pendingSingle, DOUBLE_CLICK_TIME);
                }
            }
        });
    }
}
