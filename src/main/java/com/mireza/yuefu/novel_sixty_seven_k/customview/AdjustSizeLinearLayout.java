package com.mireza.yuefu.novel_sixty_seven_k.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The input bar at the foot of the comment screens. */
public class AdjustSizeLinearLayout extends LinearLayout {

    public AdjustSizeLinearLayout(Context context) {
        super(context);
    }

    public AdjustSizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
