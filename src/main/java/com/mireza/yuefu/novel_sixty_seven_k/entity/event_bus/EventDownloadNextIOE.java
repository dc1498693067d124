/*
 * Holds no data; an instance is told apart from others only by its class.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventDownloadNextIOE {

    public EventDownloadNextIOE() {
    }
}
