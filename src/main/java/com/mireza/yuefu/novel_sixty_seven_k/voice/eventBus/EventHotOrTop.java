/*
 * Carries two lists of HotVoiceBean, one held as the hot list and one as the top list, so both can
 * be delivered together in a single object.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus;

import com.mireza.yuefu.novel_sixty_seven_k.voice.bean.HotVoiceBean;

import java.util.List;

public class EventHotOrTop {
    private List<HotVoiceBean> hotVoiceBeans;
    private List<HotVoiceBean> topVoiceBeans;

    /**
     * Keeps the given list references as they are without copying, so later changes to those lists
     * show through this object.
     */
    public EventHotOrTop(List<HotVoiceBean> hotVoiceBeans, List<HotVoiceBean> topVoiceBeans) {
        this.hotVoiceBeans = hotVoiceBeans;
        this.topVoiceBeans = topVoiceBeans;
    }

    public List<HotVoiceBean> getHotVoiceBeans() {
        return hotVoiceBeans;
    }

    public void setHotVoiceBeans(List<HotVoiceBean> hotVoiceBeans) {
        this.hotVoiceBeans = hotVoiceBeans;
    }

    public List<HotVoiceBean> getTopVoiceBeans() {
        return topVoiceBeans;
    }

    public void setTopVoiceBeans(List<HotVoiceBean> topVoiceBeans) {
        this.topVoiceBeans = topVoiceBeans;
    }
}
