package com.mireza.yuefu.novel_sixty_seven_k.activity.utils;

import android.util.Log;

/**
 * Error-level log lines of the reader under the caller's tag.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
