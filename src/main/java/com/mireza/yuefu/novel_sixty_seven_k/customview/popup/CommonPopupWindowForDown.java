/*
 * Adapts the two-field popup's listeners to ones typed on this class. Each wrapper casts the
 * window it receives to CommonPopupWindowForDown and passes it on with the clicked view.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.view.View;

/** The common confirm popup of the download screens: the two-field popup, with listeners that get this window. */
public class CommonPopupWindowForDown extends Common2PopupWindow {

    public CommonPopupWindowForDown(Activity context, final OnClickListener left, final OnClickListener right) {
        // The wrappers are built inside the super call, before this object exists, so they can
        // reach the popup only through the window argument.
        super(context, new Common2PopupWindow.OnClickListener() {
            @Override
            public void onClick(Common2PopupWindow window, View view) {
                left.onClick((CommonPopupWindowForDown) window, view);
            }
        }, new Common2PopupWindow.OnClickListener() {
            @Override
            public void onClick(Common2PopupWindow window, View view) {
                right.onClick((CommonPopupWindowForDown) window, view);
            }
        });
    }

    public interface OnClickListener {
        void onClick(CommonPopupWindowForDown window, View view);
    }
}
