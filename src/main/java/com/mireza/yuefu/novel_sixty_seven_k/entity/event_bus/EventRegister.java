/*
 * Carries no state; an instance means something only by its type.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRegister {
    public EventRegister() {
    }
}
