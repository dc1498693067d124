/*
 * Shows a list of BuyChapter entries as a grid of equally sized cells, each with a name, a status
 * label chosen from the total price, and a normal or highlighted background set by the selected
 * index. The constructor reads the theme's list divider, two colors and a pair of drawables once,
 * and computes a fixed two-column cell width that onCreateViewHolder applies to every cell.
 * Selection and the click listener are adapter fields that onBindViewHolder reads, so changes to
 * them show only when rows rebind. The inner MyItemDecoration reuses the adapter's divider to
 * space grid cells and paint lines along their right and bottom edges.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.buyChapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.BuyChapter;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.List;

public class MassDownloadPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * setSelectedPosition changes it.
     */
    int selectedPosition;
    /**
     * Resolved in the constructor to the platform list divider drawable, whose intrinsic width and
     * height size both the cell width and the decoration's gaps.
     */
    private int[] attrs = {android.R.attr.listDivider};

    Drawable drawable;
    int text_color_normal;
    int text_color_selected;
    Drawable drawableNormal;
    Drawable drawableSelected;

    /**
     * Fixed pixel size forced onto every cell's name view in onCreateViewHolder.
     */
    int width;
    int height;

    String title;
    String type;

    public MassDownloadPopAdapter(List<BuyChapter> listBookCate, Activity activity) {
        this.listBookCate=listBookCate;
        this.activity=activity;
        inflater=LayoutInflater.from(activity);
        // The styled attributes are released right after reading index 0, while the drawable kept
        // in drawable stays in use.
        final TypedArray a = activity.obtainStyledAttributes(attrs);
        drawable = a.getDrawable(0);
        a.recycle();

        text_color_normal=activity.getResources().getColor(R.color.choice_title_text_color);
        text_color_selected=activity.getResources().getColor(R.color.skin_red);
        TypedArray ta= activity.getResources().obtainTypedArray(R.array.buy_chapter);
        // Index 0 of the buy_chapter array becomes the normal background and every later index
        // overwrites drawableSelected, so with more than two entries the last one wins, and with a
        // single entry drawableSelected stays null.
        for(int i=0;i<ta.length();i++){
            if(i==0){
                drawableNormal=ta.getDrawable(i);
            }else{
                drawableSelected=ta.getDrawable(i);
            }
        }
        ta.recycle();
        // Splits the screen width, minus the margin on both sides and one divider between the two
        // columns, into two equal columns, rounding down: a 1080 px screen with a 30 px margin and
        // a 2 px divider gives (1080 - 60 - 2) / 2 = 509 px.
        width=(ScreenUtils.getScreenWidth()- activity.getResources().getDimensionPixelSize(R.dimen.buy_chapter_margin)*2-drawable.getIntrinsicWidth())/2;
        height= activity.getResources().getDimensionPixelSize(R.dimen.ranking_cate_pull_height);
    }
    List<BuyChapter> listBookCate;
    Activity activity;
    LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_mass_download_pop, parent, false);
        RecyclerView.ViewHolder viewHolder=new HolderCateLeft(v);
        // The params come from the inflated layout, and only their width and height are replaced,
        // so every holder this adapter makes gets the same cell size.
        ViewGroup.LayoutParams params= (ViewGroup.LayoutParams) ((HolderCateLeft) viewHolder).tv_cate_left.getLayoutParams();
        params.width=width;
        params.height=height;
        ((HolderCateLeft) viewHolder).tv_cate_left.setLayoutParams(params);
            return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            final int position=pos;
            final RecyclerView.ViewHolder holder1=holder;

            HolderCateLeft holderCateLeft=(HolderCateLeft)holder1;
            BuyChapter bookCate=listBookCate.get(position);
            String name=bookCate.getName();
            holderCateLeft.tv_cate_left.setText(name);
            // Compares against the string "0"; a null or any other total price selects the second
            // label.
            if("0".equals(bookCate.getTotalPrice())){
                holderCateLeft.tv_buy_status.setText("免费");
            }else{
                holderCateLeft.tv_buy_status.setText("收费");
            }

            // Background and color are set in both branches because holders are recycled, and a
            // row left in the selected style would otherwise keep it after scrolling.
            if(selectedPosition==position){
                holderCateLeft.tv_cate_left.setBackground(drawableSelected);
                holderCateLeft.tv_cate_left.setTextColor(text_color_selected);
            }else{
                holderCateLeft.tv_cate_left.setBackground(drawableNormal);
                holderCateLeft.tv_cate_left.setTextColor(text_color_normal);
            }

            // The handler is attached only if a listener exists at bind time, so
            // setOnItemClickListener must be called before rows bind, or the rows rebound
            // afterwards; it reports the position captured in this bind.
            if(onItemClickListener!=null){
                ((HolderCateLeft) holder1).ll_popup_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(holder1, position);
                    }
                });
            }
    }

    @Override
    public int getItemCount() {
        return listBookCate.size();
    }

    /**
     * Only stores the index; the highlight moves when the caller makes the RecyclerView rebind the
     * old and new rows, for example with notifyDataSetChanged.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition=position;
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    class HolderCateLeft extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_popup_root)
        FrameLayout ll_popup_root;
        @BindView(R.id.tv_cate_left)
        TextView tv_cate_left;
        @BindView(R.id.tv_buy_status)
        TextView tv_buy_status;
        public HolderCateLeft(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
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

    /**
     * As an inner class it draws with the enclosing adapter's divider drawable, so it can only be
     * created through an adapter instance.
     */
    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        public MyItemDecoration(Context context){
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // onDraw paints before the item views, so the strips under and to the right of each
            // child sit behind the cells, in the gaps made by getItemOffsets.
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        }

        /**
         * 得到RecycleView列的数量
         */
        private int getSpanCount(RecyclerView parent) {
            // Stays -1 when the layout manager is neither a grid nor a staggered grid.
            int spanCount = -1;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
            return spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Uses the layout position, so the column below follows where the view currently sits
            // in the grid.
            int position = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
            int spanCount = getSpanCount(parent);
            int childCount = parent.getAdapter().getItemCount();
            isLastRaw(parent, position, spanCount, childCount);
            //将列间距平均分到每一列的左右两边，底部留半条分割线
            int size=(spanCount-1)*drawable.getIntrinsicWidth()/spanCount;
            // Each column gets a left/right inset pair summing to size, with left growing by step
            // per column so that every gap between neighbours equals one divider width: for 3
            // columns and a 3 px divider, size is 2 and step is 1, giving insets 0/2, 1/1 and 2/0,
            // and each gap is 2 + 1 = 3 px.
            int step=drawable.getIntrinsicWidth()-size;
            int column=position%spanCount;
            int left=column*step;
            int right=size-left;

            outRect.set(left,
                    0,
                    right,
                    drawable.getIntrinsicHeight()/2);
        }

        /**
         * 在每个item的右边绘制竖线
         */
        public void drawVertical(Canvas canvas, RecyclerView parent) {
            //获取的是RecycleView的子View，对每一个都进行绘制
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Each strip covers the child's full height including vertical margins and starts
                // just past its right margin.
                final int top = child.getTop() - params.topMargin;
                final int bottom = child.getBottom() + params.bottomMargin;
                final int left = child.getRight() + params.rightMargin;
                final int right = left + drawable.getIntrinsicWidth();//线宽
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(canvas);
            }
        }

        public void drawHorizontal(Canvas canvas, RecyclerView parent) {
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getLeft() - params.leftMargin;
                // The bottom strip runs one divider width past the child's right side so that it
                // meets drawVertical's strip at the corner.
                final int right = child.getRight() + params.rightMargin + drawable.getIntrinsicWidth();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + drawable.getIntrinsicHeight();
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(canvas);
            }
        }

        /**
         * 判断是否是最后一列
         */
        private boolean isLastColum(RecyclerView parent, int pos, int spanCount,
                                    int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // In a grid every spanCount-th position ends a row, for example positions 2, 5 and 8
            // with 3 columns.
            if (layoutManager instanceof GridLayoutManager) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    if ((pos + 1) % spanCount == 0) {
                        return true;
                    }
                } else {
                    // For a horizontal staggered grid the count is rounded down to a multiple of
                    // spanCount, so 7 items in spans of 3 give 6, and only position 6 qualifies.
                    childCount = childCount - childCount % spanCount;
                    if (pos >= childCount) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * 判断是否是最后一行
         */
        private boolean isLastRaw(RecyclerView parent, int pos, int spanCount,
                                  int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {

                // True only for positions at or past the count rounded down to a multiple of
                // spanCount: 7 items in 2 columns give 6, so only position 6 qualifies.
                if (pos >= childCount-(childCount%spanCount)) {
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();

                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    if (pos >= childCount-(childCount%spanCount)) {
                        return true;
                    }
                } else {
                    // With a horizontal staggered grid the roles swap, and the row test becomes
                    // the column test used for the vertical case.
                    if ((pos+1) % spanCount == 0) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
