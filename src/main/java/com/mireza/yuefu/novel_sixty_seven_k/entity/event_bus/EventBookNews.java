/*
 * Holds a list of BookNews, a page string p and an int status. Getters cover the list and p;
 * status has none.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookNews;

import java.util.List;

public class EventBookNews {

    List<BookNews> list;
    String p;
    int status;

    public EventBookNews(List<BookNews> list, String p, int status) {
        this.list = list;
        this.p = p;
        this.status = status;
    }

    public List<BookNews> getList() {
        return list;
    }

    public String getP() {
        return p;
    }
}
