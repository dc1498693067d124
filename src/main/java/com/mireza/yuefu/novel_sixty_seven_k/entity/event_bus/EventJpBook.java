/*
 * Holds a single JpBook. The only constructor takes the JpBook, so no instance can be built
 * without passing one, although null is accepted.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.JpBook;

public class EventJpBook {
    JpBook jpBook;

    public JpBook getJpBook() {
        return jpBook;
    }

    public void setJpBook(JpBook jpBook) {
        this.jpBook = jpBook;
    }

    public EventJpBook(JpBook jpBook) {
        this.jpBook = jpBook;
    }
}
