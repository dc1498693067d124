/*
 * Serializable snapshot of a user's balances: coin, month_ticket and rec_ticket, all held as
 * strings with plain accessors. toString quotes each value, so an unset field prints as 'null'
 * inside the quotes rather than as an empty string.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

public class Wallet implements Serializable{
    String coin;
    String month_ticket;
    String rec_ticket;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getMonth_ticket() {
        return month_ticket;
    }

    public void setMonth_ticket(String month_ticket) {
        this.month_ticket = month_ticket;
    }

    public String getRec_ticket() {
        return rec_ticket;
    }

    public void setRec_ticket(String rec_ticket) {
        this.rec_ticket = rec_ticket;
    }

    @Override
    public String toString() {
        return "Wallet{" +
                "coin='" + coin + '\'' +
                ", month_ticket='" + month_ticket + '\'' +
                ", rec_ticket='" + rec_ticket + '\'' +
                '}';
    }
}
