/*
 * Gives BGARefreshLayout a header made of one text label from newLabel, which the layout measures
 * to get its refresh distance. Each state change the layout reports only sets that label's text,
 * and idle and pull-down show the same words.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A header that tells the refresh state in words. */
public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {

    private final TextView mHeader;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        // The same label is returned on every call.
        mHeader = newLabel(context);
        mHeader.setText("下拉刷新");
    }

    @Override
    public View getRefreshHeaderView() {
        return mHeader;
    }

    @Override
    public void changeToIdle() {
        mHeader.setText("下拉刷新");
    }

    @Override
    public void changeToPullDown() {
        mHeader.setText("下拉刷新");
    }

    @Override
    public void changeToReleaseRefresh() {
        mHeader.setText("释放更新");
    }

    @Override
    public void changeToRefreshing() {
        mHeader.setText("正在刷新...");
    }

    @Override
    public void changeToEndRefreshingSuccess() {
        // The base's changeToRefreshOkIdle is kept, so a result's text stays after the header
        // closes, until the next pull or idle call.
        mHeader.setText("刷新成功");
    }

    @Override
    public void changeToEndRefreshingError() {
        mHeader.setText("刷新失败");
    }
}
