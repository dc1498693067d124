/*
 * Every getter and setter opens the same private file named config through the application
 * instance and reads or writes one typed key. Writes use apply, so they show in reads at once and
 * reach disk in the background. Reading a key as a type other than the one it was stored as makes
 * SharedPreferences throw ClassCastException.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;

/**
 * The app's settings and account values (uid, nick name, reading position, sign-in date...), kept
 * in one shared preferences file of the application.
 */
public class SharedPrefsUtil {

    private static final String NAME = "config";

    private static SharedPreferences getPreferences() {
        return ReaderApplication.getsInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The default comes back when the key was never written.
     */
    public static String getValue(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static int getValue(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static boolean getValue(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * The long getter and setter are named getValues and putValues, not overloads of getValue and
     * putValue.
     */
    public static long getValues(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static void putValue(String key, String value) {
        // apply reports no failure, and a read right after it already sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static void putValue(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void putValue(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putValues(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }
}
