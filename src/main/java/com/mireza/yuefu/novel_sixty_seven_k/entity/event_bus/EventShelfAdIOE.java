/*
 * Wraps one long offset in a package-private field that has no getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventShelfAdIOE {

    long offset;

    public EventShelfAdIOE(long offset) {
        this.offset = offset;
    }
}
