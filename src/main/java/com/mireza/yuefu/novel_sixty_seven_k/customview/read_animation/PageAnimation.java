package com.mireza.yuefu.novel_sixty_seven_k.customview.read_animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * Base of the page turning animations. It follows the finger on the reading view, asks its
 * listener whether a previous or next page exists before a turn starts, lets the scroller finish
 * the turn, and draws the pages the view hands it as bitmaps.
 */
public abstract class PageAnimation {

    /** Which way the current turn goes. */
    public enum Direction {
        NONE, NEXT, PRE
    }

    /** Time of a whole turn in milliseconds; a shorter distance takes proportionally less. */
    protected static final int ANIM_DURATION = 400;

    protected View mView;
    protected Scroller mScroller;
    protected OnPageChangeListener mListener;
    protected Direction mDirection = Direction.NONE;
    protected boolean isRunning = false;

    protected int mViewWidth;
    protected int mViewHeight;

    protected float mStartX;
    protected float mStartY;
    protected float mTouchX;
    protected float mTouchY;
    protected float mLastX;
    protected float mLastY;

    public PageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        mViewWidth = w;
        mViewHeight = h;
        mView = view;
        mListener = listener;
        mScroller = new Scroller(mView.getContext(), new LinearInterpolator());
    }

    public void setStartPoint(float x, float y) {
        mStartX = x;
        mStartY = y;
        mLastX = x;
        mLastY = y;
    }

    public void setTouchPoint(float x, float y) {
        mLastX = mTouchX;
        mLastY = mTouchY;
        mTouchX = x;
        mTouchY = y;
    }

    public void setDirection(Direction direction) {
        mDirection = direction;
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Starts the turn's motion. Subclasses start their scroller first; one that turns without
     * motion overrides this with nothing, so the turn is never marked running.
     */
    public void startAnim() {
        if (isRunning) {
            return;
        }
        isRunning = true;
    }

    /**
     * Called from the view's computeScroll: moves the touch point along the scroller and ends the
     * turn when the scroller is done.
     */
    public void scrollAnim() {
        if (mScroller.computeScrollOffset()) {
            setTouchPoint(mScroller.getCurrX(), mScroller.getCurrY());
            if (mScroller.getFinalX() == mScroller.getCurrX()
                    && mScroller.getFinalY() == mScroller.getCurrY()) {
                isRunning = false;
            }
            mView.postInvalidate();
        } else if (isRunning) {
            isRunning = false;
            mView.postInvalidate();
        }
    }

    /**
     * Jumps to the end of a running turn, e.g. when the next turn starts before it is done.
     */
    public void abortAnim() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            isRunning = false;
            setTouchPoint(mScroller.getFinalX(), mScroller.getFinalY());
            mView.postInvalidate();
        }
    }

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void draw(Canvas canvas);

    /**
     * @return the bitmap the page loader draws the page shown after the turn on
     */
    public abstract Bitmap getNextBitmap();

    /**
     * What the animation asks of the reading view.
     */
    public interface OnPageChangeListener {
        /** Moves the loader to the previous page; false when there is none. */
        boolean hasPrev();

        /** Moves the loader to the next page; false when there is none. */
        boolean hasNext();

        /** The turn was given up: the loader goes back to the page it left. */
        void pageCancel();
    }
}
