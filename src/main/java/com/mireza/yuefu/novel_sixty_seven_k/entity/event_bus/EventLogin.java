/*
 * Carries one integer status from the constructor, which getStatus returns.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventLogin {

    int status;

    public EventLogin(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
