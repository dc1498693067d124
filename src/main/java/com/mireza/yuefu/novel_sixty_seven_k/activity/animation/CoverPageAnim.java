package com.mireza.yuefu.novel_sixty_seven_k.activity.animation;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.mireza.yuefu.novel_sixty_seven_k.customview.read_animation.PageAnimation;

/**
 * Cover turn: going on, the current page slides off to the left over the next one; going back,
 * the previous page slides in from the left over the current one. The moving page's edge casts a
 * shadow.
 */
public class CoverPageAnim extends HorizonPageAnim {

    private static final int SHADOW_WIDTH = 30;

    private final GradientDrawable mShadow = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66000000, 0x00000000});

    public CoverPageAnim(int w, int h, View view, PageAnimation.OnPageChangeListener listener) {
        super(w, h, view, listener);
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
        int edge;
        if (mDirection == Direction.NEXT) {
            float offset = Math.max(-mViewWidth, Math.min(0, dis));
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
            canvas.drawBitmap(mCurBitmap, offset, 0, null);
            edge = (int) (mViewWidth + offset);
        } else {
            float offset = Math.max(0, Math.min(mViewWidth, dis));
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
            canvas.drawBitmap(mNextBitmap, offset - mViewWidth, 0, null);
            edge = (int) offset;
        }
        mShadow.setBounds(edge, 0, edge + SHADOW_WIDTH, mViewHeight);
        mShadow.draw(canvas);
    }
}
