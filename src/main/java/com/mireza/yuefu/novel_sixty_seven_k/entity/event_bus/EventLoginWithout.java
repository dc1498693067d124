package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

/**
 * Empty marker type; subscribers receive no data with it.
 */
public class EventLoginWithout {
    public EventLoginWithout() {
    }
}
