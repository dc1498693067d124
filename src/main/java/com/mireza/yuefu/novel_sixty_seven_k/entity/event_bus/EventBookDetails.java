/*
 * Pairs a BookDetails with a BookDetailsComment. Both are given to the one constructor and can be
 * replaced through setters.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsComment;

public class EventBookDetails {

    BookDetails bookDetails;
    BookDetailsComment comment;

    /**
     * Nothing here checks either argument, so a null may be stored, and callers of getBookDetails
     * or getComment must handle a missing value.
     */
    public EventBookDetails(BookDetails bookDetails, BookDetailsComment comment) {
        this.bookDetails = bookDetails;
        this.comment = comment;
    }

    public BookDetails getBookDetails() {
        return bookDetails;
    }

    public void setBookDetails(BookDetails bookDetails) {
        this.bookDetails = bookDetails;
    }

    public BookDetailsComment getComment() {
        return comment;
    }

    public void setComment(BookDetailsComment comment) {
        this.comment = comment;
    }
}
