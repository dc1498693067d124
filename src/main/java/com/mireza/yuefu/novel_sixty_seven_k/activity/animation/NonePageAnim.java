/*
 * Turns pages without motion. Both drawing methods paint one whole page bitmap at the top-left:
 * the current page if the turn was cancelled, the next page otherwise. startAnim does nothing.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.animation;

import android.graphics.Canvas;
import android.view.View;

import com.mireza.yuefu.novel_sixty_seven_k.customview.read_animation.PageAnimation;

public class NonePageAnim extends HorizonPageAnim {
    public NonePageAnim(int w, int h, View view, PageAnimation.OnPageChangeListener listener) {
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
        // Mid-drag the same choice is drawn, so the page swaps at once rather than following the
        // finger.
        if (isCancel) {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
        }
    }

    @Override
    public void startAnim() {
    }
}
