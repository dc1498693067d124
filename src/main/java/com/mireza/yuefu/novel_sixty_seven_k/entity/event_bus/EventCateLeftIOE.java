/*
 * Holds a message and an int status, the same status field EventCateLeft has, with getters for
 * both.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventCateLeftIOE {

    String msg;
    int status;

    public EventCateLeftIOE(String msg, int status) {
        this.msg = msg;
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
