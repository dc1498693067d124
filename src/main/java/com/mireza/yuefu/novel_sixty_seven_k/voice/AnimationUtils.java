/*
 * Fades a view's background from opaque white to a light blue in 300 ms, writing each animated
 * ARGB value into its GradientDrawable.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class AnimationUtils {
    public void change(View view){
        //不能是单个点
        ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(),0xffffffff,0xff78c5f9);
        // mutate() keeps the recolor off other views sharing this drawable; a background that is
        // not a GradientDrawable throws ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground().mutate();
        //添加函数
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                gradientDrawable.setColor((int)valueAnimator.getAnimatedValue());
            }
        });
        anim.setDuration(300);
        anim.start();
    }


}
