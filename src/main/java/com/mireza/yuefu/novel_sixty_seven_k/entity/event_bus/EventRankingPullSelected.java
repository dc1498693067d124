/*
 * Holds four strings, column_id, cate_id, title and title2, that the constructor sets and one
 * getter each returns.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRankingPullSelected {

    String column_id;
    String cate_id;
    String title;
    String title2;

    /**
     * The four String parameters map to fields by position only, so call sites must keep this
     * exact order because a swap still compiles.
     */
    public EventRankingPullSelected(String column_id, String cate_id, String title, String title2) {
        this.column_id = column_id;
        this.cate_id = cate_id;
        this.title = title;
        this.title2 = title2;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle2() {
        return title2;
    }
}
