package com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus;

/**
 * Asks the audiobook details screen to show another book.
 */
public class EventRefreshData {

    String id;

    public EventRefreshData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
