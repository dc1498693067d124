/*
 * Stores five strings, id, cate_name, detail_count, img and bieming, with getters, setters and a
 * toString. It is the element type of BookCateRightAll.list, whose toString prints each entry
 * through this one.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

public class BookCateRight implements Serializable {

    String id;
    String cate_name;
    /**
     * detail_count is text, not a number. Callers that sum or compare counts must parse it and
     * handle null or non-numeric values.
     */
    String detail_count;
    String img;
    String bieming;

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

    public String getDetail_count() {
        return detail_count;
    }

    public void setDetail_count(String detail_count) {
        this.detail_count = detail_count;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBieming() {
        return bieming;
    }

    public void setBieming(String bieming) {
        this.bieming = bieming;
    }

    @Override
    public String toString() {
        return "BookCateRight{" +
                "id='" + id + '\'' +
                ", cate_name='" + cate_name + '\'' +
                ", detail_count='" + detail_count + '\'' +
                ", img='" + img + '\'' +
                ", bieming='" + bieming + '\'' +
                '}';
    }
}
