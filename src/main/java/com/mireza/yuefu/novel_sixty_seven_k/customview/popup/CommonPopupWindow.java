package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.view.View;

/**
 * The common confirm or input popup: a title, the input fields (ll_et_container, which screens hide
 * for a plain confirm), cancel and confirm. It is the two-field popup, with listeners that get this window.
 */
public class CommonPopupWindow extends Common2PopupWindow {

    public CommonPopupWindow(Activity context, final OnClickListener left, final OnClickListener right) {
        super(context, new Common2PopupWindow.OnClickListener() {
            @Override
            public void onClick(Common2PopupWindow window, View view) {
                left.onClick((CommonPopupWindow) window, view);
            }
        }, new Common2PopupWindow.OnClickListener() {
            @Override
            public void onClick(Common2PopupWindow window, View view) {
                right.onClick((CommonPopupWindow) window, view);
            }
        });
    }

    public interface OnClickListener {
        void onClick(CommonPopupWindow window, View view);
    }
}
