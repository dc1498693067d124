package com.mireza.yuefu.novel_sixty_seven_k.activity.ad.widget;

import android.view.View;

/**
 * A floating ad view that reports taps on itself and on its close mark.
 */
public interface IFloatingView {

    void setClickListener(OnClickListener listener);

    interface OnClickListener {

        /** The floating view itself was tapped. */
        void onFloatClick(View floatView);

        /** The close mark was tapped; the view has hidden itself. */
        void onCloseClick();
    }
}
