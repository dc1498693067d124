/*
 * Holds no data and is distinct only by class from EventRefreshAllShelf.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRefreshShelf {
    public EventRefreshShelf() {
    }
}
