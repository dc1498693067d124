package com.mireza.yuefu.novel_sixty_seven_k.utils;

/**
 * Rejects a tap that follows the last accepted one too soon.
 */
public class FastClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * @return true when at least a second has passed since the last accepted tap, which then
     * counts as the new last tap
     */
    public static synchronized boolean isSlowClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
