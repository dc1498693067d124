/*
 * Pairs a list of ActionBookAll items with a page string, and both can be replaced through
 * setters.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ActionBookAll;

import java.util.List;

public class EventActionBookAll {

    List<ActionBookAll> list;
    String page;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<ActionBookAll> getList() {
        return list;
    }

    public void setList(List<ActionBookAll> list) {
        this.list = list;
    }

    /**
     * Keeps page as a string, with no parsing or range check on it.
     */
    public EventActionBookAll(List<ActionBookAll> list, String page) {
        this.list = list;
        this.page = page;
    }

    /**
     * Sets only the list, leaving page null until setPage is called.
     */
    public EventActionBookAll(List<ActionBookAll> list) {
        this.list = list;
    }
}
