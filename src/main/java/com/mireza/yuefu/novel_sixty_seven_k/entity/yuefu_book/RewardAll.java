/*
 * Holds coin, month_ticket and rec_ticket as text, plus a song string and a list of Reward
 * entries. Each field starts null. The counts must be parsed before any arithmetic: taking one
 * ticket from "3" gives 2 only after conversion, and the result must be turned back into "2" to
 * store it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.util.List;

/**
 * The reward options of a book: the gifts and the user's coins and tickets.
 */
public class RewardAll {

    String song;
    String coin;
    String month_ticket;
    String rec_ticket;
    /**
     * The list is kept by reference, so getList returns the very object that setList was given,
     * and changes made through either side are shared.
     */
    List<Reward> list;

    public void setSong(String song) {
        this.song = song;
    }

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

    public List<Reward> getList() {
        return list;
    }

    public void setList(List<Reward> list) {
        this.list = list;
    }
}
