/*
 * Holds the same status and statusClass pair as EventReadContentByPath but without a chapter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventReadContentByPathIOE {
    int status, statusClass;

    /**
     * Both parameters are ints, so reversing them compiles silently. Neither value is validated.
     */
    public EventReadContentByPathIOE(int status, int statusClass) {
        this.status = status;
        this.statusClass = statusClass;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusClass() {
        return statusClass;
    }

    public void setStatusClass(int statusClass) {
        this.statusClass = statusClass;
    }
}
