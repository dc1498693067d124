/*
 * Bundles a list of RecordHistory items with a page string and an integer status. The constructor
 * sets all three and each has a getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RecordHistory;

import java.util.List;

public class EventRecordHistory {

    List<RecordHistory> list;
    String page;
    int status;

    public EventRecordHistory(List<RecordHistory> list, String page, int status) {
        // The list is stored by reference without a copy, so the caller's later edits to it are
        // visible through getList, and a null list is passed along unchecked.
        this.list = list;
        this.page = page;
        this.status = status;
    }

    public List<RecordHistory> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public int getStatus() {
        return status;
    }
}
