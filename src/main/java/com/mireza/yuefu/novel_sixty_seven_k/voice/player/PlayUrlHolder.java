/*
 * Stores play URLs by key in the "voice" SharedPreferences file through a lazily created singleton
 * whose methods delegate to static helpers that fetch the preferences per call.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.player;

import android.content.Context;
import android.content.SharedPreferences;

import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;

public class PlayUrlHolder {
    private static PlayUrlHolder sInstance;
    private static String fileName = "err";


    private PlayUrlHolder(Context context) {

    }


    /**
     * The passed context is ignored; the one instance is built from the application context on the
     * first call.
     */
    public final static PlayUrlHolder getInstance(Context context) {
        if (sInstance == null) {
            //context传ReaderApplication.context，防止内存泄露
            sInstance = new PlayUrlHolder(ReaderApplication.context);
        }
        return sInstance;
    }

    public void setPlayUrl(String key, String url) {
        putValue(key, url);
    }

    public String getPlayUrl(String key) {
        // Returns an empty string, not null, when no URL is stored under the key.
        return getValue(key, "");
    }







    private static SharedPreferences.Editor getEditor() {

        return getSharedPreferences().edit();
    }

    private static SharedPreferences getSharedPreferences() {

        return ReaderApplication.app.getSharedPreferences("voice",
                Context.MODE_MULTI_PROCESS);

    }


    public static void putValue(String key, String value) {

        SharedPreferences.Editor e = getEditor();

        e.putString(key, value);

        // apply() commits to memory at once and to disk asynchronously.
        e.apply();
    }


    public static String getValue(String key, String defValue) {

        SharedPreferences p = getSharedPreferences();
        return p.getString(key, defValue);

    }
}
