/*
 * Carries total_day as a String, stored by the constructor and returned unparsed by getTotal_day.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventSign {

    String total_day;

    public EventSign(String total_day) {
        this.total_day = total_day;
    }

    public String getTotal_day() {
        return total_day;
    }
}
