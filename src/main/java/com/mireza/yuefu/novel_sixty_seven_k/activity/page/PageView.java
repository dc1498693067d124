package com.mireza.yuefu.novel_sixty_seven_k.activity.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mireza.yuefu.novel_sixty_seven_k.activity.animation.CoverPageAnim;
import com.mireza.yuefu.novel_sixty_seven_k.activity.animation.HorizonPageAnim;
import com.mireza.yuefu.novel_sixty_seven_k.activity.animation.NonePageAnim;
import com.mireza.yuefu.novel_sixty_seven_k.activity.animation.ScrollPageAnim;
import com.mireza.yuefu.novel_sixty_seven_k.activity.animation.SimulationPageAnim;
import com.mireza.yuefu.novel_sixty_seven_k.customview.read_animation.PageAnimation;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;

/**
 * The reading surface. It shows the page its {@link PageLoader} draws, turns pages through the
 * animation of the loader's {@link PageMode}, and reports to its {@link TouchListener}: every
 * touch that starts, taps in its centre, and each turn to the previous or next page or its
 * cancelling.
 */
public class PageView extends View {

    private int mViewWidth;
    private int mViewHeight;
    private int mOrientation;
    private boolean isPrepare = false;

    private float mStartX;
    private float mStartY;
    private boolean isMove = false;
    /** The touch that is going on was taken by the listener (it closed a menu), not by the page. */
    private boolean isTouchTaken = false;
    private RectF mCenterRect;
    private final int mTouchSlop;

    private PageMode mPageMode = PageMode.SIMULATION;
    private PageAnimation mPageAnim;
    private PageLoader mPageLoader;
    private TouchListener mTouchListener;

    private final PageAnimation.OnPageChangeListener mPageAnimListener =
            new PageAnimation.OnPageChangeListener() {
                @Override
                public boolean hasPrev() {
                    return hasPrevPage();
                }

                @Override
                public boolean hasNext() {
                    return hasNextPage();
                }

                @Override
                public void pageCancel() {
                    if (mTouchListener != null) {
                        mTouchListener.cancel();
                    }
                    mPageLoader.pageCancel();
                }
            };

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * @return the loader of the book, made on the first call; later calls return the same one
     */
    public PageLoader getPageLoader(BookDetailsTest collBook) {
        if (mPageLoader == null) {
            mPageLoader = new PageLoader(this, collBook);
            if (mViewWidth != 0 || mViewHeight != 0) {
                mPageLoader.prepareDisplay(mViewWidth, mViewHeight);
            }
        }
        return mPageLoader;
    }

    /**
     * Keeps the screen's orientation (a Configuration.ORIENTATION_* value). A change of it
     * re-lays the book out for the view's new size.
     */
    public void setOrientation(int orientation) {
        if (mOrientation != orientation) {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public void setTouchListener(TouchListener listener) {
        mTouchListener = listener;
    }

    public boolean isPrepare() {
        return isPrepare;
    }

    public boolean isRunning() {
        return mPageAnim != null && mPageAnim.isRunning();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        isPrepare = w > 0 && h > 0;
        if (!isPrepare) {
            return;
        }
        mCenterRect = new RectF(w / 5f, h / 3f, w * 4f / 5f, h * 2f / 3f);
        setPageMode(mPageMode);
        if (mPageLoader != null) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    /**
     * Uses the animation of the mode for the following turns.
     */
    void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
        if (!isPrepare) {
            return;
        }
        switch (pageMode) {
            case COVER:
                mPageAnim = new CoverPageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            case SCROLL:
                mPageAnim = new ScrollPageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            case NONE:
                mPageAnim = new NonePageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            case SIMULATION:
            default:
                mPageAnim = new SimulationPageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (mPageAnim == null || mPageLoader == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                isTouchTaken = mTouchListener != null && !mTouchListener.onTouch();
                if (isTouchTaken) {
                    return true;
                }
                mPageAnim.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isTouchTaken) {
                    return true;
                }
                if (!isMove) {
                    isMove = Math.abs(mStartX - x) > mTouchSlop || Math.abs(mStartY - y) > mTouchSlop;
                }
                if (isMove) {
                    mPageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isTouchTaken) {
                    return true;
                }
                if (!isMove && mCenterRect.contains(x, y)) {
                    if (mTouchListener != null) {
                        mTouchListener.center();
                    }
                    return true;
                }
                mPageAnim.onTouchEvent(event);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Turns to the previous page as a tap on the left would; false when there is none.
     */
    boolean autoPrevPage() {
        return startPageAnim(PageAnimation.Direction.PRE);
    }

    /**
     * Turns to the next page as a tap on the right would; false when there is none.
     */
    boolean autoNextPage() {
        return startPageAnim(PageAnimation.Direction.NEXT);
    }

    private boolean startPageAnim(PageAnimation.Direction direction) {
        if (mPageAnim == null) {
            return false;
        }
        mPageAnim.abortAnim();
        boolean turned = direction == PageAnimation.Direction.NEXT ? hasNextPage() : hasPrevPage();
        if (!turned) {
            return false;
        }
        float x = direction == PageAnimation.Direction.NEXT ? mViewWidth : 0;
        float y = direction == PageAnimation.Direction.NEXT ? mViewHeight : 0;
        mPageAnim.setStartPoint(x, y);
        mPageAnim.setTouchPoint(x, y);
        mPageAnim.setDirection(direction);
        mPageAnim.startAnim();
        postInvalidate();
        return true;
    }

    private boolean hasPrevPage() {
        if (mTouchListener != null) {
            mTouchListener.prePage();
        }
        return mPageLoader.prev();
    }

    private boolean hasNextPage() {
        if (mTouchListener != null) {
            mTouchListener.nextPage();
        }
        return mPageLoader.next();
    }

    @Override
    public void computeScroll() {
        if (mPageAnim != null) {
            mPageAnim.scrollAnim();
        }
        super.computeScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageAnim != null) {
            mPageAnim.draw(canvas);
        }
    }

    /**
     * Draws the page a turn leads to; the page on screen becomes the one turned away from.
     */
    void drawNextPage() {
        if (!isPrepare || mPageAnim == null) {
            return;
        }
        if (mPageAnim instanceof HorizonPageAnim) {
            ((HorizonPageAnim) mPageAnim).changePage();
        }
        mPageLoader.drawPage(mPageAnim.getNextBitmap());
        postInvalidate();
    }

    /**
     * Draws the current page again, e.g. after the text size, the style or the time changed.
     */
    void drawCurPage() {
        if (!isPrepare || mPageAnim == null) {
            return;
        }
        mPageLoader.drawPage(mPageAnim.getNextBitmap());
        postInvalidate();
    }

    /**
     * What the reading screen hears of the touches on the page.
     */
    public interface TouchListener {
        /** A touch starts; false takes the touch away from the page, e.g. to close a menu. */
        boolean onTouch();

        /** A tap in the centre of the page. */
        void center();

        /** A turn to the previous page is asked for. */
        void prePage();

        /** A turn to the next page is asked for. */
        void nextPage();

        /** The turn was given up. */
        void cancel();
    }
}
