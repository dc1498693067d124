/*
 * Carries one message string from the constructor, which getMsg returns.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRecordHistoryIOE {

    String msg;

    public EventRecordHistoryIOE(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
