package com.mireza.yuefu.novel_sixty_seven_k.utils.read_book;

import com.alibaba.fastjson.JSON;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.BookMark;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shelf and reading settings kept in the app's preferences: shelf mode, catalogue order, cover
 * mode, reading progress and bookmarks of each book.
 */
public class SettingManager {

    private static final SettingManager INSTANCE = new SettingManager();

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return 0 or 1, the shelf's display mode (0 by default)
     */
    public int getShelfModel() {
        return SharedPrefsUtil.getValue("shelf_model", 0);
    }

    public void saveShelfModel(int model) {
        SharedPrefsUtil.putValue("shelf_model", model);
    }

    public boolean isContentReverse() {
        return SharedPrefsUtil.getValue("content_reverse", false);
    }

    public void saveContentReverse(boolean reverse) {
        SharedPrefsUtil.putValue("content_reverse", reverse);
    }

    public boolean isNoneCover() {
        return SharedPrefsUtil.getValue("none_cover", false);
    }

    /**
     * @return {chapter, start position, end position} of the book, read from the same keys as
     * the shelf adapters ({bookId}-chapter, -startPos, -endPos), {1, 0, 0} when none is kept
     */
    public int[] getReadProgress(String bookId) {
        return new int[]{
                SharedPrefsUtil.getValue(bookId + "-chapter", 1),
                SharedPrefsUtil.getValue(bookId + "-startPos", 0),
                SharedPrefsUtil.getValue(bookId + "-endPos", 0)};
    }

    /**
     * @return the book's bookmarks in the order they were added, null when it has none
     */
    public synchronized List<BookMark> getBookMarks(String bookId) {
        String json = SharedPrefsUtil.getValue(marksKey(bookId), "");
        if ("".equals(json)) {
            return null;
        }
        return JSON.parseArray(json, BookMark.class);
    }

    /**
     * Adds a bookmark after the book's others.
     *
     * @return false, adding nothing, when a bookmark at the same chapter and position exists
     */
    public synchronized boolean addBookMark(String bookId, BookMark mark) {
        List<BookMark> marks = getBookMarks(bookId);
        if (marks == null) {
            marks = new ArrayList<>();
        }
        for (BookMark m : marks) {
            if (m.chapter == mark.chapter && m.startPos == mark.startPos) {
                return false;
            }
        }
        marks.add(mark);
        SharedPrefsUtil.putValue(marksKey(bookId), JSON.toJSONString(marks));
        return true;
    }

    public synchronized void clearBookMarks(String bookId) {
        SharedPrefsUtil.putValue(marksKey(bookId), "");
    }

    private static String marksKey(String bookId) {
        return bookId + "-marks";
    }
}
