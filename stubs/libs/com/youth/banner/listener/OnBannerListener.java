/* Stand-in for com.youth.banner's OnBannerListener (1.x API), written for this project from its
   callers: told which image of the banner was tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position is the index in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
