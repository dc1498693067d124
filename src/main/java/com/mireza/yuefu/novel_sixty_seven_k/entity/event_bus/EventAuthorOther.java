/*
 * Pairs a list of BookAllRead items with an album id string, both set at construction and
 * replaceable through setters.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookAllRead;

import java.util.List;

public class EventAuthorOther {

    List<BookAllRead> list;
    String album_id;

    /**
     * Keeps the given list reference itself, so changes made to that list later show through
     * getList.
     */
    public EventAuthorOther(List<BookAllRead> list, String album_id) {
        this.list = list;
        this.album_id = album_id;
    }

    public List<BookAllRead> getList() {
        return list;
    }

    public void setList(List<BookAllRead> list) {
        this.list = list;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }
}
