/*
 * Bundles an Album with chapter_id, position and status integers from the constructor. Only album
 * and status have getters, so chapter_id and position stay package-private.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.Album;

public class EventReadContent {

    Album album;
    int chapter_id;
    int position;
    int status;

    /**
     * The three int arguments follow the order chapter_id, position, status, and a swap is not
     * caught at compile time.
     */
    public EventReadContent(Album album, int chapter_id, int position, int status) {
        this.album = album;
        this.chapter_id = chapter_id;
        this.position = position;
        this.status = status;
    }

    public Album getAlbum() {
        return album;
    }

    public int getStatus() {
        return status;
    }
}
