/*
 * Adds cate_name and column_id strings to the inherited BookListAdd fields. It is Serializable
 * through its parent, and both new fields are strings, so whole instances still serialize.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A search result.
 */
public class SearchCommon extends RankIngList.BookListAdd {

    String cate_name;
    String column_id;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }
}
