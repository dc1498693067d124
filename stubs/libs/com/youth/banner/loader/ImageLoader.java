/* Stand-in for com.youth.banner's ImageLoader (1.x API), written for this project from its
   callers: the app's loaders extend it and put each banner image into the view the banner makes. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Makes the view of one banner page. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** Shows path, one entry of the list given to Banner.setImages, in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
