/*
 * Wraps a single BookDownload reference, which the constructor stores as passed and the setter can
 * later replace.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDownload;

public class EventDownloadNext {

    /**
     * No null check is made, so getBookDownload can return null if null was supplied.
     */
    BookDownload bookDownload;

    public EventDownloadNext(BookDownload bookDownload) {
        this.bookDownload = bookDownload;
    }

    public BookDownload getBookDownload() {
        return bookDownload;
    }

    public void setBookDownload(BookDownload bookDownload) {
        this.bookDownload = bookDownload;
    }
}
