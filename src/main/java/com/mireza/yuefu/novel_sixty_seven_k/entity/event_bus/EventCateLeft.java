/*
 * Carries a list of BookCate entries and an int status, both given to the constructor; the list
 * getter returns that same list instance.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;

import java.util.List;

public class EventCateLeft {

    List<BookCate> list;
    int status;

    public EventCateLeft(List<BookCate> list, int status) {
        this.list = list;
        this.status = status;
    }

    public List<BookCate> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }
}
