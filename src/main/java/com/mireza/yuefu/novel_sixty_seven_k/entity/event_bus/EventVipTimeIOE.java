/*
 * Holds one message string that the constructor stores as given.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventVipTimeIOE {

    String msg;

    public EventVipTimeIOE(String msg) {
        this.msg = msg;
    }
}
