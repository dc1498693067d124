package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.content.Context;

import java.util.List;

/**
 * The cover cells of a type-4 section of the audiobook home page (see MainDataAdapter).
 */
public class VoiceItem4Adapter extends VoiceItem1Adapter {

    public VoiceItem4Adapter(Context context, List<VoiceMainData.BooklistBean.BookBean> data) {
        super(context, data);
    }
}
