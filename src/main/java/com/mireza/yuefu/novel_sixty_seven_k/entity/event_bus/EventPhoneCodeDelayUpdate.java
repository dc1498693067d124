/*
 * With no constructor declared, time defaults to 0 until setTime assigns it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventPhoneCodeDelayUpdate {
    int time;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
