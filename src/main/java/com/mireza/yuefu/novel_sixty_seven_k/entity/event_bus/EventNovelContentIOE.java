/*
 * Stores a message and an integer status, but only status has a getter, so the message is readable
 * only within this package.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventNovelContentIOE {

    String msg;
    int status;

    public EventNovelContentIOE(String msg, int status) {
        this.msg = msg;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
