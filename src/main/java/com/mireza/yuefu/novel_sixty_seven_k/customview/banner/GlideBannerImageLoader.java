package com.mireza.yuefu.novel_sixty_seven_k.customview.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookBanner;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner image with Glide, from the path the banner hands over, or from its image address
 * when that is a BookBanner.
 */
public class GlideBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path instanceof BookBanner ? ((BookBanner) path).getImg() : path).into(imageView);
    }
}
