/*
 * Has no fields, so the class type is its only content.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventReloadReadBookAd {
    public EventReloadReadBookAd() {
    }
}
