/*
 * Bundles one page of comments for a book: the book's details, the comment list, and the book id,
 * page and count as strings. It also carries three int codes: status, position and status2. Each
 * field has a getter returning exactly what the constructor received, so the list is the caller's
 * own instance.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsCommentItem;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsInfo;

import java.util.List;

public class EventBookDetailsComment {

    BookDetailsInfo album_info;
    List<BookDetailsCommentItem> list;
    String book_id;
    String page;
    String count;
    int status;
    int position;
    int status2;

    /**
     * Argument order matters here: page precedes count, and status, position, status2 are three
     * adjacent ints. Swapping any of them at a call site still compiles.
     */
    public EventBookDetailsComment(BookDetailsInfo album_info, List<BookDetailsCommentItem> list, String book_id, String page, String count, int status, int position, int status2) {
        this.album_info = album_info;
        this.list = list;
        this.book_id = book_id;
        this.page = page;
        this.count = count;
        this.status = status;
        this.position = position;
        this.status2 = status2;
    }

    public BookDetailsInfo getAlbum_info() {
        return album_info;
    }

    public List<BookDetailsCommentItem> getList() {
        return list;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getPage() {
        return page;
    }

    public String getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus2() {
        return status2;
    }
}
