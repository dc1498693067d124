/*
 * Renders a list of Type names as tabs in item_category2 cells and marks one of them as selected.
 * The selected index lives in selectedPosition: binding compares each position with it and picks
 * background, text colour and boldness to match. setSelectedPosition only changes the index, so
 * the caller must notify the adapter to redraw. Taps on a cell go to the listener with its holder
 * and position.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Type;

import java.util.List;

/**
 * Tab strip of the new rankings: one cell per Type name, the one at selectedPosition drawn as
 * selected.
 */
public class RankingNewsLeftAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Type> list;
    Activity activity;
    LayoutInflater inflater;
    /**
     * An int field starts at 0, so the first tab is drawn as selected until setSelectedPosition is
     * called.
     */
    int selectedPosition;

    public RankingNewsLeftAdapterNew(List<Type> list, Activity activity) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_category2, parent, false);
        return new HolderTab(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        HolderTab h = (HolderTab) holder;
        h.tv_cate.setText(list.get(position).getName());
        // Index 0 of the category2 array is the normal background, index 1 the selected one.
        TypedArray array = activity.getResources().obtainTypedArray(R.array.category2);
        // Both branches set background, colour and typeface, so a recycled cell that was selected
        // is reset when it becomes an ordinary tab.
        if (selectedPosition == position) {
            h.tv_cate.setBackground(array.getDrawable(1));
            h.tv_cate.setTextColor(activity.getResources().getColor(R.color.skin_red));
            h.tv_cate.setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL);
        } else {
            h.tv_cate.setBackground(array.getDrawable(0));
            h.tv_cate.setTextColor(activity.getResources().getColor(R.color.color_444444));
            h.tv_cate.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        array.recycle();
        // The listener is checked at bind time, so it has to be set before the cells are bound for
        // their taps to be handled.
        if (onItemClickListener != null) {
            h.ll_cate_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only stores the index; the caller notifies the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    static class HolderTab extends RecyclerView.ViewHolder {
        LinearLayout ll_cate_root;
        TextView tv_cate;

        HolderTab(View itemView) {
            super(itemView);
            ll_cate_root = itemView.findViewById(R.id.ll_cate_root);
            tv_cate = itemView.findViewById(R.id.tv_cate);
        }
    }
}
