package com.mireza.yuefu.novel_sixty_seven_k.voice;

/**
 * The home page data under the name the sample data in VoiceFragment uses; its nested types are
 * those of VoiceMainData.
 */
public class MainData extends VoiceMainData {
}
