/*
 * Shows one card per BookChoice with its name, author, a category of at most two characters, an
 * intro cut to 35 characters plus "...", and a cover loaded with rounded corners. The constructor
 * reads the theme's listDivider drawable and derives a cover cell size from the screen width.
 * MyItemDecoration reuses the same divider width to space grid cells evenly and drops the bottom
 * gap on the last row. Taps on a card's root layout report the bound position through
 * OnItemClickListener, which must be set before rows are bound.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideRoundTransform;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.List;

public class MaleCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<BookChoice> list;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;
    Drawable drawable;
    /**
     * Only the theme's list divider, so index 0 of the TypedArray below refers to it.
     */
    private int[] attrs=new int[]{android.R.attr.listDivider};
    int width;
    int height;
    public MaleCompleteAdapter(Context context, List<BookChoice> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        // The TypedArray is recycled as soon as the drawable is read. The drawable's intrinsic
        // width is the gap size used both here and in MyItemDecoration.
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        drawable=typedArray.getDrawable(0);
        typedArray.recycle();
        int margin = context.getResources().getDimensionPixelSize(R.dimen.limit_exemption_margin);
        // Four cells fit across the screen after two side margins and three gaps. Example: screen
        // 1080 px, margin 30, divider 12 → (1080 − 60 − 36) / 4 = 246. The height keeps a 35:47
        // cover ratio: 246 × 47 / 35 = 330 after integer division.
        width=(ScreenUtils.getScreenWidth()-2*margin-drawable.getIntrinsicWidth()*3)/4;
        height=width*47/35;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sell_choice_completed_male, parent, false);
        ViewHolder myHolder = new ViewHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder myHolder = (ViewHolder) holder;
            BookChoice bookChoice = list.get(position);
            myHolder.tv_limit_exemption_name.setText(bookChoice.getAlbum_name());
            myHolder.tv_athor_name.setText(bookChoice.getAuthor());
            //显示类型
            String cate_name = bookChoice.getCate_name();
            // Null or empty shows "暂无". Two or more characters show the first two. A one-character
            // name is shown as it is.
            if(cate_name==null || "".equals(cate_name)){
                myHolder.tv_cate_name.setText("暂无");
            }else if(cate_name!=null && cate_name.length()>=2){
                myHolder.tv_cate_name.setText(cate_name.substring(0, 2));
            }else{
                myHolder.tv_cate_name.setText(cate_name);
            }
            //显示简介
            String album_info="";
            if(bookChoice!=null){
                 album_info = bookChoice.getAlbum_info();
                if(album_info==null){
                    album_info="";
                }
                // Keeps at most the first 35 characters. Trimming happens after the cut and "..."
                // is always appended, so an empty intro shows just "...".
                if( album_info.length()>35 ){
                    album_info= album_info.substring(0,35);
                }
            }
            myHolder.tv_limit_exemption_intro.setText(album_info.trim()+"...");
            // Applies the rounded-corner transform. book_face shows while loading and when the
            // load fails, and dontAnimate skips the fade-in.
            Glide.with(context).load(bookChoice.getImg()).dontAnimate()
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context)})
                    .placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face)
                    .into(myHolder.iv_limit_exemption);
            // The click handler is added only if a listener is registered at bind time, and it
            // reports the position captured in this bind.
            if (onItemClickListener != null) {

                myHolder.ll_root.setOnClickListener(new View.OnClickListener() {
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
        // The list must be non-null here; each entry becomes one row.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_limit_exemption)
        ImageView iv_limit_exemption;
        @BindView(R.id.tv_limit_exemption_name)
        TextView tv_limit_exemption_name;
        @BindView(R.id.tv_limit_exemption_intro)
        TextView tv_limit_exemption_intro;
        @BindView(R.id.tv_athor_name)
        TextView tv_athor_name;
        @BindView(R.id.tv_cate_name)
        TextView tv_cate_name;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Offsets grid cells so every horizontal gap equals the divider's intrinsic width and every
     * row except the last gets that width below it.
     */
    public class MyItemDecoration extends RecyclerView.ItemDecoration{
        public MyItemDecoration(Context context) {

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The layout position gives the column as position % spanCount.
            int childAdapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            int spanCount = getSpanCount(parent);
            boolean isLastRaw = isLastRaw(parent, childAdapterPosition, spanCount, parent.getAdapter().getItemCount());
            //每一项分摊的水平间距，按所在列计算左右偏移
            int each = (spanCount-1)*drawable.getIntrinsicWidth()/spanCount;
            // Example with 4 columns and a 12 px divider: each = 3 × 12 / 4 = 9. Columns 0 to 3
            // get left 0, 3, 6, 9 and right 9, 6, 3, 0, so each pair of neighbours sums to 12 and
            // the outer edges get 0.
            int left=(childAdapterPosition%spanCount)*(drawable.getIntrinsicWidth()-each);
            // This value becomes the bottom offset in outRect.set below.
            int right=drawable.getIntrinsicWidth();
            //最后一排不加下边距
            outRect.set(left,0,each-left, isLastRaw ? 0 : right);
        }

        private int getSpanCount(RecyclerView recyclerView) {
            // Stays -1 for any layout manager other than a grid or staggered grid.
            int spanCount = -1;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
            return spanCount;
        }

        /**
         * 判断某一个位置是否在最后一列
         */

        private boolean isLastColum(RecyclerView recyclerView, int pos, int spanCount,
                                    int childCount) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // With 4 columns, positions 3, 7, 11 and so on end a row.
                if ((pos +1) % spanCount == 0) {
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    if ((pos + 1) % spanCount == 0) {
                        return true;
                    }
                } else {
                    //剩余的位置
                    childCount = childCount - childCount % spanCount;
                    // Horizontal staggered layout: positions at or past the last full multiple of
                    // spanCount. With 10 items and 4 spans, that is positions 8 and 9.
                    if (pos >= childCount) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * 判断某一个位置是否在最后一排
         */
        private boolean isLastRaw(RecyclerView recyclerView, int pos, int spanCount, int childCount) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // Subtracts the size of the final row. 10 items in 4 columns → 10 − 2 = 8, so
                // positions 8 and 9; 8 items → 8 − 4 = 4, so positions 4 to 7.
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                if (pos >= childCount) {
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    int rest=childCount/spanCount;//表示行数
                    if(childCount%spanCount!=0){
                        rest=rest+1;//有余数时多一行
                    }
                    // Gives the 1-based row of pos, which is the last row when it equals the row
                    // count. With 10 items and 4 spans there are 3 rows, and positions 8 and 9
                    // fall in row 3.
                    int i = pos / spanCount + 1;
                    if(i==rest){
                        return true;
                    }
                } else if ( (pos + 1) % spanCount == 0) {
                    // Horizontal staggered layout: every spanCount-th position counts as last.
                    return true;
                }
            }
            return false;
        }
    }
}
