/* Part of the stand-in for com.umeng.socialize (a share service, not rebuilt and not served): what
 * shared media are given; no platform is asked, so nothing is kept; written for this project from
 * its callers. */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
