/*
 * Holds two integers, to and from, that the constructor sets together and getTo and getFrom
 * return.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventLoginSwitch {

    int to;
    int from;

    /**
     * Both arguments are int, so passing from before to still compiles and silently swaps them.
     */
    public EventLoginSwitch(int to, int from) {
        this.to = to;
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public int getFrom() {
        return from;
    }
}
