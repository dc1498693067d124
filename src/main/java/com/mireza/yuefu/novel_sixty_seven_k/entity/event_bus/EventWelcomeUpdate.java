/*
 * Carries one int time, which is 0 after construction until setTime replaces it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventWelcomeUpdate {

    int time;

    public EventWelcomeUpdate() {
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
