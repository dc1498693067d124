/*
 * Holds three strings: rec_ticket, msg and ticket_offset.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRewardRec {
    /**
     * The ticket values are Strings here, while EventRewardRecRefresh holds the same names as
     * ints, so moving data between the two needs an explicit parse.
     */
    String rec_ticket, msg, ticket_offset;

    /**
     * All three parameters are Strings, so swapping them compiles without error.
     */
    public EventRewardRec(String rec_ticket, String msg, String ticket_offset) {
        this.rec_ticket = rec_ticket;
        this.msg = msg;
        this.ticket_offset = ticket_offset;
    }

    public String getRec_ticket() {
        return rec_ticket;
    }

    public void setRec_ticket(String rec_ticket) {
        this.rec_ticket = rec_ticket;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTicket_offset() {
        return ticket_offset;
    }

    public void setTicket_offset(String ticket_offset) {
        this.ticket_offset = ticket_offset;
    }
}
