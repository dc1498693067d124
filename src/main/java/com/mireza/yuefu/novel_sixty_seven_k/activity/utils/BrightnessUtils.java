package com.mireza.yuefu.novel_sixty_seven_k.activity.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The system's brightness setting, and the brightness of one screen's window.
 */
public class BrightnessUtils {

    private static final int MAX = 255;

    /**
     * @return whether the system adjusts the brightness by itself
     */
    public static boolean isAutoBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
                == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /**
     * @return the system's brightness, 0 to 255 (full when the system has none stored)
     */
    public static int getScreenBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, MAX);
    }

    /**
     * Sets this screen's window to a brightness of 0 to 255; the system's setting is untouched.
     */
    public static void setBrightness(Activity activity, int brightness) {
        int value = Math.max(0, Math.min(MAX, brightness));
        applyWindowBrightness(activity, value / (float) MAX);
    }

    /**
     * Lets this screen's window follow the system's brightness again.
     */
    public static void setDefaultBrightness(Activity activity) {
        applyWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private static void applyWindowBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }
}
