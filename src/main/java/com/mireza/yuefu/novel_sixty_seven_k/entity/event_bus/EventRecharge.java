/*
 * Bundles a list of Recharge items with a bili value held as a String.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Recharge;

import java.util.List;

public class EventRecharge {
    List<Recharge> list;
    /**
     * bili is a String, so any numeric use requires parsing, and null or non-numeric text is
     * accepted here without error.
     */
    String bili;

    public EventRecharge(List<Recharge> list, String bili) {
        this.list = list;
        this.bili = bili;
    }

    public List<Recharge> getList() {
        return list;
    }

    public void setList(List<Recharge> list) {
        this.list = list;
    }

    public String getBili() {
        return bili;
    }

    public void setBili(String bili) {
        this.bili = bili;
    }
}
