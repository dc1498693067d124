package com.mireza.yuefu.novel_sixty_seven_k.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds a tab bar's indicator; the screen moves the indicator by scrolling this container. */
public class MyNavigationLayoutContainer extends FrameLayout {

    public MyNavigationLayoutContainer(Context context) {
        super(context);
    }

    public MyNavigationLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
