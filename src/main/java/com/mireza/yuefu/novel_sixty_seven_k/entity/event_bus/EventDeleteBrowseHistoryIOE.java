/*
 * Has the same two string fields and accessors as EventDeleteBrowseHistory, but as a separate
 * type, so code can tell the two apart by class.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventDeleteBrowseHistoryIOE {
    /**
     * The fields are package-private, so classes in this package can bypass the accessors.
     */
    String msg, album_id;

    public EventDeleteBrowseHistoryIOE(String msg, String album_id) {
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
