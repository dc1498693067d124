/*
 * An id and a quality_name string, each with a getter and setter; both stay null until set, and
 * nothing checks their content.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A filter option of the category pages.
 */
public class Category2Quality {

    String id;
    String quality_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuality_name() {
        return quality_name;
    }

    public void setQuality_name(String quality_name) {
        this.quality_name = quality_name;
    }
}
