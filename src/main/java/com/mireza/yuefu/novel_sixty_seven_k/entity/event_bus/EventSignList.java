/*
 * Bundles a SignInfoAll value with an integer state. The constructor sets both and getSignInfoAll
 * and getState return them.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SignInfoAll;

public class EventSignList {

    SignInfoAll signInfoAll;
    int state;

    public EventSignList(SignInfoAll signInfoAll, int state) {
        this.signInfoAll = signInfoAll;
        // Any int is stored as state, because no range is checked.
        this.state = state;
    }

    public SignInfoAll getSignInfoAll() {
        return signInfoAll;
    }

    public int getState() {
        return state;
    }
}
