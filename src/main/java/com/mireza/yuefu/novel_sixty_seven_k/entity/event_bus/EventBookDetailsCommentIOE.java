/*
 * Carries a book id, a message and two ints, status and position. These mirror the id and int
 * fields of EventBookDetailsComment, and all four have getters.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventBookDetailsCommentIOE {

    String book_id;
    String msg;
    int status;
    int position;

    public EventBookDetailsCommentIOE(String book_id, String msg, int status, int position) {
        this.book_id = book_id;
        this.msg = msg;
        this.status = status;
        this.position = position;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }
}
