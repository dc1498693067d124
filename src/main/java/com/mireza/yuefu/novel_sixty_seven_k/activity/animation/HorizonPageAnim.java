package com.mireza.yuefu.novel_sixty_seven_k.activity.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mireza.yuefu.novel_sixty_seven_k.customview.read_animation.PageAnimation;

/**
 * Base of the animations that turn a page by dragging along one axis, left and right unless a
 * subclass names another. It holds two bitmaps: mCurBitmap, the page turned away from, and
 * mNextBitmap, the page the turn leads to (the one shown when no turn runs). A tap in the first
 * half goes back, a tap in the second half goes on; a drag that turns back before it is released
 * cancels the turn.
 */
public abstract class HorizonPageAnim extends PageAnimation {

    protected Bitmap mCurBitmap;
    protected Bitmap mNextBitmap;
    /** The turn was given up, so the page turned away from stays. */
    protected boolean isCancel = false;

    private final int mTouchSlop;
    private boolean isMove = false;
    /** The drag asked for a page that does not exist, so it turns nothing until released. */
    private boolean noNextPage = false;

    public HorizonPageAnim(int w, int h, View view, PageAnimation.OnPageChangeListener listener) {
        super(w, h, view, listener);
        mCurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        mNextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        mTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /**
     * Called before the loader draws the page a turn leads to: the page on screen becomes the one
     * turned away from.
     */
    public void changePage() {
        Bitmap bitmap = mCurBitmap;
        mCurBitmap = mNextBitmap;
        mNextBitmap = bitmap;
    }

    /**
     * Sets the way of a turn that the view starts by itself; such a turn is never a cancelled one.
     */
    @Override
    public void setDirection(Direction direction) {
        super.setDirection(direction);
        isCancel = false;
    }

    /** Draws the page that is shown while no turn runs. */
    public abstract void drawStatic(Canvas canvas);

    /** Draws both pages while the turn runs. */
    public abstract void drawMove(Canvas canvas);

    /**
     * @return whether pages turn up and down instead of left and right
     */
    protected boolean isVertical() {
        return false;
    }

    /**
     * @return the coordinate along the turning axis
     */
    protected float along(float x, float y) {
        return isVertical() ? y : x;
    }

    /**
     * @return the view's size along the turning axis
     */
    protected int length() {
        return isVertical() ? mViewHeight : mViewWidth;
    }

    /**
     * @return how far the touch has moved from the start along the turning axis
     */
    protected float distance() {
        return along(mTouchX, mTouchY) - along(mStartX, mStartY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        setTouchPoint(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortAnim();
                setStartPoint(x, y);
                setTouchPoint(x, y);
                isMove = false;
                isCancel = false;
                noNextPage = false;
                mDirection = Direction.NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    isMove = Math.abs(mStartX - x) > mTouchSlop || Math.abs(mStartY - y) > mTouchSlop;
                }
                if (!isMove || noNextPage) {
                    break;
                }
                float step = along(x, y) - along(mLastX, mLastY);
                if (mDirection == Direction.NONE) {
                    if (distance() > 0) {
                        mDirection = Direction.PRE;
                        noNextPage = !mListener.hasPrev();
                    } else {
                        mDirection = Direction.NEXT;
                        noNextPage = !mListener.hasNext();
                    }
                } else if (step != 0) {
                    // Moving back against the turn's way means the turn is being given up.
                    isCancel = mDirection == Direction.NEXT ? step > 0 : step < 0;
                }
                if (!noNextPage) {
                    isRunning = true;
                    mView.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isMove) {
                    if (along(x, y) < length() / 2f) {
                        mDirection = Direction.PRE;
                        noNextPage = !mListener.hasPrev();
                    } else {
                        mDirection = Direction.NEXT;
                        noNextPage = !mListener.hasNext();
                    }
                }
                isRunning = false;
                if (noNextPage || mDirection == Direction.NONE) {
                    mView.invalidate();
                    break;
                }
                if (isCancel) {
                    mListener.pageCancel();
                }
                startAnim();
                mView.invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Lets the scroller carry the touch point to the end of the turn: a whole length past the
     * start, or back to the start when the turn was given up.
     */
    @Override
    public void startAnim() {
        float target;
        if (isCancel) {
            target = 0;
        } else {
            target = mDirection == Direction.NEXT ? -length() : length();
        }
        int delta = (int) (target - distance());
        int duration = Math.abs(delta) * ANIM_DURATION / Math.max(1, length());
        if (isVertical()) {
            mScroller.startScroll((int) mTouchX, (int) mTouchY, 0, delta, duration);
        } else {
            mScroller.startScroll((int) mTouchX, (int) mTouchY, delta, 0, duration);
        }
        super.startAnim();
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning) {
            drawMove(canvas);
        } else {
            if (isCancel) {
                // The turn was given up: the page it would have led to is replaced by the one that
                // stays, so the next turn starts from what is on screen.
                new Canvas(mNextBitmap).drawBitmap(mCurBitmap, 0, 0, null);
            }
            drawStatic(canvas);
        }
    }

    @Override
    public Bitmap getNextBitmap() {
        return mNextBitmap;
    }
}
