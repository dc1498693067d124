/*
 * Holds one message string from the constructor and reads it back through getMsg.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventKeFuIOE {

    String msg;

    public EventKeFuIOE(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
