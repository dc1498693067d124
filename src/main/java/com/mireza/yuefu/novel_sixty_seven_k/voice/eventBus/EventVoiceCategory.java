/*
 * Bundles four category lists, namely word categories, two BookCate lists and quality categories,
 * so they can be passed on in one object. The fields are package-private and are stored by
 * reference. Because two parameters share the type List<BookCate>, the compiler cannot catch those
 * two being swapped in the constructor call.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Quality;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Word;

import java.util.List;

public class EventVoiceCategory {
    List<Category2Word> listWord;
    List<BookCate> listBookCate;
    /**
     * Has the same element type as listBookCate; it is told apart from that list only by its
     * position in the constructor's arguments.
     */
    List<BookCate> listBookCateNew;
    List<Category2Quality> listQuality;

    /**
     * The argument order is word list, book categories, the second book category list, then
     * quality; it assigns each list without copying.
     */
    public EventVoiceCategory(List<Category2Word> listWord, List<BookCate> listBookCate, List<BookCate> listBookCateNew, List<Category2Quality> listQuality) {
        this.listWord = listWord;
        this.listBookCate = listBookCate;
        this.listBookCateNew = listBookCateNew;
        this.listQuality = listQuality;
    }

    public List<BookCate> getListBookCateNew() {
        return listBookCateNew;
    }

    public void setListBookCateNew(List<BookCate> listBookCateNew) {
        this.listBookCateNew = listBookCateNew;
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
