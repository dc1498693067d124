package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The header picture of the audiobook tab: an ImageView whose bottom edge is cut to an outward
 * arc, the sides a fifth of the height above the middle.
 */
public class ArcImageView extends ImageView {

    private final Path path = new Path();

    public ArcImageView(Context context) {
        super(context);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h * 0.8f);
        path.quadTo(w / 2f, h * 1.2f, 0, h * 0.8f);
        path.close();
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
