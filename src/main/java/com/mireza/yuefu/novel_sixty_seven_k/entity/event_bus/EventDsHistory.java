/*
 * Bundles a list of DsWallet items with a page string and an integer status. The constructor sets
 * all three and each has its own getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.DsWallet;

import java.util.List;

public class EventDsHistory {

    List<DsWallet> list;
    String page;
    int status;

    public EventDsHistory(List<DsWallet> list, String page, int status) {
        // The caller's list reference is stored directly without a copy, so later changes to that
        // list show through getList.
        this.list = list;
        this.page = page;
        this.status = status;
    }

    public List<DsWallet> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public int getStatus() {
        return status;
    }
}
