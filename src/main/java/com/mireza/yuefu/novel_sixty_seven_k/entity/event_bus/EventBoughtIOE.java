/*
 * Holds a message and a type string, the same type field EventBought carries, both with getters.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventBoughtIOE {

    String msg;
    String type;

    public EventBoughtIOE(String msg, String type) {
        this.msg = msg;
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }
}
