/*
 * Wraps a single list of BookShelf items, set at construction and swapped through setList. The
 * list reference is kept as given.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;

import java.util.List;

public class EventBookShelf {

    List<BookShelf> list;

    public EventBookShelf(List<BookShelf> list) {
        this.list = list;
    }

    public List<BookShelf> getList() {
        return list;
    }

    public void setList(List<BookShelf> list) {
        this.list = list;
    }
}
