/*
 * Groups the data for one screen of listings: a list of banners, a current and a next list of
 * BookChoice items, and a start and end time kept as strings. Every field is set together by the
 * one five-argument constructor, and each can be replaced on its own through its setter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookBanner;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;

import java.util.List;

public class EventLimitExemption {
    List<BookBanner> listBanner;
    /**
     * list and listNext have the same type, so passing them in the wrong order still compiles and
     * silently swaps the two lists.
     */
    List<BookChoice> list;
    List<BookChoice> listNext;
    /**
     * The times are held as raw strings; they are not parsed, and nothing checks that start_time
     * comes before over_time.
     */
    String start_time,over_time;

    /**
     * Arguments are stored in the order listed without null checks or copies, so the lists stay
     * shared with the caller.
     */
    public EventLimitExemption(List<BookBanner> listBanner, List<BookChoice> list, List<BookChoice> listNext, String start_time, String over_time) {
        this.listBanner = listBanner;
        this.list = list;
        this.listNext = listNext;
        this.start_time = start_time;
        this.over_time = over_time;
    }

    public List<BookBanner> getListBanner() {
        return listBanner;
    }

    public void setListBanner(List<BookBanner> listBanner) {
        this.listBanner = listBanner;
    }

    public List<BookChoice> getList() {
        return list;
    }

    public void setList(List<BookChoice> list) {
        this.list = list;
    }

    public List<BookChoice> getListNext() {
        return listNext;
    }

    public void setListNext(List<BookChoice> listNext) {
        this.listNext = listNext;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }
}
