/*
 * Carries one message string from the constructor back out through getMsg.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventDsHistoryIOE {

    String msg;

    public EventDsHistoryIOE(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
