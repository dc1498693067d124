/*
 * Wraps one Android MotionEvent, which stays null after the no-argument constructor until
 * setMotionEvent stores one; getMotionEvent returns whatever is currently stored.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import android.view.MotionEvent;

public class EventTouchDown {

    MotionEvent motionEvent;

    public EventTouchDown() {
    }

    public MotionEvent getMotionEvent() {
        return motionEvent;
    }

    public void setMotionEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }
}
