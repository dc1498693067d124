package com.mireza.yuefu.novel_sixty_seven_k.activity.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-book flag telling whether a book's chapters have been downloaded into the database, so
 * that the reader opens it from there. Kept in its own preferences file, keyed by book id.
 */
public class DownLoadBookSp {

    private static DownLoadBookSp instance;

    private final SharedPreferences preferences;

    private DownLoadBookSp(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("download_book", Context.MODE_PRIVATE);
    }

    public static synchronized DownLoadBookSp getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadBookSp(context);
        }
        return instance;
    }

    /**
     * @return true when the book is marked downloaded, false otherwise
     */
    public boolean getIsDownLoad(String bookId) {
        return preferences.getBoolean(bookId, false);
    }

    public void setIsDownLoad(String bookId, boolean isDownLoad) {
        preferences.edit().putBoolean(bookId, isDownLoad).apply();
    }
}
