package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.util.List;

/**
 * The comments that come with a book's details.
 */
public class BookDetailsComment {

    List<Comment> list;

    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }
}
