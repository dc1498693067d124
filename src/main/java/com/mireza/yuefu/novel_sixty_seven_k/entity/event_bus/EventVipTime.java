/*
 * Carries no data, so only the object's type has meaning.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventVipTime {
    public EventVipTime() {
    }
}
