package com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper;

import android.app.Activity;
import android.os.Build;

/**
 * Switches an activity's window between translucent (the screen below shows through while it is
 * swiped away) and opaque. Activity.setTranslucent does it from Android 11 on; earlier systems keep
 * the window as it is.
 */
public class Utils {

    public static void convertActivityFromTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            activity.setTranslucent(false);
        }
    }

    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            activity.setTranslucent(true);
        }
    }
}
