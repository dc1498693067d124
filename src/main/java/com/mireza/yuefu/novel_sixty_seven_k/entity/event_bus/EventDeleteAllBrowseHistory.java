/*
 * Wraps one string that the constructor stores and no getter exposes, so only code in the same
 * package can read it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventDeleteAllBrowseHistory {

    String msg;

    public EventDeleteAllBrowseHistory(String msg) {
        this.msg = msg;
    }
}
