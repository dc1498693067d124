/*
 * Shows a category's sub-categories as content cells between an optional header view and an
 * optional footer view. getItemViewType and getItemCount count whichever of the two views is set,
 * and getRealPosition maps an adapter position back to a list index. onAttachedToRecyclerView
 * makes the header and footer span a whole grid row. The header text comes from the totals in
 * BookCateRightAll, and each cell shows a name, a count and a Glide-loaded image. The view setters
 * send no change notification, so they belong before attaching or must be followed by a refresh.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.cate;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCateRightAll;

public class CateRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 100;//说明是带有Header的
    public static final int TYPE_FOOT = 101;//说明是带有Footer的
    private View mHeaderView;
    private View mFootView;
    private int[] attrs = {android.R.attr.listDivider};
    Drawable drawable;

    public CateRightAdapter(BookCateRightAll bookCateRightAll, Activity context) {
        this.bookCateRightAll=bookCateRightAll;
        this.context=context;
        inflater=LayoutInflater.from(context);
        final TypedArray a = context.obtainStyledAttributes(attrs);
        drawable = a.getDrawable(0);
        a.recycle();
    }

    BookCateRightAll bookCateRightAll;
    Activity context;
    LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if (viewType == TYPE_HEADER) {
            // The header and footer holders wrap the single views stored by the setters rather
            // than inflating new ones.
            return new BookHolderModel.HolderBookCateRightHeader(mHeaderView);
        }
        if (viewType == TYPE_FOOT) {
            return new BookHolderModel.HolderBookCateRightFoot(mFootView);
        }
        // getItemViewType yields only TYPE_HEADER, TYPE_FOOT or 1, so every shown position reaches
        // one of the three returns that build a holder.
        if (viewType != 1) {
            return null;
        }

        View v = inflater.inflate(R.layout.item_cate_right_center, parent, false);
        return new BookHolderModel.HolderBookCateRightCenter(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The header line combines the category's total work count and this month's update count.
        if (getItemViewType(pos) == TYPE_HEADER) {
            ((BookHolderModel.HolderBookCateRightHeader) holder).tv_book_cate_right_header
                    .setText("共" + bookCateRightAll.getCate_count()
                            + "部作品   本月更新" + bookCateRightAll.getMonth_count() + "部");
            return;
        }
        if (getItemViewType(pos) == TYPE_FOOT) return;
        // Removes the header slot so the index addresses the sub-category list directly: with a
        // header, layout position 3 reads list element 2.
        final int position=getRealPosition(holder);
        BookCateRight bookCateRight=(BookCateRight) bookCateRightAll.getList().get(position);
        if (holder instanceof BookHolderModel.HolderBookCateRightCenter){
            BookHolderModel.HolderBookCateRightCenter holderBookCateRightCenter=(BookHolderModel.HolderBookCateRightCenter)holder;
            holderBookCateRightCenter.tv_cate_right_name.setText(bookCateRight.getCate_name());
            holderBookCateRightCenter.tv_cate_right_count.setText(bookCateRight.getDetail_count()+"部");
            // The same book_face drawable stands in while the image loads and when it fails, and
            // dontAnimate skips the fade-in.
            Glide.with(context).load(bookCateRight.getImg()).dontAnimate().
                    placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face).into(holderBookCateRightCenter.iv_cate_right);

            // The handler is attached only if a listener is set at bind time, and it reports the
            // list index, not the adapter position.
            if(onItemClickListener!=null){
                holderBookCateRightCenter.ll_cate_right_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(holderBookCateRightCenter, position);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // Adds one slot for each of the header and footer that is set: 5 sub-categories with both
        // views give 7 items.
        if (mHeaderView == null && mFootView == null) {
            return bookCateRightAll.getList().size();
        }else if (mHeaderView == null && mFootView != null) {
            return bookCateRightAll.getList().size() + 1;
        }else if (mHeaderView != null && mFootView == null) {
            return bookCateRightAll.getList().size() + 1;
        }else {
            return bookCateRightAll.getList().size()+2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        //Header和Footer的状态
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (mFootView != null) {
            // The footer follows the last content cell, at index size without a header and size +
            // 1 with one; 5 sub-categories plus a header put it at position 6.
            if (mHeaderView == null && position == bookCateRightAll.getList().size() ) {
                return TYPE_FOOT;
            }
            if (position == bookCateRightAll.getList().size() +1) {
                return TYPE_FOOT;
            }
        }
        return 1;
    }

    //GridLayoutManager时让Header和Footer占满整行
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only if a GridLayoutManager is already set on the
        // RecyclerView when the adapter attaches; content cells take one span each.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return (type == TYPE_FOOT || type == TYPE_HEADER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Layout position reflects the last layout pass, so with a header, position 0 maps to -1.
        return mHeaderView == null ? position : position - 1;
    }

    public View getmFootView() {
        return mFootView;
    }

    public void setmFootView(View mFootView) {
        this.mFootView = mFootView;
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    public void setmHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }

    /**
     * 单击事件回调接口
     *
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    OnItemClickListener onItemClickListener;

    /**
     * 设置点击事件监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
