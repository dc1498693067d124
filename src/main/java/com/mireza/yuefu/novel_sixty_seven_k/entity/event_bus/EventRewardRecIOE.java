/*
 * Wraps a single message string that no getter exposes outside this package.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRewardRecIOE {

    String msg;

    public EventRewardRecIOE(String msg) {
        this.msg = msg;
    }
}
