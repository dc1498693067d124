/*
 * Wraps a single AuthorAll reference, given at construction and replaceable through setAuthorAll,
 * with no copying or null check.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AuthorAll;

public class EventAuthorDetails {

    AuthorAll authorAll;

    public EventAuthorDetails(AuthorAll authorAll) {
        this.authorAll = authorAll;
    }

    public AuthorAll getAuthorAll() {
        return authorAll;
    }

    public void setAuthorAll(AuthorAll authorAll) {
        this.authorAll = authorAll;
    }
}
