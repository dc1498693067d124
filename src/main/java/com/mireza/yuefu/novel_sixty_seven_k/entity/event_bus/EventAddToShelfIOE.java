/*
 * Same shape as EventAddToShelf: a message and a book id, taken in that order and each returned by
 * a getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventAddToShelfIOE {

    String msg;
    String book_id;

    public EventAddToShelfIOE(String msg, String book_id) {
        this.msg = msg;
        this.book_id = book_id;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getMsg() {
        return msg;
    }
}
