package com.mireza.yuefu.novel_sixty_seven_k.activity.adapter;

import android.view.View;

import com.mireza.yuefu.novel_sixty_seven_k.activity.adapter.view.TimeHolder;

/**
 * The listening timer's choices; the chosen one is marked, "off" (the first) until one is tapped.
 */
public class TimeAdapter extends BaseListAdapter<String> {

    private int mChecked = 0;

    @Override
    protected ViewHolderImpl<String> createViewHolder(int viewType) {
        return new TimeHolder();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<String> holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == mChecked) {
            ((TimeHolder) holder.holder).setChecked();
        }
    }

    @Override
    protected void onItemClick(View view, int pos) {
        mChecked = pos;
        notifyDataSetChanged();
    }
}
