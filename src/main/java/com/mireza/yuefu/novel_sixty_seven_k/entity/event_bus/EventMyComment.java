/*
 * Bundles a page of MyComment entries with a header path, a comment count, the page value and an
 * integer status. All five values come in through the constructor, and each can be replaced later
 * through its setter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.MyComment;

import java.util.List;

public class EventMyComment {
    List<MyComment> list;
    /**
     * The count is kept as a String, so any arithmetic on it needs parsing first, and a null or
     * non-numeric value is accepted as is.
     */
    String headerPath, pinglun_count;
    /**
     * The page is also a String, so a numeric comparison such as checking for page 1 must parse it
     * first.
     */
    String page;
    int status;

    /**
     * headerPath, pinglun_count and page are adjacent String parameters, so passing them in the
     * wrong order compiles without error. The list reference is stored without copying.
     */
    public EventMyComment(List<MyComment> list, String headerPath, String pinglun_count, String page, int status) {
        this.list = list;
        this.headerPath = headerPath;
        this.pinglun_count = pinglun_count;
        this.page = page;
        this.status = status;
    }

    public List<MyComment> getList() {
        return list;
    }

    public void setList(List<MyComment> list) {
        this.list = list;
    }

    public String getHeaderPath() {
        return headerPath;
    }

    public void setHeaderPath(String headerPath) {
        this.headerPath = headerPath;
    }

    public String getPinglun_count() {
        return pinglun_count;
    }

    public void setPinglun_count(String pinglun_count) {
        this.pinglun_count = pinglun_count;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
