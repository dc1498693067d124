/*
 * Pairs a delete-result flag with the affected book; the constructor sets both public fields,
 * which stay writable afterwards.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.event;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;

/**
 * 删除书籍后的回调
 * */
public class DeleteResponseEvent {
    public boolean isDelete;
    public BookDetailsTest collBook;

    public DeleteResponseEvent(boolean isDelete, BookDetailsTest collBook) {
        this.isDelete = isDelete;
        this.collBook = collBook;
    }
}
