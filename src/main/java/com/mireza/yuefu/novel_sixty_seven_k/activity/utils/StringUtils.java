package com.mireza.yuefu.novel_sixty_seven_k.activity.utils;

import android.content.Context;

import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;

/**
 * Strings of the reader.
 */
public class StringUtils {

    public static String getString(int resId) {
        return ReaderApplication.getsInstance().getString(resId);
    }

    /**
     * Converts a text to the Chinese script the reader shows. The app offers the simplified script
     * only, so the text comes back as given.
     */
    public static String convertCC(String input, Context context) {
        return input;
    }
}
