/*
 * Feeds an endlessly repeating grid of books. getItemCount reports Integer.MAX_VALUE for any
 * non-empty list, and each bind maps its position back into the list with a modulo, so the same
 * BookChoice entries cycle as the user scrolls. The constructor reads the theme's listDivider
 * drawable, whose intrinsic width is used both to size cells and, in the inner MyItemDecoration,
 * as the gap between grid cells. Clicks are forwarded as the wrapped list index to an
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

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.customview.easy.glide.GlideRoundTransform;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.List;

public class LimitExemptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<BookChoice> list;
    LayoutInflater inflater;
    /**
     * Resolved in the constructor to the theme's list divider; its intrinsic width serves as the
     * spacing unit.
     */
    private int[] attrs = new int[]{
            android.R.attr.listDivider};
    Drawable drawable;
    OnItemClickListener onItemClickListener;
    int onItemToFirst;
    int width;
    int height;

    public void setOnItemToFirst(int onItemToFirst) {
        this.onItemToFirst = onItemToFirst;
    }

    public LimitExemptionAdapter(Context context, List<BookChoice> List) {
        this.context = context;
        this.list = List;
        this.inflater = LayoutInflater.from(context);
        final TypedArray a = context.obtainStyledAttributes(attrs);
        drawable = a.getDrawable(0);
        a.recycle();
        // Cell width assumes four cells across with two side margins and three divider gaps; for
        // example, a 1080 px screen, 30 px margin and 2 px divider give (1080 - 60 - 6) / 4 = 253
        // px.
        width = (ScreenUtils.getScreenWidth() - 2 * context.getResources().getDimensionPixelSize(R.dimen.limit_exemption_margin)
                - 3 * drawable.getIntrinsicWidth()) / 4;
        // Height keeps a 35:47 width-to-height ratio with integer division, so 253 px wide gives
        // 253 * 47 / 35 = 339 px.
        height = width * 47 / 35;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_limit_exemption, parent, false);
        RecyclerView.ViewHolder thisHolder = new BookHolderModel.HolderBookLimitExemption(view);
        return thisHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BookHolderModel.HolderBookLimitExemption) {
            final BookHolderModel.HolderBookLimitExemption holderData = (BookHolderModel.HolderBookLimitExemption) holder;
            // Wraps the huge adapter position onto the real list; with 5 books, position 12 binds
            // list entry 2.
            BookChoice data = list.get(position % list.size());
            holderData.tv_limit_exemption_name.setText(data.getAlbum_name());
            holderData.tv_limit_exemption_status.setText(data.getAuthor());
            Glide.with(context)
                    .load(data.getImg())
                    .dontAnimate()
                    .transform(new GlideRoundTransform(context))
                    .placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face)
                    .into(holderData.iv_limit_exemption);
            // The listener is attached only if one was registered when this row was bound;
            // registering later does not affect rows already bound.
            if (onItemClickListener != null){
                holderData.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(position % list.size());
                    }
                });
            }

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemToFirst {
        void onItemToFirst(int position);
    }

    @Override
    public int getItemCount() {
        // An empty list reports zero rows, so binding never computes a modulo by zero; otherwise
        // the count is effectively unbounded.
        return list.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    public class MyItemDecoration extends RecyclerView.ItemDecoration {
        public MyItemDecoration(Context context) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams())
                    .getViewLayoutPosition();
            int childCount = parent.getAdapter().getItemCount();
            int spanCount = getSpanCount(parent);
            boolean isLastRaw = isLastRaw(parent, itemPosition, spanCount, childCount);
            // Splits the divider width so every cell in a row gets the same total horizontal
            // offset: left = column * w / span and right = div - left = w - (column + 1) * w /
            // span. With span 4 and w = 8, columns 0 to 3 get left/right of 0/6, 2/4, 4/2 and 6/0,
            // each summing to 6.
            int left = itemPosition % spanCount * drawable.getIntrinsicWidth() / spanCount;
            int div = drawable.getIntrinsicWidth() - (itemPosition % spanCount + 1) * drawable.getIntrinsicWidth() / spanCount + left;
            // Despite its name, this is the bottom spacing: one full divider width under each row
            // except the last.
            final int right = drawable.getIntrinsicWidth();
            // 最后一行不留底部间距
            if (isLastRaw) {
                outRect.set(left, 0, div - left, 0);
            } else {
                outRect.set(left, 0, div - left, right);
            }
        }

        /**
         * Returns -1 when the layout manager is neither a GridLayoutManager nor a
         * StaggeredGridLayoutManager.
         */
        private int getSpanCount(RecyclerView parent) {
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

        /**
         * Grids and vertical staggered grids put a position in the last column when pos + 1 is a
         * multiple of spanCount, such as 3 and 7 at span 4. Horizontal staggered grids round the
         * count down to whole spans and count positions at or past that point.
         */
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
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // Rounds the item count down to whole rows; with 10 items and span 4 this gives 8,
                // so positions 8 and 9 form the last row.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
                    return true;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager)
                        .getOrientation();
                // StaggeredGridLayoutManager 且纵向滚动
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    // Row count is the ceiling of childCount / spanCount: 10 items at span 4 make
                    // 3 rows, and position 8 gives 8 / 4 + 1 = 3.
                    int rowCount = childCount / spanCount;
                    if (childCount % spanCount != 0) {
                        rowCount = rowCount + 1;
                    }
                    // 如果是最后一行，则不需要绘制底部
                    if (pos / spanCount + 1 == rowCount)
                        return true;
                } else
                // StaggeredGridLayoutManager 且横向滚动
                {
                    // 如果是最后一行，则不需要绘制底部
                    if ((pos + 1) % spanCount == 0) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
