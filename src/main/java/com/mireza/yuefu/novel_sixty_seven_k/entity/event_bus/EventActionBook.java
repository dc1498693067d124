/*
 * Holds a list of ActionBook items together with a type string and a sticky flag. All three are
 * given at construction and can be replaced through setters.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ActionBook;

import java.util.List;

public class EventActionBook {

    List<ActionBook> actionBookList;
    String type;
    boolean sticky;

    /**
     * Stores the list reference as passed, so later changes to that list show through
     * getActionBookList. No argument is checked, so null is accepted for any of them.
     */
    public EventActionBook(List<ActionBook> actionBookList, String type, boolean sticky) {
        this.actionBookList = actionBookList;
        this.type = type;
        this.sticky = sticky;
    }

    public List<ActionBook> getActionBookList() {
        return actionBookList;
    }

    public void setActionBookList(List<ActionBook> actionBookList) {
        this.actionBookList = actionBookList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
