/*
 * Carries a message, a rank id and an int position.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRankingRightCateIOE {
    String msg, rank_id;
    /**
     * Unlike rank_id, position is an int, so it can be used directly as a list index. No range
     * check is made, so negative or out-of-bounds values pass through unchanged.
     */
    int position;

    public EventRankingRightCateIOE(String msg, String rank_id, int position) {
        this.msg = msg;
        this.rank_id = rank_id;
        this.position = position;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRank_id() {
        return rank_id;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
