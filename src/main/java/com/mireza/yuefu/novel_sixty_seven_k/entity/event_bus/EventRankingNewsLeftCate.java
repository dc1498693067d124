/*
 * Bundles a list of BookRankingNews items with an integer status. The constructor stores both and
 * getters expose them.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingNews;

import java.util.List;

public class EventRankingNewsLeftCate {

    List<BookRankingNews> list;
    int status;

    public EventRankingNewsLeftCate(List<BookRankingNews> list, int status) {
        // The list reference is stored as given rather than copied.
        this.list = list;
        this.status = status;
    }

    public List<BookRankingNews> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }
}
