/*
 * Bundles a list of BookChoice items with a page string. The constructor stores both and each has
 * a getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;

import java.util.List;

public class EventLimitExemptionDetails {

    List<BookChoice> list;
    String page;

    public EventLimitExemptionDetails(List<BookChoice> list, String page) {
        // The list reference is kept as passed, so it may be null or shared with the caller.
        this.list = list;
        this.page = page;
    }

    public List<BookChoice> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }
}
