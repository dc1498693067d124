/*
 * Binds hot-search books into item_sell_choice_completed cells for a horizontal list whose count
 * is Integer.MAX_VALUE whenever the list has books. Each position is folded back into the list by
 * taking its remainder by the list size, so the same books repeat in order. The cells have no
 * click handling.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.SearchHot;

import java.util.List;

/**
 * Endless horizontal row of hot-search covers: the positions run up to Integer.MAX_VALUE and fold
 * back into the list, so the callers can start in the middle and scroll either way.
 */
public class SearchHotAdapterScroll extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * Its size must not change without notifying the adapter, since the remainder taken in binding
     * depends on it.
     */
    List<SearchHot> list;
    LayoutInflater inflater;

    public SearchHotAdapterScroll(Activity activity, List<SearchHot> list) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookHolderModel.HolderBookChoiceCompleted h = (BookHolderModel.HolderBookChoiceCompleted) holder;
        // With 3 books, position 7 gives 7 % 3 = 1, the second book; binding is never reached for
        // an empty list, because the count is then 0.
        SearchHot searchHot = list.get(position % list.size());
        h.tv_limit_exemption_name.setText(searchHot.getAlbum_name());
        h.tv_cate_name.setText(searchHot.getAuthor());
        // book_face stands in while a cover loads or when it fails.
        Glide.with(activity).load(searchHot.getImg()).dontAnimate()
                .placeholder(R.drawable.book_face)
                .error(R.drawable.book_face)
                .into(h.iv_limit_exemption);
    }

    @Override
    public int getItemCount() {
        // An empty list has nothing to repeat.
        return list.size() == 0 ? 0 : Integer.MAX_VALUE;
    }
}
