/*
 * Stores one constructor string in a package-private field that has no getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventFansListIOE {

    String msg;

    public EventFansListIOE(String msg) {
        this.msg = msg;
    }
}
