package com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;

import com.mireza.yuefu.novel_sixty_seven_k.R;

/** A header of pictures: BGAMeiTuanRefreshView, with the animations the screen sets. */
public class BGAMeiTuanRefreshViewHolder extends BGARefreshViewHolder {

    private final BGAMeiTuanRefreshView mHeader;

    public BGAMeiTuanRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        mHeader = (BGAMeiTuanRefreshView) LayoutInflater.from(context).inflate(R.layout.view_refresh_header_meituan, null);
    }

    public void setPullDownImageResource(@DrawableRes int resId) {
        mHeader.setPullDownImageResource(resId);
    }

    public void setChangeToReleaseRefreshAnimResId(@DrawableRes int resId) {
        mHeader.setChangeToReleaseRefreshAnimResId(resId);
    }

    public void setRefreshingAnimResId(@DrawableRes int resId) {
        mHeader.setRefreshingAnimResId(resId);
    }

    @Override
    public View getRefreshHeaderView() {
        return mHeader;
    }

    @Override
    public void handleScale(float scale) {
        mHeader.handleScale(scale);
    }

    @Override
    public void changeToIdle() {
        mHeader.changeToIdle();
    }

    @Override
    public void changeToPullDown() {
        mHeader.changeToPullDown();
    }

    @Override
    public void changeToReleaseRefresh() {
        mHeader.changeToReleaseRefresh();
    }

    @Override
    public void changeToRefreshing() {
        mHeader.changeToRefreshing();
    }

    @Override
    public void changeToEndRefreshingSuccess() {
        mHeader.endRefreshingFirstSuccess();
    }

    @Override
    public void changeToEndRefreshingError() {
        mHeader.endRefreshingFirstError();
    }

    @Override
    public void changeToRefreshOkIdle() {
        mHeader.changeToRefreshOkIdle();
    }

    @Override
    public void onEndRefreshing() {
        mHeader.onEndRefreshing();
    }
}
