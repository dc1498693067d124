/*
 * Stores one constructor string in a package-private field without a getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventSignListIOE {

    String msg;

    public EventSignListIOE(String msg) {
        this.msg = msg;
    }
}
