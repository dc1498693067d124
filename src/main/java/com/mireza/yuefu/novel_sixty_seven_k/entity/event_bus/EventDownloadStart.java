/*
 * Holds no state at all, so its class type is its whole content.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventDownloadStart {

    public EventDownloadStart() {
    }
}
