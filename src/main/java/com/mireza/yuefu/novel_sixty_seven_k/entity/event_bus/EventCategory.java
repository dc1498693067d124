/*
 * Holds three lists of Category2Word, BookCate and Category2Quality items. They are set together
 * by the one constructor and can be replaced through setters.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Quality;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Word;

import java.util.List;

public class EventCategory {

    /**
     * The field order here differs from EventCategoryAllBook, which lists qualities first, and the
     * two classes share no code.
     */
    List<Category2Word> listWord;
    List<BookCate> listBookCate;
    List<Category2Quality> listQuality;

    /**
     * Argument order is words, then categories, then qualities. Because the element types differ,
     * a swapped argument fails to compile.
     */
    public EventCategory(List<Category2Word> listWord, List<BookCate> listBookCate, List<Category2Quality> listQuality) {
        this.listWord = listWord;
        this.listBookCate = listBookCate;
        this.listQuality = listQuality;
    }

    public List<Category2Word> getListWord() {
        return listWord;
    }

    public void setListWord(List<Category2Word> listWord) {
        this.listWord = listWord;
    }

    public List<BookCate> getListBookCate() {
        return listBookCate;
    }

    public void setListBookCate(List<BookCate> listBookCate) {
        this.listBookCate = listBookCate;
    }

    public List<Category2Quality> getListQuality() {
        return listQuality;
    }

    public void setListQuality(List<Category2Quality> listQuality) {
        this.listQuality = listQuality;
    }
}
