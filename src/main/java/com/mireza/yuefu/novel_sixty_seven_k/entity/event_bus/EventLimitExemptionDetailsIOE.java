/*
 * Carries one message string that is given at construction and returned unchanged by getMsg.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventLimitExemptionDetailsIOE {

    String msg;

    public EventLimitExemptionDetailsIOE(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
