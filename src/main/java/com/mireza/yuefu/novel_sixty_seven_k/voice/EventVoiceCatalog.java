package com.mireza.yuefu.novel_sixty_seven_k.voice;

/**
 * The catalog of an audiobook and its episode count as text.
 */
public class EventVoiceCatalog {

    VoiceCateInfo voiceCateInfo;
    String count;

    public EventVoiceCatalog(VoiceCateInfo voiceCateInfo, String count) {
        this.voiceCateInfo = voiceCateInfo;
        this.count = count;
    }

    public VoiceCateInfo getVoiceCateInfo() {
        return voiceCateInfo;
    }

    public String getCount() {
        return count;
    }
}
