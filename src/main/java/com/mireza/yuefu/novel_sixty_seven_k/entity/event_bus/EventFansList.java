/*
 * Bundles a FansAll object with a page value.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FansAll;

public class EventFansList {
    FansAll fansAll;
    /**
     * The page is a String rather than an int, so any numeric parsing or range check is left to
     * whoever reads it.
     */
    String page;

    public EventFansList(FansAll fansAll, String page) {
        this.fansAll = fansAll;
        this.page = page;
    }

    public FansAll getFansAll() {
        return fansAll;
    }

    public void setFansAll(FansAll fansAll) {
        this.fansAll = fansAll;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
