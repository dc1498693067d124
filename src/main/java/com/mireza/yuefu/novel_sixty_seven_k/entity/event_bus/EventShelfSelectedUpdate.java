/*
 * Carries one integer count that the constructor stores and getCount returns, with no lower or
 * upper bound checked.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventShelfSelectedUpdate {

    int count;

    public EventShelfSelectedUpdate(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
