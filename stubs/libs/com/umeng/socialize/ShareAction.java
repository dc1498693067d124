/* Stand-in for com.umeng.socialize's ShareAction (a share service, not rebuilt and not served):
 * no platform app is started; share() reports onStart, then onResult (onError when no platform or
 * no media was given), on the main thread; written for this project from its callers. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final UMShareListener l = listener;
        if (l == null) return;
        final SHARE_MEDIA p = platform;
        final boolean complete = p != null && media != null;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                if (complete) {
                    l.onResult(p);
                } else {
                    l.onError(p, new IllegalStateException("no platform or media to share"));
                }
            }
        });
    }
}
