/*
 * Carries a ContributionAll result with its page as a string and an int status. Each is set once
 * by the constructor and returned by its getter, and the ContributionAll reference is stored as
 * passed.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ContributionAll;

public class EventContribution {

    ContributionAll contributionAll;
    String page;
    int status;

    public EventContribution(ContributionAll contributionAll, String page, int status) {
        this.contributionAll = contributionAll;
        this.page = page;
        this.status = status;
    }

    public ContributionAll getContributionAll() {
        return contributionAll;
    }

    public String getPage() {
        return page;
    }

    public int getStatus() {
        return status;
    }
}
