/*
 * Carries one integer status that the constructor stores without checks and getStatus returns.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventShelfSelected {

    int status;

    public EventShelfSelected(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
