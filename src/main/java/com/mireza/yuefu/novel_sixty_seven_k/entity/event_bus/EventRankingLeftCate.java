/*
 * Holds a list of BookRankingCate entries. The list is stored by reference without copying, so
 * later edits made by its owner show through getList.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingCate;

import java.util.List;

public class EventRankingLeftCate {
    List<BookRankingCate> list;

    public EventRankingLeftCate(List<BookRankingCate> list) {
        this.list = list;
    }

    public List<BookRankingCate> getList() {
        return list;
    }

    public void setList(List<BookRankingCate> list) {
        this.list = list;
    }
}
