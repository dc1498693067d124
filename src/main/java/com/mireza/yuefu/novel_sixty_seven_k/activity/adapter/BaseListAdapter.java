/*
 * Keeps the items in one list and builds each row through a ViewHolderImpl made by the subclass.
 * That holder inflates the row, looks its views up once, and is wrapped in a BaseViewHolder so
 * binding can reach it. Each bind fills the row and sets a fresh click handler that reads the
 * row's current adapter position, so taps stay correct after rows move.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list's adapter whose rows are {@link ViewHolderImpl}s. Tapping a row calls onItemClick and
 * then the listener with the row's position.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.BaseViewHolder<T>> {

    protected final List<T> mList = new ArrayList<>();
    private OnItemClickListener mClickListener;

    protected abstract ViewHolderImpl<T> createViewHolder(int viewType);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // createItemView must run before initView, since initView looks views up in the inflated
        // row.
        ViewHolderImpl<T> holder = createViewHolder(viewType);
        View view = holder.createItemView(parent);
        holder.initView();
        return new BaseViewHolder<>(view, holder);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<T> holder, int position) {
        holder.holder.onBind(getItem(position), position);
        // Each bind replaces the row's click handler, and the handler reads the position at tap
        // time rather than capturing the bound position, which can go stale.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // A row that is being removed or is not yet laid out has no position, and its tap
                // is dropped.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The subclass reacts first, so a listener sees state such as a changed selection
                // already updated.
                onItemClick(v, pos);
                if (mClickListener != null) {
                    mClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    /**
     * A row was tapped; the adapter's own answer, before the listener's.
     */
    protected void onItemClick(View view, int pos) {
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /**
     * Shows these items in place of the ones before.
     */
    public void refreshItems(List<T> items) {
        mList.clear();
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach it. A null list throws, and notifyDataSetChanged redraws every row.
        mList.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        /**
         * The subclass's holder is kept here so that onBindViewHolder overrides can cast it to
         * their own type.
         */
        public final ViewHolderImpl<T> holder;

        public BaseViewHolder(View itemView, ViewHolderImpl<T> holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
