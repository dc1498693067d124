/*
 * Binds one string into the same row layout as TimeHolder, with a check image and highlight color
 * that appear only after setChecked. The views found in initView are used by both onBind and
 * setChecked, so initView must come first.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.adapter.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.adapter.ViewHolderImpl;

public class VoiceHolder extends ViewHolderImpl<String> {

    private TextView mTvTime;
    private ImageView mIvChecked;

    @Override
    public void initView() {
        mTvTime = (TextView) findById(R.id.tv_time);
        mIvChecked = (ImageView) findById(R.id.read_bg_iv_checked);
    }

    @Override
    public void onBind(String data, int pos) {
        mTvTime.setText(data);
        // Each bind resets the row to the unchecked look, hidden check and white text, so
        // setChecked has to follow onBind to show which row is selected.
        mIvChecked.setVisibility(View.GONE);
        mTvTime.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_ting_time;
    }

    /**
     * Only a later onBind undoes this highlight.
     */
    public void setChecked() {
        mTvTime.setTextColor(Color.parseColor("#E7636E"));
        mIvChecked.setVisibility(View.VISIBLE);
    }
}
