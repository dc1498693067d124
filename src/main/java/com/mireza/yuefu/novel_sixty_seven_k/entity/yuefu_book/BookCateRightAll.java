/*
 * Wraps two count strings, cate_count and month_count, with a list of BookCateRight entries.
 * toString nests each entry's own toString inside list=..., or prints list=null when the list is
 * unset.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;
import java.util.List;

public class BookCateRightAll implements Serializable {

    String cate_count;
    String month_count;
    /**
     * The list is returned and replaced by reference with no copy, so edits made through getList
     * change this object.
     */
    List<BookCateRight> list;

    public String getCate_count() {
        return cate_count;
    }

    public void setCate_count(String cate_count) {
        this.cate_count = cate_count;
    }

    public String getMonth_count() {
        return month_count;
    }

    public void setMonth_count(String month_count) {
        this.month_count = month_count;
    }

    public List<BookCateRight> getList() {
        return list;
    }

    public void setList(List<BookCateRight> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BookCateRightAll{" +
                "cate_count='" + cate_count + '\'' +
                ", month_count='" + month_count + '\'' +
                ", list=" + list +
                '}';
    }
}
