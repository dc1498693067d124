/*
 * Wraps one phone string with no getter, so it is readable only within this package.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRestPassword {

    String phone;

    public EventRestPassword(String phone) {
        this.phone = phone;
    }
}
