package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Cover-flow pages: the centred page at full size, its neighbours shrunk with their distance and
 * drawn beneath it where the pages overlap.
 */
public class Scalltransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        // Pages one step or more away get the smallest size.
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * distance;
        view.setScaleX(scale);
        view.setScaleY(scale);
        ViewCompat.setTranslationZ(view, 1f - distance);
    }
}
