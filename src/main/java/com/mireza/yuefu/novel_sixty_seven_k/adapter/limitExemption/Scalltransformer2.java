/*
 * Shifts each page against its scroll offset by 800 px per unit of position, so a page at position
 * 1 moves 800 px left.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class Scalltransformer2 implements ViewPager.PageTransformer {
    private static final int TRANS=800;

    @Override
    public void transformPage(@NonNull View view, float position) {
        view.setTranslationX(-TRANS*position);
    }
}
