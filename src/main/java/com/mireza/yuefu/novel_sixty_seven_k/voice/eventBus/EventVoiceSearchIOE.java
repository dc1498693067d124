/*
 * Carries a failed search's message with its search type, so the receiver can tell which search
 * failed.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus;

/**
 * A failed audiobook search.
 */
public class EventVoiceSearchIOE {

    String msg;
    String type;

    public EventVoiceSearchIOE(String msg, String type) {
        this.msg = msg;
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }
}
