/*
 * Wraps one activity's content in a FrameLayout driven by ViewDragHelper. attach moves the decor
 * view's first child into the layout. A left-edge drag captures that child, and the clamp keeps it
 * between 0 and the width. On release it settles back to 0 or out to the full width, where
 * onViewPositionChanged finishes the activity. The three flags are read on each touch and edge
 * drag, so the setters act on the next gesture.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One activity's swipe-back: a drag from the left edge moves the content with the finger; let go
 * past a third of the width (or flung right) it slides out and the activity finishes, otherwise it
 * slides back.
 */
public class SwipeBackPage {

    final Activity activity;
    private boolean swipeBackEnable = true;
    private boolean gestureEnable = true;
    private boolean pageTranslucent = true;
    /**
     * Null until attach runs; once set, later attach calls do nothing.
     */
    private SwipeBackLayout layout;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    /** Puts the swipe layout between the window's decor view and its content. */
    void attach() {
        if (layout != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        // Removed before the addView below because a view that still has a parent cannot be added
        // to another one.
        decor.removeView(content);
        layout = new SwipeBackLayout(activity);
        layout.addView(content);
        decor.addView(layout, 0);
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }

    /** Turns the drag off for a while, for example while an inner list scrolls sideways. */
    public SwipeBackPage setGestureEnable(boolean enable) {
        gestureEnable = enable;
        return this;
    }

    /** False once the window has been made opaque; the next drag makes it translucent again. */
    public SwipeBackPage setPageTranslucent(boolean translucent) {
        pageTranslucent = translucent;
        return this;
    }

    private class SwipeBackLayout extends FrameLayout {

        private final ViewDragHelper dragHelper;

        SwipeBackLayout(Context context) {
            super(context);
            dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    // Returning false means a touch away from the edge never starts a drag; only
                    // onEdgeDragStarted captures the content.
                    return false;
                }

                @Override
                public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                    if (getChildCount() > 0) {
                        // The window is made translucent again before the content moves, so the
                        // screen below can show through while it slides.
                        if (!pageTranslucent) {
                            Utils.convertActivityToTranslucent(activity);
                            pageTranslucent = true;
                        }
                        dragHelper.captureChildView(getChildAt(0), pointerId);
                    }
                }

                @Override
                public int getViewHorizontalDragRange(View child) {
                    return getWidth();
                }

                @Override
                public int clampViewPositionHorizontal(View child, int left, int dx) {
                    // For a 1080-pixel-wide layout, a finger pulling to left 1200 stops at 1080,
                    // and a leftward drag stops at 0.
                    return Math.max(0, Math.min(left, getWidth()));
                }

                @Override
                public void onViewReleased(View child, float xvel, float yvel) {
                    // Integer division: with width 1080 the cut-off is 360. A release at left 400
                    // slides out; one at 300 slides back unless the fling beats ten times the
                    // helper's minimum velocity.
                    boolean out = child.getLeft() > getWidth() / 3
                            || xvel > dragHelper.getMinVelocity() * 10;
                    dragHelper.settleCapturedViewAt(out ? getWidth() : 0, 0);
                    invalidate();
                }

                @Override
                public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                    // The clamp makes the full width the largest possible left, so this fires when
                    // the content is fully out. The isFinishing check stops repeat finish calls
                    // while settling reports more positions.
                    if (left >= getWidth() && !activity.isFinishing()) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }
            });
            dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        }

        /**
         * Both the page-wide switch and the temporary gesture switch must be on.
         */
        private boolean enabled() {
            return swipeBackEnable && gestureEnable;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!enabled()) {
                return super.onInterceptTouchEvent(ev);
            }
            return dragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!enabled()) {
                return super.onTouchEvent(event);
            }
            dragHelper.processTouchEvent(event);
            return true;
        }

        @Override
        public void computeScroll() {
            // Advances the settle one step per frame and asks for another frame until the child
            // comes to rest.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }
}
