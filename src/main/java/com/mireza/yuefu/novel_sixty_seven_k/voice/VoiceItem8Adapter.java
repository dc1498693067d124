package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.content.Context;

import java.util.List;

/**
 * The cover cells of a type-8 section of the audiobook home page (see MainDataAdapter).
 */
public class VoiceItem8Adapter extends VoiceItem1Adapter {

    public VoiceItem8Adapter(Context context, List<VoiceMainData.BooklistBean.BookBean> data) {
        super(context, data);
    }
}
