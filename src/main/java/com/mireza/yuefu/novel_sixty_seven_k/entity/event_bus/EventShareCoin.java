/*
 * Carries one ShareAll value that the constructor stores and getShareAll returns as the same
 * reference, with no null check.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ShareAll;

public class EventShareCoin {

    ShareAll shareAll;

    public EventShareCoin(ShareAll shareAll) {
        this.shareAll = shareAll;
    }

    public ShareAll getShareAll() {
        return shareAll;
    }
}
