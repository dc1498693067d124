/*
 * Carries a message, a type string and a sticky flag. Getters exist for type and sticky, but not
 * for the message.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventBookChoiceIOE {

    String msg;
    String type;
    boolean sticky;

    public EventBookChoiceIOE(String msg, String type, boolean sticky) {
        this.msg = msg;
        this.type = type;
        this.sticky = sticky;
    }

    public String getType() {
        return type;
    }

    public boolean isSticky() {
        return sticky;
    }
}
