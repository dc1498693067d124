/*
 * Carries one ShopModel value, stored in shopDate by the constructor and returned as the same
 * reference by getShopDate, with no null check.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ShopModel;

public class EventShopDate {

    ShopModel shopDate;

    public EventShopDate(ShopModel shopDate) {
        this.shopDate = shopDate;
    }

    public ShopModel getShopDate() {
        return shopDate;
    }
}
