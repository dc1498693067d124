/*
 * Binds each VoiceCommentCardItem into a row of the caller-supplied layout, filling the nickname,
 * comment, time, like and reply text views.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.R;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<VoiceCommentCardItem, BaseViewHolder> {
    public CardAdapter(int layoutResId, @Nullable List<VoiceCommentCardItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceCommentCardItem item) {
        helper.setText(R.id.tv_nickname,item.getNickname())
                .setText(R.id.tv_comment,item.getComment())
                .setText(R.id.tv_time,item.getTime())
                .setText(R.id.tv_like, item.getLike())
                .setText(R.id.tv_reply,item.getReply());

    }
}
