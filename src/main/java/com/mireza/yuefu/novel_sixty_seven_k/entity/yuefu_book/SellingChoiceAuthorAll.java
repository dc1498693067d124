package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.util.List;

/**
 * A page of an author's books and the total count.
 */
public class SellingChoiceAuthorAll {

    String count;
    List<AuthorBookChoice> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<AuthorBookChoice> getList() {
        return list;
    }

    public void setList(List<AuthorBookChoice> list) {
        this.list = list;
    }
}
