/*
 * Has no fields; its type alone tells it apart.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRefreshAllShelf {
    public EventRefreshAllShelf() {
    }
}
