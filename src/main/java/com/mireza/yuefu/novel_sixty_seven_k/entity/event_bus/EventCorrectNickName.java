/*
 * Carries one name string, set in the constructor and returned by getName.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventCorrectNickName {

    String name;

    public EventCorrectNickName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
