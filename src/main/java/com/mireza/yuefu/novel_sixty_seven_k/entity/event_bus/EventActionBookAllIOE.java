/*
 * Event object holding a single message string, set in the constructor and read through getMsg.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventActionBookAllIOE {

    String msg;

    public EventActionBookAllIOE(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
