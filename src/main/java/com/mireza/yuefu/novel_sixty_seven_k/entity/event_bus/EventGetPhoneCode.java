/*
 * Carries one integer status, and the constructor accepts any int value without checking it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventGetPhoneCode {

    int status;

    public EventGetPhoneCode(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
