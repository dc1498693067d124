/*
 * Sums and clears the contents of the internal cache directory and, when external storage is
 * mounted, the external one. Both walk folders recursively with listFiles, and the cache
 * directories themselves are kept.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.util;

import android.content.Context;
import android.os.Environment;

import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;

import java.io.File;

/**
 * Measures and clears the app's cache folders (internal and external), image cache included.
 */
public class CacheUtils {

    /**
     * @return the size of the cache, e.g. "0B", "12.5KB", "3.02MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is only counted while external storage is mounted, because
        // getExternalCacheDir may be null otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return FileUtils.formatFileSizeToString(size);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    private static void deleteChildren(File dir) {
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first because File.delete fails on a folder that is not empty.
            deleteChildren(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // Null or missing gives 0; a file gives its length; a folder gives the sum over its
        // children.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
