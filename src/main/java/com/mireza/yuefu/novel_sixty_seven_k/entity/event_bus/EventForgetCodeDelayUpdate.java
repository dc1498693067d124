/*
 * There is no explicit constructor, so time starts at 0 until setTime is called.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventForgetCodeDelayUpdate {
    int time;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
