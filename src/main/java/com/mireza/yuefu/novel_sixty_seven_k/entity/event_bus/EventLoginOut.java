package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

/**
 * No fields; the event's class is the entire message.
 */
public class EventLoginOut {
    public EventLoginOut() {
    }
}
