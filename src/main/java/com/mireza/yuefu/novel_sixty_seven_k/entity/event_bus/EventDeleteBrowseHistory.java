/*
 * Pairs a message string with an album id in one mutable holder: the constructor sets both, and
 * each setter replaces one field on its own.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventDeleteBrowseHistory {
    /**
     * No value is checked, so null or empty strings are stored and returned unchanged.
     */
    String msg, album_id;

    public EventDeleteBrowseHistory(String msg, String album_id) {
        this.msg = msg;
        this.album_id = album_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }
}
