/* Stand-in for com.lxj.xpopup's XPopup, written for this project from its callers: the colour laid
   over the screen behind a popup, and the builder that hands on the popup to show. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class XPopup {
    private static int shadowBgColor = 0x7F000000;

    /** Applies to every popup shown from now on. */
    public static void setShadowBgColor(int color) {
        shadowBgColor = color;
    }

    public static int getShadowBgColor() {
        return shadowBgColor;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public BottomPopupView asCustom(BottomPopupView popupView) {
            return popupView;
        }
    }
}
