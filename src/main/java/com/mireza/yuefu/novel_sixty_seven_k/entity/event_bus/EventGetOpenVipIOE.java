/*
 * Carries one message string that the constructor supplies and getMsg reads back.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventGetOpenVipIOE {

    String msg;

    public EventGetOpenVipIOE(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
