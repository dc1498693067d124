package com.mireza.yuefu.novel_sixty_seven_k.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view that keeps a view tagged android:tag="sticky" at its top once the view has scrolled
 * up to it; a later sticky view takes the place of an earlier one. Touches on the stuck view reach it.
 */
public class StickyScrollView extends NestedScrollView {

    public static final String STICKY_TAG = "sticky";

    private final List<View> stickyViews = new ArrayList<>();
    private View stuck;
    private int touchOffset;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stickyViews.clear();
        if (getChildCount() > 0) collect(getChildAt(0));
        findStuck();
    }

    private void collect(View view) {
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i));
        }
    }

    /** Where the view is in the scrolled content: its top, and its left, from this view's origin. */
    private int offsetInContent(View view, boolean top) {
        int offset = 0;
        while (view != this) {
            offset += top ? view.getTop() : view.getLeft();
            view = (View) view.getParent();
        }
        return offset;
    }

    private void findStuck() {
        View found = null;
        for (View view : stickyViews) {
            if (view.getVisibility() == VISIBLE && offsetInContent(view, true) < getScrollY()) found = view;
        }
        if (found != stuck) {
            stuck = found;
            invalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        findStuck();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stuck == null) return;
        canvas.save();
        canvas.translate(offsetInContent(stuck, false), getScrollY());
        canvas.clipRect(0, 0, stuck.getWidth(), stuck.getHeight());
        stuck.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A gesture that starts on the stuck view is moved to where that view really lies.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchOffset = stuck != null && ev.getY() < stuck.getHeight() ? offsetInContent(stuck, true) - getScrollY() : 0;
        }
        ev.offsetLocation(0, touchOffset);
        boolean handled = super.dispatchTouchEvent(ev);
        ev.offsetLocation(0, -touchOffset);
        return handled;
    }
}
