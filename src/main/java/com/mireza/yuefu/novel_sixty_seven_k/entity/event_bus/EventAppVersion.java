/*
 * Wraps one AppVersion for posting as an event; getAppVersion returns the same reference passed to
 * the constructor.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.AppVersion;

public class EventAppVersion {

    AppVersion appVersion;

    public EventAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public AppVersion getAppVersion() {
        return appVersion;
    }
}
