/*
 * Bundles a BookRankingRightAll value with count, page and rank_id strings, an int position and a
 * refresh flag, all set in one constructor call. Every field has a getter except count, which only
 * code in the same package can read.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingRightAll;

public class EventRankingRightCate {

    BookRankingRightAll bookRankingRightAll;
    String count;
    String page;
    String rank_id;
    int position;
    boolean refresh;

    /**
     * Three adjacent String parameters (count, page, rank_id) are matched to fields by position
     * only, so reordering them at a call site compiles without error but stores each value in the
     * wrong field.
     */
    public EventRankingRightCate(BookRankingRightAll bookRankingRightAll, String count, String page, String rank_id, int position, boolean refresh) {
        this.bookRankingRightAll = bookRankingRightAll;
        this.count = count;
        this.page = page;
        this.rank_id = rank_id;
        this.position = position;
        this.refresh = refresh;
    }

    public BookRankingRightAll getBookRankingRightAll() {
        return bookRankingRightAll;
    }

    public String getPage() {
        return page;
    }

    public String getRank_id() {
        return rank_id;
    }

    public int getPosition() {
        return position;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
