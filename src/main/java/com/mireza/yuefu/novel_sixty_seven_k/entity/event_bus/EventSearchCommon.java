/*
 * Bundles a list of SearchCommon items with type and page strings and a refu flag. The constructor
 * sets all four and each has a getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SearchCommon;

import java.util.List;

public class EventSearchCommon {

    List<SearchCommon> list;
    String type;
    String page;
    boolean refu;

    /**
     * type and page are adjacent Strings, so passing them swapped compiles without complaint, and
     * the list is stored without a copy.
     */
    public EventSearchCommon(List<SearchCommon> list, String type, String page, boolean refu) {
        this.list = list;
        this.type = type;
        this.page = page;
        this.refu = refu;
    }

    public List<SearchCommon> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public String getPage() {
        return page;
    }

    public boolean isRefu() {
        return refu;
    }
}
