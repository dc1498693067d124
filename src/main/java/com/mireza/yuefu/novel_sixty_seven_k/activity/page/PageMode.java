package com.mireza.yuefu.novel_sixty_seven_k.activity.page;

/**
 * How a page turns. The order is the one the reader keeps under "read_type": 0 simulation,
 * 1 cover, 2 scroll, 3 none.
 */
public enum PageMode {
    SIMULATION, COVER, SCROLL, NONE
}
