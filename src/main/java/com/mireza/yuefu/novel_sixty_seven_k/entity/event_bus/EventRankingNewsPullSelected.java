/*
 * Holds three strings, column_id, cate_id and cate_name, that the constructor sets together and
 * the matching getters return.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRankingNewsPullSelected {

    String column_id;
    String cate_id;
    String cate_name;

    /**
     * All three parameters are Strings in field order, so mixing up arguments compiles silently
     * and stores them under the wrong fields.
     */
    public EventRankingNewsPullSelected(String column_id, String cate_id, String cate_name) {
        this.column_id = column_id;
        this.cate_id = cate_id;
        this.cate_name = cate_name;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }
}
