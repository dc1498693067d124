/*
 * Carries one path string, given to the constructor and read through getPath.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventChangeHeader {

    String path;

    public EventChangeHeader(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
