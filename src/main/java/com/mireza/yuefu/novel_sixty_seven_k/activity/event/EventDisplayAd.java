/*
 * Carries no fields; an instance conveys meaning only through its type.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.event;

/********************
 * 类用途：关闭广告呈现以及追更提示
 *******************/

public class EventDisplayAd {

    public EventDisplayAd() {

    }
}
