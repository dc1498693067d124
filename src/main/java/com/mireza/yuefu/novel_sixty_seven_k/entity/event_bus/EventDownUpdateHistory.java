/*
 * Wraps one constructor string in a package-private field that has no getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventDownUpdateHistory {

    String msg;

    public EventDownUpdateHistory(String msg) {
        this.msg = msg;
    }
}
