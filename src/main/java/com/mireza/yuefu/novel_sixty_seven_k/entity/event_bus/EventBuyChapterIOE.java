/*
 * Holds an album id, a chapter id, a message and an int status, but declares a getter only for
 * status. The other three are readable only within this package.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventBuyChapterIOE {

    String album_id;
    String chapter_id;
    String msg;
    int status;

    public EventBuyChapterIOE(String album_id, String chapter_id, String msg, int status) {
        this.album_id = album_id;
        this.chapter_id = chapter_id;
        this.msg = msg;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
