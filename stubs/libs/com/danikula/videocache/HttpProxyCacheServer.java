/* Stand-in for the video cache proxy ReaderApplication.getProxy returns (com.danikula.videocache,
 * not served): no local proxy runs, so getProxyUrl hands back the address the player opens
 * directly; written for this project from its callers. */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
