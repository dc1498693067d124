package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.content.Context;

import com.mireza.yuefu.novel_sixty_seven_k.R;

import java.util.List;

/**
 * The rows of the vertical list section of the audiobook home page: cover beside name and
 * introduction.
 */
public class VoiceItem2Adapter extends VoiceItem1Adapter {

    public VoiceItem2Adapter(Context context, List<VoiceMainData.BooklistBean.BookBean> data) {
        super(context, R.layout.item_voice_horizontal, data);
    }
}
