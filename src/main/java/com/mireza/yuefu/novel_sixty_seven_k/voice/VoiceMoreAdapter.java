/*
 * Binds each paged book of VoiceBookMoreBean to one row, filling in its name, introduction and
 * cover.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.R;

import java.util.List;

/**
 * The rows of a book list's "more" page: cover beside name and introduction.
 */
public class VoiceMoreAdapter extends BaseQuickAdapter<VoiceBookMoreBean.DataBean, BaseViewHolder> {

    public VoiceMoreAdapter(List<VoiceBookMoreBean.DataBean> data) {
        // Uses the same row layout as VoiceItem2Adapter, so the ids tv_title, tv_subtitle and
        // iv_cover must exist in it.
        super(R.layout.item_voice_horizontal, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceBookMoreBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getAlbum_name())
                .setText(R.id.tv_subtitle, item.getAlbum_info());
        ImageView cover = helper.getView(R.id.iv_cover);
        // mContext is not set in this class; the base adapter fills it in when it creates row
        // views, before convert runs.
        Glide.with(mContext).load(item.getImg()).into(cover);
    }
}
