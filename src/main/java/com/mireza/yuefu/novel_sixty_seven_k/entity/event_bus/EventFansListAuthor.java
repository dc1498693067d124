/*
 * Carries one list of FanAuthor objects. The constructor stores the caller's reference without
 * copying, so later changes to that list show through getList.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FanAuthor;

import java.util.List;

public class EventFansListAuthor {
    List<FanAuthor> list;

    public EventFansListAuthor(List<FanAuthor> list) {
        this.list = list;
    }

    public List<FanAuthor> getList() {
        return list;
    }

    public void setList(List<FanAuthor> list) {
        this.list = list;
    }
}
