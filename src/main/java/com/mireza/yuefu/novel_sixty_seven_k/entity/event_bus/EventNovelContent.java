/*
 * Carries a BookContentAll result together with an integer status and a long time offset.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContentAll;

public class EventNovelContent {
    /**
     * status is a plain int with no range check, so its meaning depends entirely on the agreement
     * between the code that sets it and the code that reads it.
     */
    int status;
    BookContentAll bookContentAll;
    /**
     * The offset is a long, so large values such as millisecond counts fit without overflow. It is
     * stored exactly as given, with no unit conversion.
     */
    long timeOffset;

    public EventNovelContent(int status, BookContentAll bookContentAll, long timeOffset) {
        this.status = status;
        this.bookContentAll = bookContentAll;
        this.timeOffset = timeOffset;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BookContentAll getBookContentAll() {
        return bookContentAll;
    }

    public void setBookContentAll(BookContentAll bookContentAll) {
        this.bookContentAll = bookContentAll;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }
}
