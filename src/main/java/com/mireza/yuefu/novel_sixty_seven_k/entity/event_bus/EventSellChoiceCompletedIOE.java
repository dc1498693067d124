/*
 * Holds a message string, an integer status and a sticky flag. The constructor sets all three and
 * each is read back through its own getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventSellChoiceCompletedIOE {

    String msg;
    int status;
    boolean sticky;

    /**
     * The constructor stores the arguments without checking them.
     */
    public EventSellChoiceCompletedIOE(String msg, int status, boolean sticky) {
        this.msg = msg;
        this.status = status;
        this.sticky = sticky;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSticky() {
        return sticky;
    }
}
