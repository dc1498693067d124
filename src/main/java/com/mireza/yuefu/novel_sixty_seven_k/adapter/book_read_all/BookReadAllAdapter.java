/*
 * Lays out BookAllRead entries as fixed-size book cards sized for four columns, and supplies a
 * matching item decoration. The constructor reads the theme's list divider drawable and computes
 * one card width and height from the screen width, the side margin and three divider widths.
 * onCreateViewHolder then applies that size to every card and title. MyItemDecoration uses the
 * same drawable's intrinsic width for the gap between columns and below each row except the last.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.book_read_all;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookAllRead;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.List;

public class BookReadAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Theme attribute for the list divider. Its drawable's intrinsic width is the gap size in both
     * the card width formula and the decoration.
     */
    private int[] attrs = new int[]{android.R.attr.listDivider};
    public BookReadAllAdapter(Context context, List<BookAllRead> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        // The divider must resolve to a drawable, because its intrinsic width is read right after.
        // The TypedArray is recycled as soon as that value is taken.
        TypedArray a = context.obtainStyledAttributes(attrs);
        drawable = a.getDrawable(0);
        a.recycle();

        // 计算每个item的宽度
        width =  (ScreenUtils.getScreenWidth()
                - context.getResources().getDimensionPixelSize(R.dimen.limit_exemption_margin) * 2
                - drawable.getIntrinsicWidth() * 3) / 4;
        // Four cards share the screen width minus two side margins and three gaps. With a 1080 px
        // screen, a 30 px margin and a 12 px divider, width is (1080 - 60 - 36) / 4 = 246, and
        // height is 246 * 47 / 35 = 330 after integer division.
        height = width * 47 / 35;


    }

    int width ;
    int height ;

    Context context;
    List<BookAllRead> list;
    LayoutInflater inflater;
    Drawable drawable;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sell_choice_completed, parent, false);
        BookHolderModel.HolderBookChoiceCompleted mHolder = new BookHolderModel.HolderBookChoiceCompleted(view);
        // Every card gets the same fixed size. The title is held to the card width with
        // wrap-content height, so long titles grow downward instead of widening the cell.
        ViewGroup.LayoutParams cardParams = mHolder.card_view.getLayoutParams();
        cardParams.width = width;
        cardParams.height = height;
        mHolder.card_view.setLayoutParams(cardParams);
        ViewGroup.LayoutParams nameParams = mHolder.tv_limit_exemption_name.getLayoutParams();
        nameParams.width = width;
        nameParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        mHolder.tv_limit_exemption_name.setLayoutParams(nameParams);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder only ever creates this holder type, so the check always passes. The
        // bound position equals the list index because this adapter has no header.
        if (holder instanceof BookHolderModel.HolderBookChoiceCompleted){
            BookHolderModel.HolderBookChoiceCompleted holderModel = (BookHolderModel.HolderBookChoiceCompleted) holder;
            final BookAllRead book = list.get(position);
            holderModel.tv_limit_exemption_name.setText(book.getAlbum_name());
            holderModel.tv_cate_name.setText(book.getAuthor());
            Glide.with(context)
                    .load(book.getImg())
                    .dontAnimate()
                    .placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face)
                    .into(holderModel.iv_limit_exemption);
            // A listener set after a card was bound takes effect only when that card is bound
            // again.
            if (onItemClickListener != null){
                holderModel.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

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
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This is an inner class because it reads the enclosing adapter's divider drawable, so it has
     * to be created from an adapter instance. The constructor's context is not used.
     */
    public class MyItemDecoration extends RecyclerView.ItemDecoration{


        public MyItemDecoration(Context context) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position  = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
            int spanCount = getSpanCount(parent);//总列数
            int childCount = parent.getAdapter().getItemCount();//总个数

            boolean isLastRow = isLastRaw(parent, position, spanCount, childCount);//最后一行


            // With 4 columns and a 12 px divider, the total gap is 36 and each item gives up 9.
            // Columns 0 to 3 get left/right offsets of 0/9, 3/6, 6/3 and 9/0. Every gap between
            // neighbours therefore adds up to 12, and the outer edges get none.
            int totalDividerWidth = (spanCount -1) * drawable.getIntrinsicWidth();//分割线总宽度
            int dividerWidth = totalDividerWidth / spanCount;//每个子view的分割线的宽度
            int colum = position % spanCount;//子元素占第几列（从零开始计算）
            int left = colum * (drawable.getIntrinsicWidth() - dividerWidth);
            int right = dividerWidth - left;

            // Rows other than the last get a bottom gap equal to the divider width. The last row
            // gets none.
            if (isLastRow == false){
                int top = 0;
                int bottom = drawable.getIntrinsicWidth();

                outRect.set(left, top, right , bottom);
            }else {
                // 最后一行不留底部间距
                int top = 0 ;
                int bottom = 0;
                outRect.set(left, top, right, bottom);
            }

        }



        private int getSpanCount(RecyclerView parent){
            // Stays -1 when the layout manager is neither a GridLayoutManager nor a
            // StaggeredGridLayoutManager.
            int spanCount = -1;
            //列数
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager){
                spanCount = ((GridLayoutManager)layoutManager).getSpanCount();//GridLayout格式
            }else  if (layoutManager instanceof StaggeredGridLayoutManager){
                spanCount = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();//瀑布流格式
            }
            return spanCount;
        }
        //判断是否是最后一列
        private boolean isLastColum(RecyclerView parent, int pos,int spanCount, int childCount){
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager){
                if ((pos + 1) % spanCount == 0){//如果是最后一列，则不需要绘制右边
                    return true;
                }
            }else if (layoutManager instanceof StaggeredGridLayoutManager){
                int orientation = ((StaggeredGridLayoutManager)layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL){	//如果是最后一列，则不需要绘制右边
                    if ((pos+1)%spanCount == 0){
                        return true;
                    }
                }else {
                    childCount = childCount-childCount % spanCount;
                    if (pos >= childCount){	//如果是最后一列，则不需要绘制右边
                        return true;
                    }
                }
            }
            return false;
        }
        //判断是否是最后一行
        private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount){
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager){
                // The last row starts at childCount minus the size of the final row. For 10 items
                // in 4 columns the final row holds 2, so positions 8 and up are last. For 8 items
                // the final row is full, so positions 4 to 7 are last.
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);//计算能被spanCount整除的下标
                if (pos >= childCount){//如果是最后一行，则不需要绘制底部
                    return true;
                }
            }else if (layoutManager instanceof StaggeredGridLayoutManager){
                int orientation = ((StaggeredGridLayoutManager)layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL){
                    //StaggeredGridLayoutManager 且纵向滚动
                    if (childCount % spanCount > 0){//计算最后一行的起始下标
                        childCount -= childCount % spanCount;
                    }else {
                        childCount = childCount - spanCount;
                    }
                    if (pos >= childCount){//位于最后一行，则不需要绘制底部
                        return true;
                    }
                }else {//如果是 横向滚动，则不需要绘制底部
                    // In horizontal staggered layouts the span index is the row, so items in the
                    // final span, where pos + 1 is a multiple of spanCount, count as the last row.
                    if ((pos + 1)%spanCount == 0){
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
