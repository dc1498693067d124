/*
 * Wraps a single ListBean so that one entry's details can be passed on as an event.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus;

import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceCateInfo;

public class EventVoicePlayDetails {
    private VoiceCateInfo.ListBean listBean;

    public EventVoicePlayDetails(VoiceCateInfo.ListBean bean) {
        this.listBean = bean;
    }

    public VoiceCateInfo.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(VoiceCateInfo.ListBean listBean) {
        this.listBean = listBean;
    }
}
