/*
 * Bundles a list of RechargeHistory entries with a page value and an int status, all fixed by the
 * constructor. The list reference is kept as given, so later changes the caller makes to that list
 * show through getList.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RechargeHistory;

import java.util.List;

public class EventWalletRechargeHistory {

    List<RechargeHistory> list;
    /**
     * The page is kept as text, so a caller must parse it before doing arithmetic on it.
     */
    String page;
    int status;

    public EventWalletRechargeHistory(List<RechargeHistory> list, String page, int status) {
        this.list = list;
        this.page = page;
        this.status = status;
    }

    public List<RechargeHistory> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public int getStatus() {
        return status;
    }
}
