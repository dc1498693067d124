/*
 * Watches the activity's decor view through a global layout listener and compares each new visible
 * window height with the last height it kept. A drop of more than 200 pixels is reported as the
 * keyboard showing, and a rise of more than 200 as it hiding, each with the size of the change.
 * The constructor is private, so setListener is the only way to build the watcher and attach its
 * callback.
 */
package com.mireza.yuefu.novel_sixty_seven_k;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes, from the change of its window's
 * visible height.
 */
public class SoftKeyBoardListener {

    /** A visible height change smaller than this is not the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records a starting height, since there is nothing yet to
                // compare it with.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: kept height 1800 and new height 1000 give a drop of 800, which is over
                // 200, so keyBoardShow(800) is called and 1000 becomes the new base. Changes of
                // 200 or less leave the base as it is, so small shifts add up until one comparison
                // passes the threshold.
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * The null checks in the layout callback cover any layout pass that arrives before this
     * listener is set.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
