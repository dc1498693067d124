/*
 * Reports a status, optionally with a scroll offset and a height, through two constructors.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventOverScroll {
    int status;
    int scorllY,heigt;

    /**
     * This three-argument form sets all fields. The two int positions after status are easy to
     * swap, because both are plain ints.
     */
    public EventOverScroll(int status, int scorllY,int heigt) {
        this.status = status;
        this.scorllY = scorllY;
        this.heigt = heigt;
    }

    public int getScorllY() {
        return scorllY;
    }

    public void setScorllY(int scorllY) {
        this.scorllY = scorllY;
    }

    public int getHeigt() {
        return heigt;
    }

    public void setHeigt(int heigt) {
        this.heigt = heigt;
    }

    /**
     * This constructor sets only status, leaving scorllY and heigt at their default of 0. For
     * example, new EventOverScroll(2) returns 0 from both getScorllY and getHeigt, which looks the
     * same as a real zero.
     */
    public EventOverScroll(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
