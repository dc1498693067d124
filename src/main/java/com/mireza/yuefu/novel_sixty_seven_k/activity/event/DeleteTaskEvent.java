/*
 * Wraps one download task in a mutable field that is reachable both directly and through the
 * getter and setter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.event;

import com.mireza.yuefu.novel_sixty_seven_k.activity.bean.DownloadTaskBean;

/**
 * 删除正在缓存的任务
 *
 * */
public class DeleteTaskEvent {
    public DownloadTaskBean collBook;

    public DownloadTaskBean getCollBook() {
        return collBook;
    }

    public void setCollBook(DownloadTaskBean collBook) {
        this.collBook = collBook;
    }

    public DeleteTaskEvent(DownloadTaskBean collBook) {
        this.collBook = collBook;
    }

    @Override
    public String toString() {
        // String concatenation prints a null task as the text null rather than throwing.
        return "DeleteTaskEvent{" +
                "collBook=" + collBook +
                '}';
    }
}
