/*
 * Holds a message, a book_id string and an integer status from the constructor. Getters exist for
 * book_id and status, while the message has none.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRemoveFromShelf {

    String msg;
    String book_id;
    int status;

    public EventRemoveFromShelf(String msg, String book_id, int status) {
        this.msg = msg;
        this.book_id = book_id;
        this.status = status;
    }

    public String getBook_id() {
        return book_id;
    }

    public int getStatus() {
        return status;
    }
}
