/*
 * Shows the categories of one BookCateRightAll as rows inflated from item_cate_right_center and
 * held by BookHolderModel.HolderBookCateRightCenter. onBindViewHolder reads the entity's list at
 * the row's index and fills in the name, count and cover. If a listener is set, it also wires the
 * row's root layout to report that index. setOnItemClickListener must be called before rows are
 * bound, because binding attaches a click handler only when the listener is already non-null.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.category2;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCateRightAll;

/**
 * Category cells of one column: cover, name and book count of each BookCateRight. The entity is
 * kept by reference, so a list refilled in place shows after notifyDataSetChanged.
 */
public class Category2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    BookCateRightAll bookCateRightAll;
    Activity context;
    LayoutInflater inflater;

    public Category2Adapter(BookCateRightAll bookCateRightAll, Activity context) {
        this.bookCateRightAll = bookCateRightAll;
        this.context = context;
        // Built once from the Activity and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take the RecyclerView's layout params, while
        // RecyclerView itself attaches the view.
        View view = inflater.inflate(R.layout.item_cate_right_center, parent, false);
        return new BookHolderModel.HolderBookCateRightCenter(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BookHolderModel.HolderBookCateRightCenter center = (BookHolderModel.HolderBookCateRightCenter) holder;
        BookCateRight bookCateRight = bookCateRightAll.getList().get(position);
        center.tv_cate_right_name.setText(bookCateRight.getCate_name());
        // The count is followed by the character 部, so a detail count of 12 shows as 12部.
        center.tv_cate_right_count.setText(bookCateRight.getDetail_count() + "部");
        // Glide is bound to the Activity; book_face shows while loading and when the load fails,
        // and dontAnimate skips the fade so recycled rows swap images at once.
        Glide.with(context).load(bookCateRight.getImg()).dontAnimate()
                .placeholder(R.drawable.book_face)
                .error(R.drawable.book_face).into(center.iv_cate_right);
        if (onItemClickListener != null) {
            center.ll_cate_right_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the index the row had when it was bound.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return bookCateRightAll.getList().size();
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
