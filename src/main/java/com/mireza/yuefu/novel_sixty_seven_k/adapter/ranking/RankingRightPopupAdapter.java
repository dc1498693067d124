package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.List;

/**
 * Grid of BookCate names in the ranking pull-down popups. A cell is drawn as selected when its id
 * equals the type set by setType (column grid) or its name equals the title set by setTitle
 * (category grid).
 */
public class RankingRightPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<BookCate> list;
    Activity activity;
    LayoutInflater inflater;
    String type;
    String title;

    public RankingRightPopupAdapter(List<BookCate> list, Activity activity) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_category2, parent, false);
        return new RankingNewsLeftAdapterNew.HolderTab(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RankingNewsLeftAdapterNew.HolderTab h = (RankingNewsLeftAdapterNew.HolderTab) holder;
        BookCate bookCate = list.get(position);
        h.tv_cate.setText(bookCate.getCate_name());
        boolean selected = (type != null && type.equals(bookCate.getId()))
                || (title != null && title.equals(bookCate.getCate_name()));
        // Index 0 of the category2 array is the normal background, index 1 the selected one.
        TypedArray array = activity.getResources().obtainTypedArray(R.array.category2);
        h.tv_cate.setBackground(array.getDrawable(selected ? 1 : 0));
        array.recycle();
        h.tv_cate.setTextColor(activity.getResources().getColor(
                selected ? R.color.category_all_color_selected : R.color.category_all_color_normal));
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
     * The id of the selected cell. Only stores it; the caller notifies the adapter.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * The name of the selected cell. Only stores it; the caller notifies the adapter.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The same gap around every cell.
     */
    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        public MyItemDecoration(Context context) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int gap = ScreenUtils.dpToPxInt(4);
            outRect.set(gap, gap, gap, gap);
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}
