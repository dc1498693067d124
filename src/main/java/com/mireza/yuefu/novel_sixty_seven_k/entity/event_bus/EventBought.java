/*
 * Carries a list of RecordHistory entries with a type string, a page string and an int status. The
 * constructor stores the list reference as given, and each field has a getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RecordHistory;

import java.util.List;

public class EventBought {

    List<RecordHistory> list;
    String type;
    String page;
    int status;

    public EventBought(List<RecordHistory> list, String type, String page, int status) {
        this.list = list;
        this.type = type;
        this.page = page;
        this.status = status;
    }

    public List<RecordHistory> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public String getPage() {
        return page;
    }

    public int getStatus() {
        return status;
    }
}
