/*
 * Carries one int type, set at construction and read through getType.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class GoToFirstEvent {

    int type;

    public GoToFirstEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
