/*
 * Holds a single long offset set by the constructor, with no getter declared.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventBookDetailsAdIOE {

    long offset;

    public EventBookDetailsAdIOE(long offset) {
        this.offset = offset;
    }
}
