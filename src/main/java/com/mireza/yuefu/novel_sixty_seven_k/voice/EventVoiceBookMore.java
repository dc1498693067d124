package com.mireza.yuefu.novel_sixty_seven_k.voice;

/**
 * A page of a book list of the audiobook home page. status tells which screen asked.
 */
public class EventVoiceBookMore {

    VoiceBookMoreBean voiceBookMoreBean;
    int status;

    public EventVoiceBookMore(VoiceBookMoreBean voiceBookMoreBean, int status) {
        this.voiceBookMoreBean = voiceBookMoreBean;
        this.status = status;
    }

    public VoiceBookMoreBean getVoiceBookMoreBean() {
        return voiceBookMoreBean;
    }

    public int getStatus() {
        return status;
    }
}
