/*
 * Has no fields or logic, so an instance carries meaning only through its class type.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventCommentDetailsErrorRefresh {
    public EventCommentDetailsErrorRefresh() {
    }
}
