/*
 * Stores three strings, ticket, msg and yp, in constructor order, and none of them has a getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRewardYp {

    String ticket;
    String msg;
    String yp;

    public EventRewardYp(String ticket, String msg, String yp) {
        this.ticket = ticket;
        this.msg = msg;
        this.yp = yp;
    }
}
