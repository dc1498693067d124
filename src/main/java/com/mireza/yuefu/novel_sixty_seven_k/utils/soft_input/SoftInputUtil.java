package com.mireza.yuefu.novel_sixty_seven_k.utils.soft_input;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard, and tells whether a touch falls outside a view.
 */
public class SoftInputUtil {

    public static void showSoftInput(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * @param event a touch in window coordinates, as an activity's dispatchTouchEvent gets it
     * @return true when the touch lies outside the view, false when inside or without a view
     */
    public static boolean isShouldHideInput(MotionEvent event, View view) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        float x = event.getX();
        float y = event.getY();
        return x < left || x > left + view.getWidth() || y < top || y > top + view.getHeight();
    }
}
