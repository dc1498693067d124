package com.mireza.yuefu.novel_sixty_seven_k.activity.utils;

import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;

import java.io.File;

/**
 * Where the reader keeps the chapters it has fetched while reading online: one text file per
 * chapter, named by the chapter, in a folder per book under {@link Constant#PATH_DATA}/book_cache.
 */
public class BookManager {

    private static final String SUFFIX = ".txt";

    /**
     * @return the chapter's file; its folder is created, so the file can be written at once
     */
    public static File getBookFile(String bookId, String fileName) {
        File file = chapterFile(bookId, fileName);
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * @return whether the chapter has been fetched and holds text
     */
    public static boolean isChapterCached(String bookId, String fileName) {
        File file = chapterFile(bookId, fileName);
        return file.isFile() && file.length() > 0;
    }

    private static File chapterFile(String bookId, String fileName) {
        return new File(Constant.PATH_DATA + File.separator + "book_cache" + File.separator
                + bookId + File.separator + fileName + SUFFIX);
    }
}
