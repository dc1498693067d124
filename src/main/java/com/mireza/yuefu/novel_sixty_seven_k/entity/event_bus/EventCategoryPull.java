/*
 * Holds four ints, a position and three numbered current positions. All are set by the one
 * constructor and can be replaced through setters.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventCategoryPull {

    /**
     * No range check is made, so negative values such as -1 are stored as given.
     */
    int position;
    int currentPosition3;
    int currentPosition4;
    int currentPosition5;

    /**
     * All four parameters share the int type, so swapping two of them compiles without warning and
     * silently stores the wrong value.
     */
    public EventCategoryPull(int position, int currentPosition3, int currentPosition4, int currentPosition5) {
        this.position = position;
        this.currentPosition3 = currentPosition3;
        this.currentPosition4 = currentPosition4;
        this.currentPosition5 = currentPosition5;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCurrentPosition3() {
        return currentPosition3;
    }

    public void setCurrentPosition3(int currentPosition3) {
        this.currentPosition3 = currentPosition3;
    }

    public int getCurrentPosition4() {
        return currentPosition4;
    }

    public void setCurrentPosition4(int currentPosition4) {
        this.currentPosition4 = currentPosition4;
    }

    public int getCurrentPosition5() {
        return currentPosition5;
    }

    public void setCurrentPosition5(int currentPosition5) {
        this.currentPosition5 = currentPosition5;
    }

}
