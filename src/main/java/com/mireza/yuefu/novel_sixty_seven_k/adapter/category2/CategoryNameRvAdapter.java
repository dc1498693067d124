/*
 * Fills a row of text cells, one per list item, with the text each subclass returns from nameOf.
 * The cell at selectedPosition gets the selected background, red text and bold type. The two text
 * colors are resolved once in the constructor, while the two backgrounds are read from the
 * category2 array on each bind. To move the selection, a caller calls setSelectedPosition and then
 * notifies the adapter so the old and new cells rebind. MyItemDecoration spaces the cells, and a
 * set listener receives the tapped index.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.category2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.List;

/**
 * A filter row: one cell per item's name, the one at selectedPosition drawn as selected.
 */
public abstract class CategoryNameRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<T> list;
    Context context;
    LayoutInflater inflater;
    /**
     * Starts at 0, so the first cell is highlighted until a caller sets another index; an index
     * outside the list highlights none.
     */
    int selectedPosition;
    int selectedColorText, unselectedColorText;

    public CategoryNameRvAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        selectedColorText = context.getResources().getColor(R.color.skin_red);
        unselectedColorText = context.getResources().getColor(R.color.color_444444);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_category2, parent, false);
        // The holder type is the one declared in CategoryRvAdapter5; onBindViewHolder casts to it,
        // so both methods must change together.
        return new CategoryRvAdapter5.ViewHolder1Category2(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryRvAdapter5.ViewHolder1Category2 viewHolder1 = (CategoryRvAdapter5.ViewHolder1Category2) holder;
        viewHolder1.tv_cate.setText(nameOf(list.get(position)));
        // Index 0 of the category2 array is the normal background, index 1 the selected one; they
        // are read on every bind, so each cell gets its own drawable.
        TypedArray array = context.getResources().obtainTypedArray(R.array.category2);
        Drawable drawableNormal = array.getDrawable(0);
        Drawable drawableSelected = array.getDrawable(1);
        // Must come after both getDrawable calls, since a recycled TypedArray may not be read
        // again.
        array.recycle();
        if (selectedPosition == position) {
            viewHolder1.tv_cate.setBackground(drawableSelected);
            viewHolder1.tv_cate.setTextColor(selectedColorText);
            // The bold comes from the DEFAULT_BOLD typeface itself; the NORMAL style adds nothing.
            viewHolder1.tv_cate.setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL);
        } else {
            viewHolder1.tv_cate.setBackground(drawableNormal);
            viewHolder1.tv_cate.setTextColor(unselectedColorText);
            viewHolder1.tv_cate.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        // The handler captures this bind's position, which the listener receives on a tap.
        if (onItemClickListener != null) {
            viewHolder1.ll_cate_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    /** The text of the item's cell. */
    protected abstract String nameOf(T item);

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

    /**
     * A gap before every cell but the first of the row.
     */
    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Being an inner class, it is created through an adapter instance, as in adapter.new
         * MyItemDecoration(context).
         */
        public MyItemDecoration(Context context) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Reads the position last laid out for this view. Position 0 gets a left offset of 0
            // and every later cell gets dpToPxInt(10), with top, right and bottom at 0.
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            outRect.set(position == 0 ? 0 : ScreenUtils.dpToPxInt(10), 0, 0, 0);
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
