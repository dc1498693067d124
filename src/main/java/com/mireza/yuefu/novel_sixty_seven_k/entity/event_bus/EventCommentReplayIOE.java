/*
 * Holds a message, an int status, a book id and a comment id. Getters exist for the message and
 * both ids, but status has none. Unlike EventCommentReplay, the constructor takes message and
 * status first.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventCommentReplayIOE {

    String msg;
    int status;
    String book_id;
    String comment_id;

    public EventCommentReplayIOE(String msg, int status, String book_id, String comment_id) {
        this.msg = msg;
        this.status = status;
        this.book_id = book_id;
        this.comment_id = comment_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getComment_id() {
        return comment_id;
    }
}
