/*
 * Mutable holder pairing a bookId with its BookDownload list and three status flags that start
 * false. Nothing here changes the flags, so whoever owns the queue sets them.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDownload;

import java.util.List;

public class DownloadQueue2 {

    public String bookId;
    public List<BookDownload> list;

    public boolean isStartDownload = false;
    public boolean isCancel = false;
    public boolean isFinish = false;

    public DownloadQueue2(){}

    public DownloadQueue2(String bookId, List<BookDownload> list) {
        this.bookId = bookId;
        this.list = list;
    }
}
