/*
 * Carries three int values: status, chapter and statusClass.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventReadContentByPath {
    int status, chapter, statusClass;

    /**
     * All three parameters are ints, so passing them in the wrong order still compiles and
     * silently mislabels the values. None is range-checked, so for example a chapter of -1 is
     * stored as -1.
     */
    public EventReadContentByPath(int status,int chapter,int statusClass) {
        this.status = status;
        this.chapter = chapter;
        this.statusClass = statusClass;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getStatusClass() {
        return statusClass;
    }

    public void setStatusClass(int statusClass) {
        this.statusClass = statusClass;
    }
}
