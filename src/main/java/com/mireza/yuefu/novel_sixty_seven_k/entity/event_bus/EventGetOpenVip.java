/*
 * Wraps one OpenVip object, which is stored as given with no null check and can be swapped through
 * the setter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.OpenVip;

public class EventGetOpenVip {
    OpenVip openVip;

    public EventGetOpenVip(OpenVip openVip) {
        this.openVip = openVip;
    }

    public OpenVip getOpenVip() {
        return openVip;
    }

    public void setOpenVip(OpenVip openVip) {
        this.openVip = openVip;
    }
}
