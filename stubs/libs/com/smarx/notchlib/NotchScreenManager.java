/* Stand-in for com.smarx.notchlib's NotchScreenManager (not served): reads the display cutout
 * Android reports (API 28 and up) once the window is attached; without a notch it changes nothing;
 * written for this project from its callers. */
package com.smarx.notchlib;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

public class NotchScreenManager {

    private static final NotchScreenManager INSTANCE = new NotchScreenManager();

    private NotchScreenManager() {
    }

    public static NotchScreenManager getInstance() {
        return INSTANCE;
    }

    /** Lets the window lay out into the notch area, on a screen that has one. */
    public void setDisplayInNotch(Activity activity) {
        final Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || window == null) return;
        final View decor = window.getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                if (cutout(decor) == null) return;
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(attributes);
            }
        });
    }

    /** Reports, once the window is attached, whether the screen has a notch and where. */
    public void getNotchInfo(Activity activity, final INotchScreen.NotchScreenCallback callback) {
        final Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || window == null) {
            callback.onResult(new INotchScreen.NotchScreenInfo());
            return;
        }
        final View decor = window.getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                INotchScreen.NotchScreenInfo info = new INotchScreen.NotchScreenInfo();
                DisplayCutout cutout = cutout(decor);
                if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                    info.hasNotch = true;
                    info.notchRects.addAll(cutout.getBoundingRects());
                }
                callback.onResult(info);
            }
        });
    }

    private static DisplayCutout cutout(View decor) {
        WindowInsets insets = decor.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
