/*
 * Carries rec_ticket and ticket_offset as ints.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRewardRecRefresh {
    int rec_ticket, ticket_offset;

    /**
     * Both parameters are ints in the order rec_ticket then ticket_offset, so reversing them
     * compiles silently. No range or sign check is made.
     */
    public EventRewardRecRefresh(int rec_ticket, int ticket_offset) {
        this.rec_ticket = rec_ticket;
        this.ticket_offset = ticket_offset;
    }

    public int getRec_ticket() {
        return rec_ticket;
    }

    public void setRec_ticket(int rec_ticket) {
        this.rec_ticket = rec_ticket;
    }

    public int getTicket_offset() {
        return ticket_offset;
    }

    public void setTicket_offset(int ticket_offset) {
        this.ticket_offset = ticket_offset;
    }
}
