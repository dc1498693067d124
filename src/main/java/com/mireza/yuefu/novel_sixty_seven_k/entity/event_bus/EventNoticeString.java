/*
 * Wraps one notice string.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventNoticeString {
    String notice;

    /**
     * No setter exists, so code outside this package cannot change the notice after construction.
     */
    public EventNoticeString(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }
}
