/*
 * Wraps a single int named buy, which is required by the constructor and stored without
 * validation.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRewardRefresh {
    int buy;

    public EventRewardRefresh(int buy) {
        this.buy = buy;
    }

    public int getBuy() {
        return buy;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }
}
