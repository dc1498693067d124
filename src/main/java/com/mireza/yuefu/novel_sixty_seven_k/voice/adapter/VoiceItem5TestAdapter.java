/*
 * Shows a list of book entries in one of two row layouts, chosen per item by its type value, and
 * offers an item decoration for spacing the grid. The adapter registers type 21 and type 22 in its
 * constructor. For type 22 rows, convert fills the title and subtitle and loads the cover image
 * through Glide. MyItemDecoration asks the parent RecyclerView for its layout manager and item
 * count each time offsets are needed. It then splits horizontal gaps across the columns and adds
 * bottom spacing to every row except the last.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceMainData;

import java.util.List;

public class VoiceItem5TestAdapter extends BaseMultiItemQuickAdapter<VoiceMainData.BooklistBean.BookBean, BaseViewHolder> {
    /**
     * Kept so that convert can hand it to Glide, which ties each image load to this context's
     * lifecycle.
     */
    Context mContext;
    public VoiceItem5TestAdapter(Context context, List<VoiceMainData.BooklistBean.BookBean> mData) {
        super(mData);
        // Each item's own type value selects the layout that is inflated, and only 21 and 22 are
        // registered here.
        addItemType(21, R.layout.item_voice_horizontal);
        addItemType(22, R.layout.item_voice_grid_6);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceMainData.BooklistBean.BookBean item) {
        // The switch uses the holder's view type, so the views looked up below exist only in the
        // layout registered for that type.
        switch (helper.getItemViewType()) {
            case 21:
                break;
            case 22:
                //六宫格
                helper.setText(R.id.tv_title, item.getAlbum_name())
                        .setText(R.id.tv_subtitle, item.getAlbum_info());
                // The lookup goes through itemView, so R.id.iv_cover must exist in
                // item_voice_grid_6.
                ImageView mImageView = helper.itemView.findViewById(R.id.iv_cover);
                Glide.with(mContext).load(item.getImg()).into(mImageView);
                break;
        }
    }

    /**
     * 自定Item间隔
     */
    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        public MyItemDecoration(Context context) {

        }

        /**
         * Gives the first column no left inset and the last column no right inset, and gives every
         * item the same total inset, so columns keep equal widths. For example, with span 3 and
         * 15dp equal to 30px, the total is 60 and each item loses 20. Position 0 gets left 0 and
         * right 20, position 1 gets 10 and 10, and position 2 gets 20 and 0.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The column is taken as position modulo span, which holds only while every item fills
            // exactly one span.
            int mPosition = layoutParams.getViewLayoutPosition();

            int mSpanCount = getSpanCount(parent);
            boolean isLastRow = isLastRaw(parent, mPosition, mSpanCount, parent.getAdapter().getItemCount());
            int mEdgeReduce = ScreenUtils.dpToPx(15);
            int mTotalReduce = (mSpanCount - 1) * mEdgeReduce;
            // Integer division, so when the total is not a multiple of the span the per-item share
            // is rounded down.
            int mSingleNeedReduce = mTotalReduce / mSpanCount;
            int mCurrentReduce = (mPosition % mSpanCount) * (mEdgeReduce - mSingleNeedReduce);
            int mRightReduce = mSingleNeedReduce - mCurrentReduce;
            // Rows are separated by 20dp below each item, and the last row gets none, so no gap is
            // left after the final row.
            int mBottomReduce = isLastRow ? 0 : ScreenUtils.dpToPx(20);
            outRect.set(
                    mCurrentReduce,
                    0,
                    mRightReduce,
                    mBottomReduce
            );
        }

        /**
         * Returns -1 when the layout manager is neither a GridLayoutManager nor a
         * StaggeredGridLayoutManager.
         */
        private int getSpanCount(RecyclerView parent) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int spanCount = -1;
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
            return spanCount;
        }

        private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    if ((pos + 1) % spanCount == 0) {
                        return true;
                    }
                } else {
                    childCount = childCount - childCount % spanCount;
                    if (pos >= childCount)
                        return true;
                }
            }
            return false;
        }

        /**
         * Decides whether a position lies in the final row, given the adapter's total item count.
         */
        private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // The last row starts at the last index rounded down to a multiple of span. For 7 items
                // and span 3 that is 6, so only position 6 qualifies.
                childCount = (childCount - 1) - (childCount - 1) % spanCount;
                if (pos >= childCount)
                    return true;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    // Row count is the item count divided by span, rounded up. With 7 items and
                    // span 3 that gives 3 rows, so positions 6 and above make pos / 3 + 1 equal 3.
                    int rowCount = childCount / spanCount;
                    if (childCount % spanCount != 0)
                        rowCount++;
                    if (pos / spanCount + 1 == rowCount)
                        return true;
                } else {
                    // For a horizontal staggered grid, the "row" is taken as the last position in
                    // each group of span items.
                    if ((pos + 1) % spanCount == 0)
                        return true;
                }
            }
            return false;
        }
    }
}
