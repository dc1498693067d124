package com.mireza.yuefu.novel_sixty_seven_k.customview.banner;

import com.mireza.yuefu.novel_sixty_seven_k.model.ColorInfo;

import java.util.List;

/**
 * The bookstore header's loader. It is given the header's pages (ColorInfo, the image of each), and
 * loads each image, from the path the banner hands over, with Glide.
 */
public class GlideBannerImage2Loader extends GlideBannerImageLoader {

    public GlideBannerImage2Loader(List<ColorInfo> colorList) {
    }
}
