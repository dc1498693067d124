/*
 * Bundles a SellingChoiceAll value, stored as bookCompletedAll, with a page string, an integer
 * status and a sticky flag. The constructor sets all four and each has a getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAll;

public class EventSellChoiceCompleted {

    SellingChoiceAll bookCompletedAll;
    String page;
    int status;
    boolean sticky;

    /**
     * The constructor copies each argument straight into its field with no null or range checks,
     * so a null bookCompletedAll or page is passed along.
     */
    public EventSellChoiceCompleted(SellingChoiceAll bookCompletedAll, String page, int status, boolean sticky) {
        this.bookCompletedAll = bookCompletedAll;
        this.page = page;
        this.status = status;
        this.sticky = sticky;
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

    public boolean isSticky() {
        return sticky;
    }
}
