/*
 * Bundles a SellingChoiceAll value, kept in bookCompletedAll, with a page string and an integer
 * status. The constructor sets all three and the getters expose them.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAll;

public class EventSellChoiceHuman {

    SellingChoiceAll bookCompletedAll;
    String page;
    int status;

    public EventSellChoiceHuman(SellingChoiceAll bookCompletedAll, String page, int status) {
        this.bookCompletedAll = bookCompletedAll;
        // Page stays a String, and no parsing or range check happens here.
        this.page = page;
        this.status = status;
    }

    public SellingChoiceAll getBookCompletedAll() {
        return bookCompletedAll;
    }

    public String getPage() {
        return page;
    }

    public int getStatus() {
        return status;
    }
}
