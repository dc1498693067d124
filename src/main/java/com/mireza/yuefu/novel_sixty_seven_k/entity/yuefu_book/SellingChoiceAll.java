/*
 * Pairs a count string with a list of BookChoice. count is text and is not tied to the list's
 * size, so a list of 20 books can sit beside a count of "150".
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.util.List;

/**
 * A page of books and the total count.
 */
public class SellingChoiceAll {

    String count;
    List<BookChoice> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<BookChoice> getList() {
        return list;
    }

    public void setList(List<BookChoice> list) {
        this.list = list;
    }
}
