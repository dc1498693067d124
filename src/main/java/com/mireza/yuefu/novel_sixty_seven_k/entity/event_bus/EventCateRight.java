/*
 * Pairs a BookCateRightAll reference with an id string, both set at construction and replaceable
 * through setters.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCateRightAll;

public class EventCateRight {

    BookCateRightAll bookCateRightAll;
    /**
     * id is kept as a string, so comparisons against it must use equals rather than ==.
     */
    String id;

    public EventCateRight(BookCateRightAll bookCateRightAll, String id) {
        this.bookCateRightAll = bookCateRightAll;
        this.id = id;
    }

    public BookCateRightAll getBookCateRightAll() {
        return bookCateRightAll;
    }

    public void setBookCateRightAll(BookCateRightAll bookCateRightAll) {
        this.bookCateRightAll = bookCateRightAll;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
