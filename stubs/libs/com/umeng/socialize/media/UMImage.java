/* Stand-in for com.umeng.socialize's media.UMImage (a share service, not rebuilt and not served):
 * an image to share, from a resource, a URL or a bitmap; written for this project from its
 * callers. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
