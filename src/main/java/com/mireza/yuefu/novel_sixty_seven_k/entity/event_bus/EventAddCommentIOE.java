/*
 * Holds an album id and a message with no getters, so only same-package code can read them.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventAddCommentIOE {

    String album_id;
    String msg;

    public EventAddCommentIOE(String album_id, String msg) {
        this.album_id = album_id;
        this.msg = msg;
    }
}
