/*
 * Reads the system display metrics on every call, giving screen size in pixels and converting dp
 * to pixels.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.read_book;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and dp to pixel conversion.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int dpToPxInt(float dp) {
        // Adding 0.5 before truncating rounds to nearest for positive dp, e.g. 10dp at density
        // 2.75 is 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * metrics().density + 0.5f);
    }
}
