/*
 * Holds no data and exists as a separate type from EventFeedBack.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventFeedBackIOE {
    public EventFeedBackIOE() {
    }
}
