package com.mireza.yuefu.novel_sixty_seven_k.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The views of one row of a {@link BaseListAdapter}: the row is inflated from getItemLayoutId,
 * initView looks its views up once, and onBind fills them for each item shown.
 */
public abstract class ViewHolderImpl<T> {

    private View mView;

    protected abstract int getItemLayoutId();

    public abstract void initView();

    public abstract void onBind(T data, int pos);

    public View createItemView(ViewGroup parent) {
        mView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        return mView;
    }

    protected View findById(int id) {
        return mView.findViewById(id);
    }

    protected View getItemView() {
        return mView;
    }

    protected Context getContext() {
        return mView.getContext();
    }
}
