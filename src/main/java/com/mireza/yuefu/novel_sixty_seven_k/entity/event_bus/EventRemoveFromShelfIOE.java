/*
 * Holds a message, a book_id string and an integer status. The constructor sets all three and each
 * has its own getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRemoveFromShelfIOE {

    String msg;
    String book_id;
    int status;

    /**
     * msg and book_id are both Strings, so passing them in the wrong order still compiles.
     */
    public EventRemoveFromShelfIOE(String msg, String book_id, int status) {
        this.msg = msg;
        this.book_id = book_id;
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public String getBook_id() {
        return book_id;
    }

    public int getStatus() {
        return status;
    }
}
