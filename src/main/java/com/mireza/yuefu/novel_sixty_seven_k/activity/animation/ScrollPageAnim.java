package com.mireza.yuefu.novel_sixty_seven_k.activity.animation;

import android.graphics.Canvas;
import android.view.View;

import com.mireza.yuefu.novel_sixty_seven_k.customview.read_animation.PageAnimation;

/**
 * Scroll turn: the pages move up and down together. Dragging up (or tapping the lower half) brings
 * the next page up from below; dragging down (or tapping the upper half) brings the previous page
 * down from above.
 */
public class ScrollPageAnim extends HorizonPageAnim {

    public ScrollPageAnim(int w, int h, View view, PageAnimation.OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    protected boolean isVertical() {
        return true;
    }

    @Override
    public void drawStatic(Canvas canvas) {
        if (isCancel) {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
        }
    }

    @Override
    public void drawMove(Canvas canvas) {
        float dis = distance();
        if (mDirection == Direction.NEXT) {
            float offset = Math.max(-mViewHeight, Math.min(0, dis));
            canvas.drawBitmap(mCurBitmap, 0, offset, null);
            canvas.drawBitmap(mNextBitmap, 0, offset + mViewHeight, null);
        } else {
            float offset = Math.max(0, Math.min(mViewHeight, dis));
            canvas.drawBitmap(mNextBitmap, 0, offset - mViewHeight, null);
            canvas.drawBitmap(mCurBitmap, 0, offset, null);
        }
    }
}
