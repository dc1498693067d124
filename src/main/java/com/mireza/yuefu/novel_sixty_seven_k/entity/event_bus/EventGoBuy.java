/*
 * Bundles a list of BookContent chapters with the Album they belong to.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.Album;

import java.util.ArrayList;

public class EventGoBuy {
    /**
     * The field is typed as ArrayList rather than List, so callers must pass an ArrayList, and
     * getList_chapters hands back the same instance the constructor received.
     */
    ArrayList<BookContent> list_chapters;
    Album album;

    /**
     * Neither argument is checked or copied, and nothing ties the chapters to the album, so a
     * mismatched pair is accepted.
     */
    public EventGoBuy(ArrayList<BookContent> list_chapters, Album album) {
        this.list_chapters = list_chapters;
        this.album = album;
    }

    public ArrayList<BookContent> getList_chapters() {
        return list_chapters;
    }

    public void setList_chapters(ArrayList<BookContent> list_chapters) {
        this.list_chapters = list_chapters;
    }

    public Album getAlbum() {
        return album;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }
}
