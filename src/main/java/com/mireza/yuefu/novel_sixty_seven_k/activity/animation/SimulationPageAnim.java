package com.mireza.yuefu.novel_sixty_seven_k.activity.animation;

import android.graphics.Canvas;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.mireza.yuefu.novel_sixty_seven_k.customview.read_animation.PageAnimation;

/**
 * Paper turn: the page is folded along an upright crease that travels from the right edge to the
 * left. Left of the folded-over part the page's front stays, the folded part shows the page's back
 * (its mirror image, paled), and right of the crease the page below appears. Going back unfolds the
 * previous page the same way in reverse.
 */
public class SimulationPageAnim extends HorizonPageAnim {

    private static final int SHADOW_WIDTH = 40;

    private final Paint mBackPaint = new Paint();
    private final GradientDrawable mShadow = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66000000, 0x00000000});

    public SimulationPageAnim(int w, int h, View view, PageAnimation.OnPageChangeListener listener) {
        super(w, h, view, listener);
        mBackPaint.setColor(0xAAFFFFFF);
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
        float done = Math.max(0f, Math.min(1f, Math.abs(distance()) / mViewWidth));
        if (mDirection == Direction.NEXT) {
            drawFold(canvas, mCurBitmap, mNextBitmap, done);
        } else {
            // Going back is a turn of the previous page run backwards.
            drawFold(canvas, mNextBitmap, mCurBitmap, 1f - done);
        }
    }

    /**
     * Draws front folded over under by the given share of a whole turn (0 flat, 1 turned).
     */
    private void drawFold(Canvas canvas, Bitmap front, Bitmap under, float done) {
        float crease = mViewWidth * (1f - done);
        float edge = Math.max(0f, mViewWidth - 2f * mViewWidth * done);

        canvas.save();
        canvas.clipRect(crease, 0, mViewWidth, mViewHeight);
        canvas.drawBitmap(under, 0, 0, null);
        canvas.restore();

        canvas.save();
        canvas.clipRect(0, 0, edge, mViewHeight);
        canvas.drawBitmap(front, 0, 0, null);
        canvas.restore();

        canvas.save();
        canvas.clipRect(edge, 0, crease, mViewHeight);
        canvas.scale(-1, 1, crease, 0);
        canvas.drawBitmap(front, 0, 0, null);
        canvas.restore();
        canvas.drawRect(edge, 0, crease, mViewHeight, mBackPaint);

        mShadow.setBounds((int) crease, 0, (int) crease + SHADOW_WIDTH, mViewHeight);
        mShadow.draw(canvas);
    }
}
