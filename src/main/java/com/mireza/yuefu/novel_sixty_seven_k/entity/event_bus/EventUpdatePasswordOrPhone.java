/*
 * Carries one int type, fixed by the constructor and read through getType; no value is checked or
 * limited.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventUpdatePasswordOrPhone {

    int type;

    public EventUpdatePasswordOrPhone(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
