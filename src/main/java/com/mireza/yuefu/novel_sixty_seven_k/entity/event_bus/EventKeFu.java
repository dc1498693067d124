/*
 * Carries a list of KeFu entries. The list reference is stored as passed, so changes the caller
 * makes later are visible through getList.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.KeFu;

import java.util.List;

public class EventKeFu {
    List<KeFu> list;

    public EventKeFu(List<KeFu> list) {
        this.list = list;
    }

    public List<KeFu> getList() {
        return list;
    }

    public void setList(List<KeFu> list) {
        this.list = list;
    }
}
