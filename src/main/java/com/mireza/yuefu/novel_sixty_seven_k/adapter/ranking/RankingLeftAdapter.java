/*
 * Lists ranking categories down one side of a screen and highlights one row. Each row shows the
 * category name, and selectedPosition decides which row gets the accent colour and the visible
 * marker view. A row click goes to the listener given through setOnItemClickListener, and the host
 * then picks a new selection with setSelectedPosition.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingCate;

import java.util.List;

public class RankingLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<BookRankingCate> listBookCate;
    Activity activity;
    LayoutInflater inflater;
    /**
     * The field starts at 0, so the first category is drawn as selected until setSelectedPosition
     * says otherwise.
     */
    int selectedPosition;
    int text_color_normal;
    int text_color_selected;

    public RankingLeftAdapter(List<BookRankingCate> listBookCate, Activity activity) {
        this.listBookCate = listBookCate;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // Both colours are read once here and reused on every bind, instead of being resolved per
        // row.
        text_color_normal = activity.getResources().getColor(R.color.choice_title_text_color);
        text_color_selected = activity.getResources().getColor(R.color.skin_red);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cate_left, parent, false);
        return new HolderCateLeft(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final HolderCateLeft mholder = (HolderCateLeft) holder;
        BookRankingCate itemDate = listBookCate.get(position);

        mholder.tv_cate_name.setText(itemDate.getName());

        // With selectedPosition 2, only the row at index 2 shows the marker in the red colour.
        // Every other row hides the marker and uses the normal text colour.
        if (selectedPosition == position) {
            mholder.view.setVisibility(View.VISIBLE);
            mholder.tv_cate_name.setTextColor(text_color_selected);
            mholder.view.setBackgroundColor(text_color_selected);
        } else {
            // The marker's background is not reset here, but it is GONE, so a recycled row that
            // was selected earlier shows no leftover colour.
            mholder.view.setVisibility(View.GONE);
            mholder.tv_cate_name.setTextColor(text_color_normal);
        }

        // The listener is looked up when the row is bound. A listener set later only reaches rows
        // that are bound after it is set.
        if (onItemClickListener != null) {
            mholder.fm_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from this bind, so it stays correct only while the list
                    // is not shifted without rebinding rows.
                    onItemClickListener.onItemClick(holder, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listBookCate.size();
    }

    /**
     * Only the field changes here. Rows redraw with the new highlight only when they are next
     * bound, so the host must trigger a refresh.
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

    class HolderCateLeft extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        View view;

        @BindView(R.id.tv_cate_name)
        TextView tv_cate_name;

        @BindView(R.id.fm_item)
        FrameLayout fm_item;

        public HolderCateLeft(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
