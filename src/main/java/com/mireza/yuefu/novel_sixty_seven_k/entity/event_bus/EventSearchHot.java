/*
 * Bundles a list of SearchHot items with an integer status and a sticky flag. The constructor sets
 * all three and each is exposed through a getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import java.util.List;

public class EventSearchHot {

    List<SearchHot> list;
    int status;
    boolean sticky;

    public EventSearchHot(List<SearchHot> list, int status, boolean sticky) {
        this.list = list;
        this.status = status;
        this.sticky = sticky;
    }

    public List<SearchHot> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSticky() {
        return sticky;
    }
}
