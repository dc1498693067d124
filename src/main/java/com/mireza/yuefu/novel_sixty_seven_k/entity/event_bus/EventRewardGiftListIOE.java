/*
 * Stores one constructor string in a package-private field that has no accessor.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRewardGiftListIOE {

    String msg;

    public EventRewardGiftListIOE(String msg) {
        this.msg = msg;
    }
}
