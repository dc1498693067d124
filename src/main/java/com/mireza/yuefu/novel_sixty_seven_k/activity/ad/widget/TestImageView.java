/*
 * Lets the finger drag the image around its laid-out place by changing its translation, measured
 * from the raw screen point of the first touch. Movement within the system touch slop counts as no
 * movement. A touch released before passing the slop becomes a click.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * An image the finger can drag around its place; a touch that does not move is a click.
 */
public class TestImageView extends ImageView {

    private final int touchSlop;
    /**
     * Raw screen coordinates are used because the view moves under the finger, and view-relative
     * coordinates would shift with each translation.
     */
    private float downX, downY, startTranslationX, startTranslationY;
    private boolean dragging;

    public TestImageView(Context context) {
        this(context, null);
    }

    public TestImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                // Returning true on down claims the gesture, so the move and up events keep
                // arriving here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once past the slop, the drag stays on even if the finger comes back. Example:
                // with a slop of 8, a move of 10 to the right starts the drag and sets the
                // translation to start plus 10, so the first pixels of the move are not lost.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    setTranslationX(startTranslationX + dx);
                    setTranslationY(startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // performClick runs the click listener, and a release that ends a drag never
                    // clicks.
                    performClick();
                }
                return true;
            default:
                // A cancelled gesture ends here without a click, and the image stays where it was
                // dragged to.
                return true;
        }
    }
}
