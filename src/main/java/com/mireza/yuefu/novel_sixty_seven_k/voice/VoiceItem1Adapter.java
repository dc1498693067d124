package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.ScreenUtils;

import java.util.List;

/**
 * The books of a home-page section as cover cells: cover, name and introduction. The grid,
 * vertical and horizontal sections (VoiceItem2 to 9) show their books the same way.
 */
public class VoiceItem1Adapter extends BaseQuickAdapter<VoiceMainData.BooklistBean.BookBean, BaseViewHolder> {

    public VoiceItem1Adapter(Context context, List<VoiceMainData.BooklistBean.BookBean> data) {
        this(context, R.layout.item_voice_grid_6, data);
    }

    protected VoiceItem1Adapter(Context context, @LayoutRes int layout, List<VoiceMainData.BooklistBean.BookBean> data) {
        super(layout, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceMainData.BooklistBean.BookBean item) {
        helper.setText(R.id.tv_title, item.getAlbum_name())
                .setText(R.id.tv_subtitle, item.getAlbum_info());
        ImageView cover = helper.getView(R.id.iv_cover);
        Glide.with(mContext).load(item.getImg()).into(cover);
    }

    /** A gap to the right of and below every cell, for grids and horizontal rows alike. */
    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        public MyItemDecoration(Context context) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
        }
    }
}
