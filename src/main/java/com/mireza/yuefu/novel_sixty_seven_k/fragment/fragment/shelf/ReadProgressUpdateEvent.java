/*
 * Carries a book's id and read progress as one event value; the book name is optional and set only
 * through its setter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.shelf;

public class ReadProgressUpdateEvent {
    int progress;
    String bookid;
    String bookname;

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    /**
     * Leaves bookname null until setBookname is called.
     */
    public ReadProgressUpdateEvent(String bookid, int progress) {

        this.progress = progress;
        this.bookid = bookid;
    }
    public int getProgress() {
        return progress;
    }
    public void setProgress(int progress) {
        this.progress = progress;
    }
    public String getBookid() {
        return bookid;
    }
    public void setBookid(String bookid) {
        this.bookid = bookid;
    }
}
