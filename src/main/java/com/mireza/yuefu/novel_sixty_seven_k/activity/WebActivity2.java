package com.mireza.yuefu.novel_sixty_seven_k.activity;

import com.mireza.yuefu.novel_sixty_seven_k.R;

/**
 * The web page screen on the activity_web2 layout, which has no right-hand title text.
 */
public class WebActivity2 extends WebActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web2;
    }
}
