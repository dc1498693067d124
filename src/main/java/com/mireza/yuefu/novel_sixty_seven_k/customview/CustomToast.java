package com.mireza.yuefu.novel_sixty_seven_k.customview;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts. A new one replaces the one still showing, so fast messages do not queue up.
 */
public enum CustomToast {
    INSTANCE;

    private Toast toast;

    public void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public void showToast(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }
}
