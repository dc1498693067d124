/*
 * Each call builds a new scale animation and starts it on the given view.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Small view animations.
 */
public class AnimationUtil {

    /**
     * The like icon swells and shrinks back once.
     */
    public static void zanAnimation(View view) {
        // Scales both axes from 1 to 1.4 around the view's centre, with pivots 0.5 relative to
        // itself.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.4f, 1f, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        // One repeat in REVERSE mode plays the 200 ms grow and then a 200 ms shrink back, 400 ms
        // in all.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
