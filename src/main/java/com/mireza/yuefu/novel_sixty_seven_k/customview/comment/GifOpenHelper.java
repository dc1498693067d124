package com.mireza.yuefu.novel_sixty_seven_k.customview.comment;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.io.InputStream;

/**
 * Frames and delays of a GIF, decoded by Glide's GifDecoder: read the stream, take frame 0 with
 * getImage, then each later frame in turn with nextBitmap. A stream that is no GIF has no frames.
 */
public class GifOpenHelper {

    private final GifDecoder decoder = new GifDecoder(new GifDecoder.BitmapProvider() {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }
    });

    public int read(InputStream is) {
        return decoder.read(is, 0);
    }

    public int getFrameCount() {
        return decoder.getFrameCount();
    }

    /** The first frame. */
    public Bitmap getImage() {
        decoder.resetFrameIndex();
        decoder.advance();
        return decoder.getNextFrame();
    }

    /** The frame after the one returned last. */
    public Bitmap nextBitmap() {
        decoder.advance();
        return decoder.getNextFrame();
    }

    /** The delay of frame n in milliseconds. */
    public int getDelay(int n) {
        return decoder.getDelay(n);
    }
}
