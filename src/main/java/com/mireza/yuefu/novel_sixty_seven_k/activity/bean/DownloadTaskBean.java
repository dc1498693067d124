/*
 * Carries one book's chapter download request as plain fields whose getters and setters store and
 * return values unchanged, with no checks.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.bean;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;

import java.util.List;

/**
 * A request to download a book's chapters, posted on the EventBus.
 */
public class DownloadTaskBean {

    String taskName;
    String bookId;
    int status;
    int lastChapter;
    /**
     * The list is kept by reference, so later changes to the list passed to setBookChapters show
     * through getBookChapters.
     */
    List<BookContent> bookChapters;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLastChapter(int lastChapter) {
        this.lastChapter = lastChapter;
    }

    public List<BookContent> getBookChapters() {
        return bookChapters;
    }

    public void setBookChapters(List<BookContent> bookChapters) {
        this.bookChapters = bookChapters;
    }
}
