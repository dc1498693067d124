/*
 * Holds a message, an int position and a rec_status string. Only rec_status has a getter, so the
 * other two are reachable only within this package.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventCategoryAllBookIOE {

    String msg;
    int position;
    String rec_status;

    public EventCategoryAllBookIOE(String msg, int position, String rec_status) {
        this.msg = msg;
        this.position = position;
        this.rec_status = rec_status;
    }

    public String getRec_status() {
        return rec_status;
    }
}
