package com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers and unregisters screens on the default EventBus, on which the models post their
 * results. A second register of the same subscriber is skipped, since EventBus throws on it.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
