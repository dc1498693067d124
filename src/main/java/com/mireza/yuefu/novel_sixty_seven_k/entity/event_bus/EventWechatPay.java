/*
 * Pairs a url string with an int status; both come from the constructor and are read through
 * getUrl and getStatus.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventWechatPay {

    String url;
    int status;

    public EventWechatPay(String url, int status) {
        this.url = url;
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }
}
