/*
 * Binds a finite vertical list of books, one row per BookChoice. Each row shows the name, the
 * author, a shortened introduction and a rounded cover, with the ranking number hidden. The view
 * with id view is hidden on the final row and shown on all others. Taps report the bound position
 * to an OnItemClickListener registered beforehand. The constructor and the inner MyItemDecoration
 * use the same divider-based sizing and grid spacing as the looping grid adapter, but here the
 * item count is the real list size.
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

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideRoundTransform;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.List;

public class LimitExemptionHeavyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<BookChoice> list;
    LayoutInflater inflater;
    private int[] attrs = new int[]{
            android.R.attr.listDivider};
    /**
     * The theme's listDivider drawable; its intrinsic width is the spacing unit for cell sizing
     * and for MyItemDecoration.
     */
    Drawable drawable;
    OnItemClickListener onItemClickListener;

    int width;
    int height;


    public LimitExemptionHeavyAdapter(Context context, List<BookChoice> List) {
        this.context = context;
        this.list = List;
        this.inflater = LayoutInflater.from(context);
        final TypedArray a = context.obtainStyledAttributes(attrs);
        drawable = a.getDrawable(0);
        a.recycle();
        // Sized as four cells with two outer margins and three divider gaps: a 720 px screen, 16
        // px margin and 2 px divider give (720 - 32 - 6) / 4 = 170 px.
        width = (ScreenUtils.getScreenWidth() - 2 * context.getResources().getDimensionPixelSize(R.dimen.limit_exemption_margin)
                - 3 * drawable.getIntrinsicWidth()) / 4;
        // Integer math keeps a 35:47 ratio, so 170 px wide gives 170 * 47 / 35 = 228 px tall.
        height = width * 47 / 35;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ranking_news_newtwo_content, parent, false);
        RecyclerView.ViewHolder thisHolder = new ViewHolder(view);
        return thisHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderData, final int position) {
        if (holderData instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holderData;
            // Positions map straight onto the list here, unlike the modulo wrapping of the looping
            // adapters.
            final BookChoice data = list.get(position);
            holder.book_name.setText(data.getAlbum_name());
            holder.book_author.setText(data.getAuthor());
            // Hidden on every bind, so a recycled holder never shows it.
            holder.tv_book_num.setVisibility(View.GONE);  // 不显示排名数字

            String book_update = "";
            if (data != null) {
                book_update = data.getAlbum_info();
                // Introductions longer than 35 characters are cut to their first 35. The result is
                // trimmed and always gets "..." appended, so a 50-character text shows 35
                // characters plus the ellipsis, while a 20-character one shows in full followed by
                // "...".
                if (book_update.length() > 35){
                    book_update = book_update.substring(0,35);
                }
            }

            holder.book_introduce.setText(book_update.trim() + "...");

            Glide.with(context)
                    .load(data.getImg())
                    .dontAnimate()
                    .transform(new GlideRoundTransform(context))
                    .placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face)
                    .into(holder.img);

            // Attached only when a listener exists at bind time, so set the listener before the
            // adapter binds its rows.
            if (onItemClickListener != null){
                holder.ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(position);
                    }
                });
            }
            // Both branches are needed because holders are recycled: a holder that once showed the
            // last row must become visible again when it is reused elsewhere.
            if (position == list.size() - 1) {
                holder.view.setVisibility(View.GONE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields are looked up once per inflated row of item_ranking_news_newtwo_content.
         */
        ImageView img;
        TextView book_name;
        TextView book_introduce;
        TextView book_author;
        TextView tv_book_num;
        LinearLayout ll;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_male);
            book_name = itemView.findViewById(R.id.tv_male_book_name);
            book_author = itemView.findViewById(R.id.tv_author);
            book_introduce = itemView.findViewById(R.id.tv_male_intro);
            ll = itemView.findViewById(R.id.ll_choice_selling);
            view = itemView.findViewById(R.id.view);
            tv_book_num = itemView.findViewById(R.id.tv_book_num);
        }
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
            // Each cell gets left = column * w / span and right = w - (column + 1) * w / span, so
            // every cell's horizontal offsets sum to w * (span - 1) / span. With span 3 and w = 6,
            // columns 0 to 2 get 0/4, 2/2 and 4/0.
            int left = itemPosition % spanCount * drawable.getIntrinsicWidth() / spanCount;
            int div = drawable.getIntrinsicWidth() - (itemPosition % spanCount + 1) * drawable.getIntrinsicWidth() / spanCount + left;
            // Used as the bottom offset; rows other than the last get one divider width below
            // them.
            final int right = drawable.getIntrinsicWidth();

            // 最后一行不留底部间距
            if (isLastRaw) {
                outRect.set(left, 0, div - left, 0);
            } else {
                outRect.set(left, 0, div - left, right);
            }

        }

        private int getSpanCount(RecyclerView parent) {
            // Stays -1 for layout managers other than the two grid types, for example a
            // LinearLayoutManager.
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
         * Grids and vertical staggered grids treat positions where (pos + 1) % spanCount == 0 as
         * the last column, such as 2, 5 and 8 at span 3. Horizontal staggered grids round the
         * count down to whole spans and treat positions at or beyond that point as the last
         * column.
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
                // With 7 items at span 3 the count rounds down to 6, so only position 6 is in the
                // last row.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
                    return true;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager)
                        .getOrientation();
                // StaggeredGridLayoutManager 且纵向滚动
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    // Ceiling of childCount / spanCount: 7 items at span 3 give 3 rows, and
                    // position 6 gives 6 / 3 + 1 = 3.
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
