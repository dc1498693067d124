/*
 * Bundles a SellingChoiceAuthorAll value with a page string. The constructor stores both and each
 * has a getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAuthorAll;

public class EventSellingChoiceAuthor {

    SellingChoiceAuthorAll sellingChoiceAuthorAll;
    String page;

    public EventSellingChoiceAuthor(SellingChoiceAuthorAll sellingChoiceAuthorAll, String page) {
        // The constructor keeps the reference it is given and adds no null or page check, so a
        // null or non-numeric page passes straight through.
        this.sellingChoiceAuthorAll = sellingChoiceAuthorAll;
        this.page = page;
    }

    public SellingChoiceAuthorAll getSellingChoiceAuthorAll() {
        return sellingChoiceAuthorAll;
    }

    public String getPage() {
        return page;
    }
}
