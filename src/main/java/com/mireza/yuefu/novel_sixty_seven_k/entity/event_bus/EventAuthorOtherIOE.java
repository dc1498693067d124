/*
 * Holds two strings, boon_id and msg, set together by the sole constructor and replaceable through
 * their setters. Neither is checked for null or empty.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventAuthorOtherIOE {

    String boon_id;
    String msg;

    public EventAuthorOtherIOE(String boon_id, String msg) {
        this.boon_id = boon_id;
        this.msg = msg;
    }

    public String getBoon_id() {
        return boon_id;
    }

    public void setBoon_id(String boon_id) {
        this.boon_id = boon_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
