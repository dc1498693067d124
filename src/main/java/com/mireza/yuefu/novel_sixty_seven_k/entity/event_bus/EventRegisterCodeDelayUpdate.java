/*
 * No constructor is declared, so time is 0 until setTime is called.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRegisterCodeDelayUpdate {
    int time;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
