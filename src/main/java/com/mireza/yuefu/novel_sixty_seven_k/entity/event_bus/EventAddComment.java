/*
 * Holds a book id and a to_id string, both set at construction. There is no no-argument
 * constructor, so both values must be supplied up front.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventAddComment {

    String book_id;
    String to_id;

    public EventAddComment(String book_id, String to_id) {
        this.book_id = book_id;
        this.to_id = to_id;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }
}
