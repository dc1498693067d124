package com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * What a BGARefreshLayout shows: a header that follows the pull and tells its state, and a footer
 * shown while more is loading. The layout calls the changeTo... methods as the state changes.
 */
public abstract class BGARefreshViewHolder {

    protected final Context mContext;
    private final boolean mLoadingMoreEnabled;
    private TextView mFooter;

    /** With isLoadingMoreEnabled false the layout never asks its delegate to load more. */
    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mLoadingMoreEnabled;
    }

    public abstract View getRefreshHeaderView();

    public View getLoadMoreFooterView() {
        if (mFooter == null) {
            mFooter = newLabel(mContext);
            mFooter.setText("加载中...");
        }
        return mFooter;
    }

    /** scale: how far the pull has come toward the refresh distance, 0 to 1. */
    public void handleScale(float scale) {
    }

    public abstract void changeToIdle();

    public abstract void changeToPullDown();

    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void changeToEndRefreshingSuccess();

    public abstract void changeToEndRefreshingError();

    /** The header closes after a shown result; by default it keeps that result. */
    public void changeToRefreshOkIdle() {
    }

    public void onEndRefreshing() {
    }

    static TextView newLabel(Context context) {
        TextView label = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        label.setPadding(padding, padding, padding, padding);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(Color.DKGRAY);
        return label;
    }
}
