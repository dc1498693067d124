/*
 * Pairs an integer chapter id with an integer status, both passed to the constructor and returned
 * unchanged by getChapterId and getStatus.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventReadContentIOE {

    int chapterId;
    int status;

    /**
     * Both parameters are int, so their order must match this signature.
     */
    public EventReadContentIOE(int chapterId, int status) {
        this.chapterId = chapterId;
        this.status = status;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getStatus() {
        return status;
    }
}
