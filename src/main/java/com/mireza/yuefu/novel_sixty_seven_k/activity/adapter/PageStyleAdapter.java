/*
 * Shows each background drawable as a row and marks one of them by its position. The mark follows
 * a tap through onItemClick, which runs before any outside listener. It can also be set from a
 * PageStyle by its ordinal, so the items must be in the enum's order. A value of -1 means no mark
 * until one is set.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageStyle;

/**
 * The page backgrounds to choose from, in the order of {@link PageStyle}; the chosen one is marked.
 */
public class PageStyleAdapter extends BaseListAdapter<Drawable> {

    private int mChecked = -1;

    @Override
    protected ViewHolderImpl<Drawable> createViewHolder(int viewType) {
        return new PageStyleHolder();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Drawable> holder, int position) {
        // The base bind fills the row first. The mark is then set or cleared on every bind, since
        // rows are recycled.
        super.onBindViewHolder(holder, position);
        ((PageStyleHolder) holder.holder).setChecked(position == mChecked);
    }

    @Override
    protected void onItemClick(View view, int pos) {
        mChecked = pos;
        notifyDataSetChanged();
    }

    public void setPageStyleChecked(PageStyle pageStyle) {
        // Example: the third PageStyle constant has ordinal 2 and marks the third row.
        mChecked = pageStyle.ordinal();
        notifyDataSetChanged();
    }

    private static class PageStyleHolder extends ViewHolderImpl<Drawable> {

        private View mBg;
        /**
         * This field is the check mark's view and has nothing to do with the adapter's mChecked
         * number.
         */
        private View mChecked;

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_read_bg;
        }

        @Override
        public void initView() {
            mBg = findById(R.id.read_bg_view);
            mChecked = findById(R.id.read_bg_iv_checked);
        }

        @Override
        public void onBind(Drawable data, int pos) {
            mBg.setBackground(data);
        }

        void setChecked(boolean checked) {
            mChecked.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }
}
