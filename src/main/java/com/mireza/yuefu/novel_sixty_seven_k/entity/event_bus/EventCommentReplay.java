/*
 * Bundles a CommentReplayAll result with the book id, comment id and page it belongs to, plus an
 * int status. The constructor sets all five in that order, and each has a getter returning the
 * value as given.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.CommentReplayAll;

public class EventCommentReplay {

    CommentReplayAll commentReplayAll;
    String book_id;
    String comment_id;
    String page;
    int status;

    /**
     * book_id and comment_id are adjacent String parameters, so swapping them at a call site still
     * compiles.
     */
    public EventCommentReplay(CommentReplayAll commentReplayAll, String book_id, String comment_id, String page, int status) {
        this.commentReplayAll = commentReplayAll;
        this.book_id = book_id;
        this.comment_id = comment_id;
        this.page = page;
        this.status = status;
    }

    public CommentReplayAll getCommentReplayAll() {
        return commentReplayAll;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getPage() {
        return page;
    }

    public int getStatus() {
        return status;
    }
}
