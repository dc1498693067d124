/*
 * Reserves a strip under every row and paints it grey while the list draws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.ScreenUtils;

/**
 * A light grey line below every row of a vertical list, as thick as the gap it leaves.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public SimpleDividerDecoration(Context context) {
        paint.setColor(Color.parseColor("#EEEEEE"));
        // Converted from 8dp once per decoration, e.g. 16px on a screen of density 2; the offset
        // and the painted strip share it, so they line up.
        height = ScreenUtils.dpToPx(8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge is pushed out, so rows never overlap the strip.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Walks attached children only; each rect spans the list's width inside its side padding
        // and runs from the child's bottom down by height.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height, paint);
        }
    }
}
