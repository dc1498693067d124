/*
 * Makes smoothScrollToPosition on this layout manager run a custom LinearSmoothScroller that moves
 * at a fixed, density-based speed and stops with the target item at the list's start edge, both
 * horizontally and vertically.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/** A LinearLayoutManager whose smoothScrollToPosition glides slowly and stops with the item at the start. */
public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel are 100 divided by the screen density. For example, at
                // 400 dpi that is 0.25 ms per pixel, so a 1000 pixel scroll takes about 250 ms.
                return 100f / displayMetrics.densityDpi;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
