/*
 * Holds an album id, a chapter id, two counts kept as strings, an int status and a list of
 * BookDownload items. All are set by the single constructor and can be replaced through setters.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDownload;

import java.util.List;

public class EventBuyChapter {

    String album_id;
    String chapter_id;
    /**
     * no_pay_count and pay_count are strings, so any arithmetic on them needs parsing first. A
     * non-numeric value would only fail at that point.
     */
    String no_pay_count;
    String pay_count;
    /**
     * status has no fixed set of values here, and any int is stored as given.
     */
    int status;
    List<BookDownload> list;

    public EventBuyChapter(String album_id, String chapter_id, String no_pay_count, String pay_count, int status, List<BookDownload> list) {
        this.album_id = album_id;
        this.chapter_id = chapter_id;
        this.no_pay_count = no_pay_count;
        this.pay_count = pay_count;
        this.status = status;
        this.list = list;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getNo_pay_count() {
        return no_pay_count;
    }

    public void setNo_pay_count(String no_pay_count) {
        this.no_pay_count = no_pay_count;
    }

    public String getPay_count() {
        return pay_count;
    }

    public void setPay_count(String pay_count) {
        this.pay_count = pay_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<BookDownload> getList() {
        return list;
    }

    public void setList(List<BookDownload> list) {
        this.list = list;
    }
}
