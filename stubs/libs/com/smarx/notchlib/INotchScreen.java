/* Stand-in for com.smarx.notchlib's INotchScreen (not served): the types notch information is
 * reported with; written for this project from its callers. */
package com.smarx.notchlib;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public interface INotchScreen {

    interface NotchScreenCallback {
        void onResult(NotchScreenInfo notchScreenInfo);
    }

    class NotchScreenInfo {
        public boolean hasNotch;
        /** The notch areas in window coordinates; empty without a notch. */
        public List<Rect> notchRects = new ArrayList<>();
    }
}
