/*
 * Lists the voices and marks the row tapped last; no row is marked at first, since the mark starts
 * at -1.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.adapter;

import android.view.View;

import com.mireza.yuefu.novel_sixty_seven_k.activity.adapter.view.VoiceHolder;

/**
 * The voices to read aloud with; the one tapped last is marked.
 */
public class VoiceAdapter extends BaseListAdapter<String> {

    private int mChecked = -1;

    @Override
    protected ViewHolderImpl<String> createViewHolder(int viewType) {
        return new VoiceHolder();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<String> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only the chosen row gets a call here, and other rows get no call to clear a mark.
        if (position == mChecked) {
            ((VoiceHolder) holder.holder).setChecked();
        }
    }

    @Override
    protected void onItemClick(View view, int pos) {
        mChecked = pos;
        notifyDataSetChanged();
    }
}
