/*
 * Wraps one integer count with no getter, so only code in the same package reads it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventMyCommentDel {

    int count;

    public EventMyCommentDel(int count) {
        this.count = count;
    }
}
