package com.mireza.yuefu.novel_sixty_seven_k.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Error-level log lines under one tag. After init they are written only by a debuggable build.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";
    private static boolean enabled = true;

    public static void init(Context context) {
        enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void e(String msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
