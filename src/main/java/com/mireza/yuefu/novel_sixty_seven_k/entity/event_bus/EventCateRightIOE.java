/*
 * Holds a message and an id string with getters for both; the constructor takes the message first,
 * then the id.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventCateRightIOE {

    String msg;
    String id;

    public EventCateRightIOE(String msg, String id) {
        this.msg = msg;
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }
}
