/*
 * Holds one share_status string, stored exactly as the constructor receives it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventVersionServer {

    String share_status;

    public EventVersionServer(String share_status) {
        this.share_status = share_status;
    }
}
