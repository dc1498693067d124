/*
 * Holds one message string set by the constructor; no getter is declared.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventAuthorDetailsIOE {

    String msg;

    public EventAuthorDetailsIOE(String msg) {
        this.msg = msg;
    }
}
