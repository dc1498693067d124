package com.mireza.yuefu.novel_sixty_seven_k.customview.easy.glide;

import android.content.Context;

/**
 * The same rounded-corner Glide transformation as utils.glide.GlideRoundTransform, under the name
 * some adapters import.
 */
public class GlideRoundTransform extends com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideRoundTransform {

    public GlideRoundTransform(Context context) {
        super(context);
    }

    public GlideRoundTransform(Context context, int dp) {
        super(context, dp);
    }
}
