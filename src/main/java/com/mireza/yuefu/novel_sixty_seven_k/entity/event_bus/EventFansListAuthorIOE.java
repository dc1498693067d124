/*
 * Wraps a single string with no accessor, so only code in this package reads it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventFansListAuthorIOE {

    String msg;

    public EventFansListAuthorIOE(String msg) {
        this.msg = msg;
    }
}
