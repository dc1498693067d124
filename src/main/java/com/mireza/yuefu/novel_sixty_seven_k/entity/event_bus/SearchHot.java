package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class SearchHot {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
