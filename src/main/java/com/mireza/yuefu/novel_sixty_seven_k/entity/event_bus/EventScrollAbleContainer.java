/*
 * Carries one Android View reference from the constructor and returns it as is from getView,
 * keeping that View reachable while this object is.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import android.view.View;

public class EventScrollAbleContainer {

    View view;

    public EventScrollAbleContainer(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
