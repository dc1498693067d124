package com.mireza.yuefu.novel_sixty_seven_k.voice;

import com.mireza.yuefu.novel_sixty_seven_k.voice.player.VoiceBookDetailsInfo;

import java.util.List;

public class EventVoiceDetails {

    private  List<HotInfo> hotInfos;
    private List<HotInfo> topInfos;

    private VoiceBookDetailsInfo bookDetails;

    /**
     * This constructor leaves hotInfos and topInfos null, so anything reading this event must
     * null-check both lists before iterating them.
     */
    public EventVoiceDetails(VoiceBookDetailsInfo bookDetails) {
        this.bookDetails = bookDetails;
    }

    public EventVoiceDetails(VoiceBookDetailsInfo bookDetails, List<HotInfo> hotInfos, List<HotInfo> topInfos) {
        this.bookDetails = bookDetails;
        this.hotInfos = hotInfos;
        this.topInfos = topInfos;
    }

    public List<HotInfo> getHotInfos() {
        return hotInfos;
    }

    public void setHotInfos(List<HotInfo> hotInfos) {
        this.hotInfos = hotInfos;
    }

    public List<HotInfo> getTopInfos() {
        return topInfos;
    }

    public void setTopInfos(List<HotInfo> topInfos) {
        this.topInfos = topInfos;
    }

    public void setBookDetails(VoiceBookDetailsInfo bookDetails) {
        this.bookDetails = bookDetails;
    }

    public VoiceBookDetailsInfo getBookDetails() {
        return bookDetails;
    }
}
