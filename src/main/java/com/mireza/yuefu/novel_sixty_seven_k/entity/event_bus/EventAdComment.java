/*
 * Pairs a title with a content string; the constructor sets both, and the two getters return them
 * unchanged.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventAdComment {

    String title;
    String content;

    public EventAdComment(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
