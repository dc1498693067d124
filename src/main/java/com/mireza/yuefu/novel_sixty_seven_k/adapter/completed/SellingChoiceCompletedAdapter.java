/*
 * Binds a list of BookChoice entries into a grid of book cards, each showing the album name, the
 * author in the category text view, and a cover loaded through Glide with a rounded-corner
 * transform and a book_face placeholder. The constructor reads the theme's listDivider drawable
 * and derives a card width and height from the screen width. onCreateViewHolder and
 * onBindViewHolder then inflate and fill one HolderBookChoiceCompleted per list position, and a
 * click on a card's root reports that position to the registered listener. The inner
 * MyItemDecoration sets each cell's offsets from the span count of a GridLayoutManager or
 * StaggeredGridLayoutManager and removes the bottom gap on the last row.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.completed;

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
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideRoundTransform;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.List;

public class SellingChoiceCompletedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * getItemCount returns this list's size directly, so the list must be non-null before the
     * RecyclerView first asks for a count.
     */
    List<BookChoice> list;
    LayoutInflater inflater;

    /**
     * This is read at bind time, so a listener set after rows are bound takes effect on those rows
     * only once they are bound again.
     */
    OnItemClickListener onItemClickListener;

    /**
     * There is a single attribute, so the drawable is read at index 0 of the TypedArray.
     */
    private int[] attrs = new int[]{android.R.attr.listDivider};
    Drawable drawable;
    int width;
    int height;

    public SellingChoiceCompletedAdapter(Context context, List<BookChoice> list) {

        this.context = context;
        this.list = list;

        inflater = LayoutInflater.from(context);

        // The theme must supply a listDivider drawable, because its intrinsic width is read below.
        // The TypedArray is recycled once the drawable has been taken out of it.
        final TypedArray a = context.obtainStyledAttributes(attrs);
        drawable = a.getDrawable(0);
        a.recycle();


        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.limit_exemption_margin);
        // This fits four columns with three dividers between them inside the side margins. For
        // example, a 1080 px screen, a 30 px margin and a 2 px divider give (1080 - 60 - 6) / 4 =
        // 253 with integer division.
        width = (ScreenUtils.getScreenWidth() - dimensionPixelSize * 2 - drawable.getIntrinsicWidth() * 3) / 4;
        // This keeps a 35:47 cover ratio. Multiplying before dividing keeps the precision: 253 *
        // 47 / 35 = 339.
        height = width * 47 / 35;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sell_choice_completed_new_book, parent, false);
        return new BookHolderModel.HolderBookChoiceCompleted(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BookHolderModel.HolderBookChoiceCompleted) {

            final BookHolderModel.HolderBookChoiceCompleted holdersl = (BookHolderModel.HolderBookChoiceCompleted) holder;
            // The adapter position indexes the list directly, which matches getItemCount returning
            // list.size().
            BookChoice choice = list.get(position);

            holdersl.tv_limit_exemption_name.setText(choice.getAlbum_name());

            String cate_name = choice.getCate_name();
            // A null category becomes an empty string, so later code that uses cate_name never
            // sees null.
            if(cate_name==null){
                cate_name="";
            }
            if("".equals(cate_name)){
                cate_name="";
            }
            // The category view is filled with the author rather than cate_name.
            holdersl.tv_cate_name.setText(choice.getAuthor());

            /**
             * 自定义圆角的glide
             */
            Glide.with(context).load(choice.getImg()).dontAnimate().transform(new GlideRoundTransform(context)).placeholder(R.drawable.book_face).error(R.drawable.book_face).into(holdersl.iv_limit_exemption);

            // The click handler captures the bound position, so it reports that index until the
            // row is bound again.
            if (onItemClickListener != null) {
                holdersl.ll_root.setOnClickListener(new View.OnClickListener() {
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


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        public MyItemDecoration(Context context) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            super.getItemOffsets(outRect, view, parent, state);
            // The layout position is the item's place in the current layout, which may differ from
            // its adapter position while changes are pending.
            int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            int spanCount = getSpanCount(parent);
            int childCount = parent.getAdapter().getItemCount();

            //是否是最后一行
            boolean isLastRaw = isLastRaw(parent, itemPosition, spanCount, childCount);


            int widthPercent = 100;
            int heightValue = 80;
            // With 4 spans, margin_right = 3 * 100 / 4 = 75 and the step is 100 - 75 = 25. Columns
            // 0 to 3 then get left offsets 0, 25, 50 and 75 and right offsets 75, 50, 25 and 0.
            // Each cell therefore gives up the same 75 px in total, and the cells stay equal in
            // width.
            int margin_right = (spanCount - 1) * widthPercent / spanCount;
            int margin_left = itemPosition % spanCount * (widthPercent - margin_right);
            int margin_top = 0;
            // Every row except the last gets an 80 px gap below it.
            int margin_bottom = isLastRaw ? 0 : heightValue;


            outRect.set(margin_left, margin_top, margin_right - margin_left, margin_bottom);

        }

        /**
         * This returns -1 when the layout manager is neither grid type.
         */
        private int getSpanCount(RecyclerView parent) {
            // 列数
            int spanCount = -1;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager)
                        .getSpanCount();
            }
            return spanCount;
        }


        //判断是不是最后一列
        private boolean isLastColum(RecyclerView parent, int pos, int spanCount,
                                    int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
                {
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager)
                        .getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
                    {
                        return true;
                    }
                } else {
                    childCount = childCount - childCount % spanCount;
                    if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                        return true;
                }
            }
            return false;
        }


        private boolean isLastRaw(RecyclerView parent, int pos, int spanCount,
                                  int childCount) {
            //判断是否是最后一行
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // (childCount - 1) / spanCount * spanCount is the first position of the final row.
                // With 10 items and 4 spans that is 9 / 4 * 4 = 8, so positions 8 and 9 get no
                // bottom gap.
                if (pos >= (childCount - 1) / spanCount * spanCount)// 如果是最后一行，则不需要绘制底部
                    return true;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager)
                        .getOrientation();
                //StaggeredGridLayoutManager 且纵向滚动
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {

                    // This is a ceiling division: 10 items over 4 spans give 3 rows, and position
                    // 8 falls in row 8 / 4 + 1 = 3.
                    int lineCount = (childCount % spanCount == 0) ? childCount
                            / spanCount : childCount / spanCount + 1;

                    if ((pos / spanCount + 1) == lineCount)// 如果是最后一行，则不需要绘制底部
                    {
                        return true;
                    }
                }
                //StaggeredGridLayoutManager 且横向滚动
                else {
                    // When the grid scrolls horizontally, each span is a row, so the item at the
                    // end of each span (where pos + 1 is a multiple of spanCount) is treated as
                    // the last row.
                    if ((pos + 1) % spanCount == 0)// 如果是最后一行，则不需要绘制底部
                    {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
