/*
 * Holds one message string set by the constructor; no getter is declared.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventBookShelfReadIOE {

    String msg;

    public EventBookShelfReadIOE(String msg) {
        this.msg = msg;
    }
}
