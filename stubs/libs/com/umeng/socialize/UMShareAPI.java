/* Stand-in for com.umeng.socialize's UMShareAPI (a third-party sign-in service, not rebuilt and
 * not served); written for this project from its callers. No platform app is asked: sign-in
 * completes with the identity set in the system properties umeng.auth.openid, umeng.auth.name and
 * umeng.auth.iconurl (the profile map carries them as "openid" and "uid", "name", "iconurl"), so
 * the app's own third-login path runs; with no umeng.auth.openid set, sign-in reports onError.
 * Every callback arrives on the main thread, onStart first. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public synchronized boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> identity = identity();
        if (identity != null) {
            synchronized (this) {
                authorized.add(platform);
            }
        }
        report(platform, UMAuthListener.ACTION_AUTHORIZE, identity, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        report(platform, UMAuthListener.ACTION_GET_PROFILE, identity(), listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        synchronized (this) {
            authorized.remove(platform);
        }
        report(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>(), listener);
    }

    /** No platform app is started, so there is no result to pass on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> identity() {
        String openid = System.getProperty("umeng.auth.openid");
        if (openid == null || openid.isEmpty()) return null;
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("name", System.getProperty("umeng.auth.name", ""));
        data.put("iconurl", System.getProperty("umeng.auth.iconurl", ""));
        return data;
    }

    private static void report(final SHARE_MEDIA platform, final int action,
                               final Map<String, String> data, final UMAuthListener listener) {
        if (listener == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, action, data);
                } else {
                    listener.onError(platform, action,
                            new IllegalStateException("no signed-in identity for " + platform));
                }
            }
        });
    }
}
