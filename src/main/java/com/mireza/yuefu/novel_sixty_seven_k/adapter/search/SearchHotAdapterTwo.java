/*
 * Binds a list of hot-search books one to one into item_sell_choice_completed cells, showing
 * cover, name and author. A tap on a cell reports its position to a listener. The inner
 * MyItemDecoration gives each cell the same margin on all sides and can be added to the list to
 * space the cells.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.SearchHot;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.List;

/**
 * Hot-search books of the search pages: cover, name and author of each, in list order.
 */
public class SearchHotAdapterTwo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    List<SearchHot> list;
    LayoutInflater inflater;

    public SearchHotAdapterTwo(Activity activity, List<SearchHot> list) {
        this.activity = activity;
        this.list = list;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sell_choice_completed, parent, false);
        return new BookHolderModel.HolderBookChoiceCompleted(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BookHolderModel.HolderBookChoiceCompleted h = (BookHolderModel.HolderBookChoiceCompleted) holder;
        // The position maps straight to the list index, unlike the repeating scroll adapter.
        SearchHot searchHot = list.get(position);
        h.tv_limit_exemption_name.setText(searchHot.getAlbum_name());
        h.tv_cate_name.setText(searchHot.getAuthor());
        Glide.with(activity).load(searchHot.getImg()).dontAnimate()
                .placeholder(R.drawable.book_face)
                .error(R.drawable.book_face)
                .into(h.iv_limit_exemption);
        // The listener is checked at bind time, so it must be set before the cells are bound.
        if (onItemClickListener != null) {
            h.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports only the position captured at binding, so the caller looks the book
                    // up in its own list.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The same gap around every cell.
     */
    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * An inner, non-static class: it needs an adapter instance to be created, as in
         * adapter.new MyItemDecoration(context).
         */
        public MyItemDecoration(Context context) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each side of every cell gets 5 dp, so two neighbouring cells sit 10 dp apart and the
            // outer cells 5 dp from the list's bounds.
            int gap = ScreenUtils.dpToPxInt(5);
            outRect.set(gap, gap, gap, gap);
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
