/*
 * Wraps one message string with no getter, so only code in this package reads it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRewardGiftIOE {

    String msg;

    public EventRewardGiftIOE(String msg) {
        this.msg = msg;
    }
}
