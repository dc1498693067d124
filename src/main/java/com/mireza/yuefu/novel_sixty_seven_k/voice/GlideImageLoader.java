package com.mireza.yuefu.novel_sixty_seven_k.voice;

import com.mireza.yuefu.novel_sixty_seven_k.customview.banner.GlideBannerImageLoader;

/**
 * Loads each banner picture of the audiobook tab with Glide: the store banner's loader, under the
 * name the audiobook tab imports.
 */
public class GlideImageLoader extends GlideBannerImageLoader {
}
