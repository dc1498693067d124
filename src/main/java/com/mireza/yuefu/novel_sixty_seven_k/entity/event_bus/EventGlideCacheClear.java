/*
 * Has no fields, so its class type is all an instance conveys.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventGlideCacheClear {
    public EventGlideCacheClear() {
    }
}
