/*
 * Holds four lists (Category2Quality, BookCate, Category2Word and BookChoice items) together with
 * a page string, an int status and a rec_status string. All seven are set by a single constructor,
 * and each has its own getter and setter, with no checks on any value.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Quality;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Word;

import java.util.List;

public class EventCategoryAllBook {

    List<Category2Quality> listQuality;
    List<BookCate> listCate;
    List<Category2Word> listWord;
    List<BookChoice> listBookChoice;
    /**
     * page is held as a string, so code that steps to the next page must parse it first; "2"
     * parsed and incremented gives 3.
     */
    String page;
    /**
     * status is an int while rec_status is a string, and nothing here links the two.
     */
    int status;
    String rec_status;

    /**
     * Arguments run qualities, categories, words, books, then page, status and rec_status, an
     * order unlike EventCategory's constructor.
     */
    public EventCategoryAllBook(List<Category2Quality> listQuality, List<BookCate> listCate, List<Category2Word> listWord, List<BookChoice> listBookChoice, String page, int status, String rec_status) {
        this.listQuality = listQuality;
        this.listCate = listCate;
        this.listWord = listWord;
        this.listBookChoice = listBookChoice;
        this.page = page;
        this.status = status;
        this.rec_status = rec_status;
    }

    public List<Category2Quality> getListQuality() {
        return listQuality;
    }

    public void setListQuality(List<Category2Quality> listQuality) {
        this.listQuality = listQuality;
    }

    public List<BookCate> getListCate() {
        return listCate;
    }

    public void setListCate(List<BookCate> listCate) {
        this.listCate = listCate;
    }

    public List<Category2Word> getListWord() {
        return listWord;
    }

    public void setListWord(List<Category2Word> listWord) {
        this.listWord = listWord;
    }

    public List<BookChoice> getListBookChoice() {
        return listBookChoice;
    }

    public void setListBookChoice(List<BookChoice> listBookChoice) {
        this.listBookChoice = listBookChoice;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRec_status() {
        return rec_status;
    }

    public void setRec_status(String rec_status) {
        this.rec_status = rec_status;
    }
}
