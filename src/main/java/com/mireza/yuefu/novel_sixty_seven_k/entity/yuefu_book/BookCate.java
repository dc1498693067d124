/*
 * Two strings, an id and a category name, each with a getter and setter; both stay null until set.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A category: its id and name.
 */
public class BookCate {

    String id;
    String cate_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }
}
