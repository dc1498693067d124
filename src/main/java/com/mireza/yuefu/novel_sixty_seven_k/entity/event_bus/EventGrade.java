/*
 * Has no fields; an instance means something only through its class.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventGrade {
    public EventGrade() {
    }
}
