/*
 * Holds an AdModelAll and a long offset, with the same fields and accessors as
 * EventBookDetailsAdSuccess. Only the class type tells them apart.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModelAll;

public class EventBookShelfAdSuccess {

    AdModelAll adModelAll;
    long offset;

    /**
     * Stores both values unchecked, so offset may be negative or zero.
     */
    public EventBookShelfAdSuccess(AdModelAll adModelAll, long offset) {
        this.adModelAll = adModelAll;
        this.offset = offset;
    }

    public AdModelAll getAdModelAll() {
        return adModelAll;
    }

    public void setAdModelAll(AdModelAll adModelAll) {
        this.adModelAll = adModelAll;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }
}
