/*
 * Lists catalog entries in the item_voice_details_mlu layout, showing each entry's title beside
 * one shared cover image loaded with Glide.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.R;

import java.util.List;

public class CatlogAdapter extends BaseQuickAdapter<VoiceCateInfo.ListBean, BaseViewHolder> {

    /**
     * Cover URL applied to every row; setPicUrl does not refresh the list, so only rows bound
     * after the call show the new picture.
     */
    private String bookpic;


    public CatlogAdapter(@Nullable List<VoiceCateInfo.ListBean> data) {
        super(R.layout.item_voice_details_mlu, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceCateInfo.ListBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        Glide.with(helper.itemView.getContext()).load(bookpic).into((ImageView) helper.getView(R.id.iv_cover));
    }

    public void setPicUrl(String pic){
        bookpic = pic;
    }

}
