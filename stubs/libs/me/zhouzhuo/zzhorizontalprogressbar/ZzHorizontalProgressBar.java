/* Stand-in for me.zhouzhuo.zzhorizontalprogressbar's ZzHorizontalProgressBar, written for this
   project from its callers: a rounded horizontal bar filled to progress out of max. Of the
   library's XML attributes it reads zpb_max (declared in the app's res/values/attrs.xml). */
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class ZzHorizontalProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ZzHorizontalProgressBar);
        max = attributes.getInt(R.styleable.ZzHorizontalProgressBar_zpb_max, 100);
        attributes.recycle();
        // The colours are fixed in this stub, whereas the library lets them be set by XML
        // attribute or setter.
        backgroundPaint.setColor(0xFFE0E0E0);
        progressPaint.setColor(0xFF2BE5BB);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        float fraction = max <= 0 ? 0 : Math.max(0, Math.min(1, progress / (float) max));
        if (fraction > 0) {
            rect.right = getWidth() * fraction;
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
