package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

/**
 * Default constructor only; time reads 0 until setTime is called.
 */
public class EventLoginCodeDelayUpdate {
    int time;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
