/*
 * Wraps one long offset that no getter exposes outside this package.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventStartPageAdIOE {

    long offset;

    public EventStartPageAdIOE(long offset) {
        this.offset = offset;
    }
}
