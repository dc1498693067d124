/*
 * Wraps one message string in a package-private field with no getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRewardYpIOE {

    String msg;

    public EventRewardYpIOE(String msg) {
        this.msg = msg;
    }
}
