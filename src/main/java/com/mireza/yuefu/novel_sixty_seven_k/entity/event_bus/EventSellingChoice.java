/*
 * Bundles a SellingChoiceAll value with a page string. The constructor stores both and
 * getSellingChoiceAll and getPage return them.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAll;

public class EventSellingChoice {

    SellingChoiceAll sellingChoiceAll;
    String page;

    public EventSellingChoice(SellingChoiceAll sellingChoiceAll, String page) {
        // The reference is stored directly, so a null value is passed through unchecked.
        this.sellingChoiceAll = sellingChoiceAll;
        this.page = page;
    }

    public SellingChoiceAll getSellingChoiceAll() {
        return sellingChoiceAll;
    }

    public String getPage() {
        return page;
    }
}
