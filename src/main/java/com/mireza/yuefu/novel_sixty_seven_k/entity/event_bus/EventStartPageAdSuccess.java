/*
 * Bundles an AdModelAll value with a long offset. The constructor sets both and getAdModelAll and
 * getOffset return them unchanged.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModelAll;

public class EventStartPageAdSuccess {

    AdModelAll adModelAll;
    long offset;

    public EventStartPageAdSuccess(AdModelAll adModelAll, long offset) {
        this.adModelAll = adModelAll;
        // The offset is a long, so values beyond the int range fit without overflow.
        this.offset = offset;
    }

    public AdModelAll getAdModelAll() {
        return adModelAll;
    }

    public long getOffset() {
        return offset;
    }
}
