package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.util.List;

/**
 * A page of a book's fans and the total count.
 */
public class FansAll {

    String count;
    List<FanBook> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<FanBook> getList() {
        return list;
    }

    public void setList(List<FanBook> list) {
        this.list = list;
    }
}
