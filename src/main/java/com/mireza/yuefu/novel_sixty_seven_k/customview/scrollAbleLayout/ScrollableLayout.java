package com.mireza.yuefu.novel_sixty_seven_k.customview.scrollAbleLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child, the header, scrolls away under a vertical drag until only
 * the cut distance of it is left; the children below then fill the view, and the list that the
 * helper names scrolls on its own. Dragging down brings the header back once that list is at its top.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    /** Knows the scrolling view inside the pager's current page. */
    public static class Helper {
        private View container;

        public void setCurrentScrollableContainer(View container) {
            this.container = container;
        }

        boolean isTop() {
            return container == null || !container.canScrollVertically(-1);
        }
    }

    private final Helper helper = new Helper();
    private OnScrollListener onScrollListener;
    private int cutDistance;
    private int maxY;
    private final int touchSlop;
    private float downY, lastY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Helper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /** The part of the header, in pixels, that stays in view when it has scrolled away. */
    public void setCutdistance(int cutDistance) {
        this.cutDistance = cutDistance;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0) return;
        int height = getMeasuredHeight();
        maxY = Math.max(0, getChildAt(0).getMeasuredHeight() - cutDistance);
        // Measured taller by the header's scroll range, so the last child fills the view once scrolled.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public void scrollTo(int x, int y) {
        y = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, y);
        if (onScrollListener != null) onScrollListener.onScroll(y, maxY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop
                        && ((dy < 0 && getScrollY() < maxY) || (dy > 0 && getScrollY() > 0 && helper.isTop()))) {
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
