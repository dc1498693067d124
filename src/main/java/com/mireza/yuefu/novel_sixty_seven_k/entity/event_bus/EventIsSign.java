/*
 * Carries one integer status that the constructor stores and getStatus returns.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventIsSign {

    int status;

    public EventIsSign(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
