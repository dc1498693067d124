package com.mireza.yuefu.novel_sixty_seven_k.voice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceCateInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MusicPlayer;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;

import java.util.List;

/**
 * An audiobook's catalog as one group: a header with the episode count, the episode choice and the
 * sort order, then one row per episode of listAll, which the screens change in place. The episode
 * whose id is GlobalDATA.CATE_POS_ID is marked, and its icon shows whether it is playing.
 */
public class CatlogTwoAdapter extends GroupedRecyclerViewAdapter {

    private final List<VoiceCateInfo.ListBean> listAll;
    /** The count the server gave, or null to count the rows shown. */
    private final String count;
    private String picUrl;
    private OnHeaderItemClick onHeaderItemClick;
    private OnItemClick onItemClick;

    public CatlogTwoAdapter(Context context, List<VoiceCateInfo.ListBean> listAll, String count) {
        super(context);
        this.listAll = listAll;
        this.count = count;
    }

    /** The groups are not kept: the rows are always listAll. */
    public CatlogTwoAdapter(Context context, List<List<VoiceCateInfo.ListBean>> listBean, List<VoiceCateInfo.ListBean> listAll) {
        this(context, listAll, null);
    }

    public CatlogTwoAdapter(List<VoiceCateInfo.ListBean> listAll) {
        this(null, listAll, null);
    }

    /** The cover shown on every row; rows bound later show it. */
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setOnHeaderItemClick(OnHeaderItemClick onHeaderItemClick) {
        this.onHeaderItemClick = onHeaderItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return listAll.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_voice_catlog_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_voice_catlog_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_catlog_count, "共" + (count != null ? count : String.valueOf(listAll.size())) + "集");
        holder.setText(R.id.tv_catlog_sort, GlobalDATA.SORT_REVERSED == 1 ? "倒序" : "正序");
        holder.get(R.id.tv_catlog_choice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeaderItemClick != null) {
                    onHeaderItemClick.ChoiceJi();
                }
            }
        });
        holder.get(R.id.tv_catlog_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeaderItemClick != null) {
                    onHeaderItemClick.SortType();
                }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {
        VoiceCateInfo.ListBean bean = listAll.get(childPosition);
        boolean current = bean.getId() == GlobalDATA.CATE_POS_ID;
        TextView title = holder.get(R.id.tv_title);
        title.setText(bean.getTitle());
        title.setTextColor(Color.parseColor(current ? "#2BE5BB" : "#212121"));
        ImageView cover = holder.get(R.id.iv_cover);
        Glide.with(cover.getContext()).load(picUrl).into(cover);
        ImageView play = holder.get(R.id.iv_play);
        play.setImageResource(current && MusicPlayer.isPlaying() ? R.drawable.voice_cate_pause : R.drawable.voice_cate_play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.PlayOrPause(childPosition);
                }
            }
        });
    }

    /** Taps on the header's episode choice and sort order. */
    public interface OnHeaderItemClick {
        void ChoiceJi();

        void SortType();
    }

    /** A tap on an episode's play icon, with its position in listAll. */
    public interface OnItemClick {
        void PlayOrPause(int position);
    }
}
