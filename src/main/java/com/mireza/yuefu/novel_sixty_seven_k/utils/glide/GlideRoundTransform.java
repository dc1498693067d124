/*
 * Glide passes the decoded bitmap and the target size; transform crops it to exactly outWidth by
 * outHeight with Glide's centerCrop, then paints the crop through a shader as a rounded rectangle
 * onto a second pooled or new bitmap. The radius is fixed at construction, so 4 dp becomes 12 px
 * at density 3. getId adds the rounded pixel radius, so different radii are cached apart.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide transformation that crops an image to the target's size from its centre and rounds its
 * corners (book covers). The radius is given in dp, 4 by default.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Uses the system display density, not that of the given context.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap toReuse = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // centerCrop may draw into toReuse, or return another bitmap instead, in which case
        // toReuse is not part of the result.
        Bitmap cropped = TransformationUtils.centerCrop(toReuse, toTransform, outWidth, outHeight);
        // A pooled bitmap the crop did not use goes back to the pool, and is recycled when the
        // pool refuses it.
        if (toReuse != null && toReuse != cropped && !pool.put(toReuse)) {
            toReuse.recycle();
        }
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(cropped, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Only the rounded shape is painted; the corner areas outside it get no paint.
        canvas.drawRoundRect(new RectF(0f, 0f, cropped.getWidth(), cropped.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // E.g. a radius of 12f gives the class name followed by 12.
        return getClass().getName() + Math.round(radius);
    }
}
