/*
 * Declares a lookup of bitmaps by integer key, with removal of one key and clearing of all.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.book_pager_pdf;

import android.graphics.Bitmap;

public interface BitmapContainer {

    Bitmap get(int key);
    void remove(int key);
    void clear();
}
