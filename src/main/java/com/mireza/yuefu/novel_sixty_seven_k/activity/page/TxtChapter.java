package com.mireza.yuefu.novel_sixty_seven_k.activity.page;

/**
 * One chapter of the book's catalogue as the page loader sees it: the book, the chapter's id on
 * the server, its title (which also names its fetched file) and its position (which names its
 * downloaded file).
 */
public class TxtChapter {

    private String bookId;
    private String chapterId;
    private String title;
    private int position;

    public TxtChapter(String bookId, String chapterId, String title, int position) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.title = title;
        this.position = position;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }
}
