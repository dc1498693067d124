/*
 * Has no fields; only the class type distinguishes an instance.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventFeedBack {
    public EventFeedBack() {
    }
}
