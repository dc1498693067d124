/* Stand-in for com.umeng.socialize's media.UMWeb (a share service, not rebuilt and not served): a
 * web page to share; written for this project from its callers. */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
    }
}
