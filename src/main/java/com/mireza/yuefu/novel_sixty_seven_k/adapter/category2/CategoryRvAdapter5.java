/*
 * Shows a list of Category2Quality entries as selectable text rows, one of which is drawn as
 * selected. onCreateViewHolder inflates item_category2 and lets ButterKnife fill the holder.
 * onBindViewHolder sets the quality name, then picks background, colour and bold weight by
 * comparing the row with selectedPosition. Callers change the selection through
 * setSelectedPosition and receive row taps through the OnItemClickListener, which gets the bound
 * position.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.category2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Quality;

import java.util.List;

/**
 * quality 品质
 */
public class CategoryRvAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Category2Quality> list;
    Context context;
    LayoutInflater inflater;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is drawn as selected until it
     * is set otherwise.
     */
    int selectedPosition;

    public CategoryRvAdapter5(List<Category2Quality> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Both text colours are resolved once here and reused for every bind.
        selectedColorText = context.getResources().getColor(R.color.skin_red);
        unselectedColorText = context.getResources().getColor(R.color.color_444444);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_category2, parent, false);
        ViewHolder1Category2 viewHolder1 = new ViewHolder1Category2(view);
        return viewHolder1;
    }

    /**
     * Refilled from R.array.category2 on each bind.
     */
    Drawable drawableNormal;
    Drawable drawableSelected;
    int selectedColorText, unselectedColorText;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder1Category2) {
            ViewHolder1Category2 viewHolder1 = (ViewHolder1Category2) holder;
            Category2Quality quality = list.get(position);
            viewHolder1.tv_cate.setText(quality.getQuality_name());

            // Entry 0 becomes the normal background and every later entry overwrites
            // drawableSelected, so with more than two entries the last one wins; the array is
            // recycled straight after reading.
            TypedArray array = context.getResources().obtainTypedArray(R.array.category2);
            for (int i = 0; i < array.length(); i++) {
                if (i == 0) {
                    drawableNormal = array.getDrawable(i);
                } else {
                    drawableSelected = array.getDrawable(i);
                }
            }
            array.recycle();

            // Both branches set background, colour and typeface, so a recycled holder never keeps
            // the look of its previous row.
            if (selectedPosition == position) {
                viewHolder1.tv_cate.setBackground(drawableSelected);
                viewHolder1.tv_cate.setTextColor(selectedColorText);
                viewHolder1.tv_cate.setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL);
            } else {
                viewHolder1.tv_cate.setBackground(drawableNormal);
                viewHolder1.tv_cate.setTextColor(unselectedColorText);
                viewHolder1.tv_cate.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }

            // The listener is attached only if one was set before this row was bound; rows bound
            // earlier get none.
            if (onItemClickListener != null) {
                viewHolder1.ll_cate_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; rows show the change once they are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    static class ViewHolder1Category2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cate)
        TextView tv_cate;
        @BindView(R.id.ll_cate_root)
        LinearLayout ll_cate_root;

        public ViewHolder1Category2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
