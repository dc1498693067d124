package com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus;

import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceBookMoreBean;

import java.util.List;

/**
 * A page of an audiobook list chosen by type; page is the page number as text.
 */
public class EventVoiceBookMoreOther {

    List<VoiceBookMoreBean.DataBean> list;
    String page;
    int status;

    public EventVoiceBookMoreOther(List<VoiceBookMoreBean.DataBean> list, String page, int status) {
        this.list = list;
        this.page = page;
        this.status = status;
    }

    public List<VoiceBookMoreBean.DataBean> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public int getStatus() {
        return status;
    }
}
