/* Stand-in for jp.wasabeef.glide.transformations' BlurTransformation for Glide 3, written for this
   project from its callers: blurs the loaded Bitmap with three rounds of a box blur across and
   down, which comes close to a Gaussian blur of the given radius. */
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    private static final int ROUNDS = 3;
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        int[] transposed = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three box blurs of radius r add up to about a Gaussian with sigma r, which reaches about 2r.
        int boxRadius = Math.max(1, radius / 2);
        for (int i = 0; i < ROUNDS; i++) {
            blurRows(pixels, transposed, width, height, boxRadius);
            blurRows(transposed, pixels, height, width, boxRadius);
        }
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel of in (width x height) with the r pixels on either side in its row, edges
     * repeated, and writes the result transposed into out (height x width).
     */
    private static void blurRows(int[] in, int[] out, int width, int height, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[row + Math.min(Math.max(i, 0), width - 1)];
                a += p >>> 24;
                red += (p >> 16) & 0xFF;
                green += (p >> 8) & 0xFF;
                blue += p & 0xFF;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (a / div) << 24 | (red / div) << 16 | (green / div) << 8 | blue / div;
                int leaving = in[row + Math.max(x - r, 0)];
                int entering = in[row + Math.min(x + r + 1, width - 1)];
                a += (entering >>> 24) - (leaving >>> 24);
                red += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                green += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                blue += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}
