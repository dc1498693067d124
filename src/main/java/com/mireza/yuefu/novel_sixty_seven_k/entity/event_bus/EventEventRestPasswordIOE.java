/*
 * Holds one message string given at construction and returned as is by getMsg.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventEventRestPasswordIOE {

    String msg;

    public EventEventRestPasswordIOE(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
