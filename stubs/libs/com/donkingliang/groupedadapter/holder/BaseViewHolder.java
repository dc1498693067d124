/* Stand-in for com.donkingliang.groupedadapter's BaseViewHolder, written for this project from its
   callers: a header, child or footer row of a GroupedRecyclerViewAdapter that finds its views once
   and sets their text. */
package com.donkingliang.groupedadapter.holder;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView view = get(viewId);
        view.setText(text);
        return this;
    }
}
