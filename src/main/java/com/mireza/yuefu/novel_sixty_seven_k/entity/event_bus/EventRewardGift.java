/*
 * Stores coin and msg strings from the constructor, and neither field has a getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventRewardGift {

    String coin;
    String msg;

    public EventRewardGift(String coin, String msg) {
        this.coin = coin;
        this.msg = msg;
    }
}
