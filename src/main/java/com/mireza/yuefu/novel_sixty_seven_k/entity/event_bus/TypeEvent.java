/*
 * Carries one int type, set at construction and read through getType.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class TypeEvent {

    int type;

    public TypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
