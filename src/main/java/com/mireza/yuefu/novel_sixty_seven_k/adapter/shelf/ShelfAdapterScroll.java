/*
 * Feeds a RecyclerView bookshelf from a list of BookShelf entries. Each row is drawn as a list row
 * or a grid cell, for online books, local files or ad entries, with an optional header row and a
 * footer row. getItemViewType maps each adapter position to a numeric type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it, turning adapter positions into list
 * indices by skipping the header. The model and editStatus fields are read by typing, binding, the
 * click handlers and the inner MyItemDecoration, which pads each cell and paints dividers.
 * Listeners, modes and header or footer views set after a row was bound reach that row only when
 * it is bound again.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.shelf;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookBanner;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.shelf.ReadProgressUpdateEvent;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideRoundTransform;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.SettingManager;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
*recycleview的书架adapter
 */
public class ShelfAdapterScroll extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag shared by the adapter and the debug output of its item decoration.
     */
    private String TAG = "ShelfAdapter";

    /**
     * Cover size in pixels for grid-mode local books. It is computed once in the constructor and
     * applied when onCreateViewHolder builds a type 4 holder.
     */
    int width, height;//wall模式下本地书封面的宽高

    /**
     * Header and footer types use 100 to 102, outside the book types 1 to 6 returned by
     * getItemViewType, so the switch in onCreateViewHolder never confuses them.
     */
    public static final int TYPE_HEADER = 100;
    public static final int TYPE_FOOT = 101;
    public static final int TYPE_FOOT_WALL = 102;
    /**
     * List-mode footer view. Whether it is set alone decides if getItemCount adds a footer row,
     * even in grid mode, where the footer holder is built from footViewWall instead.
     */
    private View mFootView;
    /**
     * When set, this view takes adapter position 0 and shifts every book index down by one, as
     * getRealPosition and getItemViewType both assume.
     */
    private View mHeaderView;
    /**
     * Pending progress override for one book. The first grid-mode bind of that book consumes it
     * and sets it back to null.
     */
    private ReadProgressUpdateEvent event;
    /**
     * Grid-mode footer view. It is wrapped by the TYPE_FOOT_WALL holder, but it only appears when
     * mFootView is also set, because the footer row is counted from mFootView.
     */
    View footViewWall;
    boolean isStartViewFlower = false;
    /**
     * 0 is normal mode and 1 is edit mode, in which rows show a selection mark and some taps
     * toggle selection instead of opening the book. Bind only handles these two values.
     */
    int editStatus = 0;//编辑状态
    OnItemClickListener onItemClickListener;
    OnItenLongClickListener onItenLongClickListener;
    OnDetailClickListener onDetailClickListener;
    OnFootClickListener onFootClickListener;
    OnSignalDeleteClick onSignalDeleteClick;
    OnHeaderSignClickListener onHeaderSignClickListener;
    OnRemoveShelifClickListener onRemoveShelifClickListener;
    OnItemScorllListener onItemScorllListener;
    public onReadProgressListener onReadProgressListener;

    /**
     * Theme divider drawable from the listDivider attribute. MyItemDecoration reuses this single
     * instance for every strip it paints, moving its bounds each time.
     */
    Drawable drawable;
    private int[] attrs = new int[]{android.R.attr.listDivider};


    List<BookBanner> listBanner;
    /**
     * Pixel amount used in two ways: it is subtracted from the screen width before the width is
     * split into three covers, and a quarter of it (60 px) is the divider width and the base of
     * the list-mode spacing.
     */
    int driverWidth = 240;
    /**
     * Held by reference, so changes the caller makes to this list show after a notify call;
     * indices into it come from getRealPosition.
     */
    List<BookShelf> listBookShelfUser;
    Context context;
    LayoutInflater inflater;

    /**
     * Read from SettingManager when the adapter is built. It picks the book view types, the footer
     * type and the decoration offsets.
     */
    int model = 0;//0列表模式,其他为宫格模式

    public ShelfAdapterScroll(Context context, List<BookShelf> listBookShelfUser) {
        this.listBookShelfUser = listBookShelfUser;
        inflater = LayoutInflater.from(context);
        this.context = context;

        // The shelf mode is taken from saved settings, so a new adapter starts in the mode the
        // user last chose.
        model = SettingManager.getInstance().getShelfModel();
        // The TypedArray is read before recycle(), because it must not be used after it has been
        // returned.
        TypedArray a = context.obtainStyledAttributes(attrs);
        drawable = a.getDrawable(0);
        a.recycle();

        // Three covers share the screen width left after the spacing. For example, a 1080 px
        // screen gives (1080 - 240) / 3 = 280 px wide and 280 * 7 / 5 = 392 px tall.
        width = (ScreenUtils.getScreenWidth() - driverWidth) / 3;
        height = width * 7 / 5;
    }

    public void setOnItemScorllListener(OnItemScorllListener onItemScorllListener) {
        this.onItemScorllListener = onItemScorllListener;
    }

    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public void setOnRemoveShelifClickListener(OnRemoveShelifClickListener onRemoveShelifClickListener) {
        this.onRemoveShelifClickListener = onRemoveShelifClickListener;
    }


    /*
    * 书架的间隔与分割线
  */
    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * The context argument is ignored; dp2px is always given the outer adapter's context.
         */
        public MyItemDecoration(Context context) {
        }


        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Both passes run for every attached child in either mode. Because this is onDraw
            // rather than onDrawOver, the strips are painted beneath the item views.
            super.onDraw(c, parent, state);
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        }

        /**
         * Gives the column count for grid and staggered managers and -1 for any other manager,
         * such as a LinearLayoutManager. The list-mode offset still divides by that -1, which
         * gives a positive gap.
         */
        private int getSpanCount(RecyclerView parent) {
            int spanCount = -1;
            // 列数
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager)
                        .getSpanCount();
            }
            return spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // The layout position counts the header as position 0, which the grid-mode offsets
            // below depend on.
            int itemPosition = ((RecyclerView.LayoutParams)
                    view.getLayoutParams()).getViewLayoutPosition();

            int spanCount = getSpanCount(parent);
            // This count includes header and footer rows, so the last-row test treats them as
            // cells too.
            int childCount = parent.getAdapter().getItemCount();
            // Only the grid-mode branch uses this flag, to drop the bottom gap on the last row.
            boolean isEnd = isLastRaw(parent, itemPosition, spanCount, childCount);

            Log.d(TAG, itemPosition + "  " + spanCount + "  " + childCount+"  "+isEnd);
            if (model == 0) {//列表模式
                // With a 3-span GridLayoutManager this gives 2 * 240 / 4 / 3 = 40 px. With a
                // non-grid manager spanCount is -1, and the integer steps give -480 / 4 / -1 = 120
                // px.
                int left = (spanCount - 1) * driverWidth / 4 / spanCount;
                // The value named left is passed in the right slot of outRect.set, so list rows
                // get a gap on their right side only. Position 0 gets none.
                outRect.set(0, 0, itemPosition == 0 ? 0 : left, 0);//设置间隔
            } else {//宫格模式
                if (itemPosition == 0) {//第一个
                    // Position 0 gets only a 15 dp left inset and no bottom gap.
                    outRect.set(dp2px(context, 15), 0, 0, 0);

                } else {
                    int first = 0;
                    int second = 0;
                    // Cells are placed by position modulo span count. With three spans and a
                    // full-width header at 0, positions 1, 4, 7 start a row and get 15 dp left and
                    // 12 dp right. Positions 2, 5, 8 get 11 and 15, and 3, 6, 9 get 15 left and 0
                    // right. Under a larger span count, other remainders keep both sides at 0.
                    if (itemPosition % spanCount == 1) {//第2个
                        first = dp2px(context, 15);
                        second = dp2px(context, 12);
                    } else if (itemPosition % spanCount == 2) {//第3个
                        first = dp2px(context, 11);
                        second = dp2px(context, 15);
                    } else if (itemPosition % spanCount == 0) {//第1个
                        first = dp2px(context, 15);
                    }
                    // Every row except the last gets 35 dp below it, so the final row sits flush
                    // with the end of the list.
                    int bottom = dp2px(context, 35);//底部间距
                    if (isEnd) bottom = 0;

                    Log.d(TAG,first+"   0   "+second+"   "+bottom);
                    outRect.set(first, 0, second, bottom);

                }
            }
        }

        /**
         * Rounds to the nearest pixel. At density 3.0, 15 dp is 45 + 0.5, truncated to 45; at
         * density 1.5 it is 22.5 + 0.5 = 23.
         */
        public int dp2px(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }

        /**
         * Paints a strip under each child, from its left edge to 60 px past its right edge. That
         * extra reach covers the corner below the vertical strip drawn next.
         */
        public void drawHorizontal(Canvas c, RecyclerView parent) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();
                final int left = child.getLeft() - params.leftMargin;
                final int right = child.getRight() + params.rightMargin + driverWidth / 4;
                final int top = child.getBottom() + params.bottomMargin;
                // The strip is half the drawable's intrinsic height. A drawable with no intrinsic
                // height reports -1, and integer division turns that into 0, an empty strip.
                final int bottom = top + drawable.getIntrinsicHeight() / 2;
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
        }

        /**
         * Paints a 60 px wide strip along the right side of each child, spanning its full height
         * including vertical margins.
         */
        public void drawVertical(Canvas c, RecyclerView parent) {
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();
                final int top = child.getTop() - params.topMargin;
                final int bottom = child.getBottom() + params.bottomMargin;
                final int left = child.getRight() + params.rightMargin;
                final int right = left + driverWidth / 4;
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
        }

        /**
         * For grid and vertical staggered managers, every spanCount-th position ends a column;
         * with 3 spans those are positions 2, 5 and 8. Any other manager gives false.
         */
        private boolean isLastColum(RecyclerView parent, int pos, int spanCount,
                                    int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                if ((pos + 1) % spanCount == 0)//如果是最后一列，则不需要绘制右边
                {
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager)
                        .getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    if ((pos + 1) % spanCount == 0)//如果是最后一列，则不需要绘制右边
                    {
                        return true;
                    }
                } else {
                    // A horizontal staggered manager trims the count down to a multiple of the
                    // span: 10 items with 3 spans gives 9, so only position 9 qualifies.
                    childCount = childCount - childCount % spanCount;
                    if (pos >= childCount)//如果是最后一列，则不需要绘制右边
                        return true;
                }
            }
            return false;
        }

        private boolean isLastRaw(RecyclerView parent, int pos, int spanCount,
                                  int childCount) {
            // Non-grid managers skip both branches and return false, so a span count of -1 never
            // reaches a modulo here.
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // Positions in the final group of up to spanCount items sit in the last row. With
                // 10 items and 3 spans the cut is 9, so only position 9 counts as last; with 9
                // items the cut is 6. The count includes the header and footer rows.
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                if (pos >= childCount)//如果是最后一行，则不需要绘制底部
                {
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager)
                        .getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    // Rows are rounded up: 10 items in 3 spans make 4 rows, and position 9 gives 9
                    // / 3 + 1 = 4, so it is in the last row.
                    int rows = childCount / spanCount;
                    if (childCount % spanCount != 0) rows = rows + 1;
                    //如果是最后一行，则不需要绘制底部
                    if (pos / spanCount + 1 == rows)
                        return true;
                } else//StaggeredGridLayoutManager 且横向滚动
                {
                    // In horizontal scrolling, every spanCount-th item ends a line, so positions
                    // 2, 5, 8 with 3 spans count as the bottom row.
                    if ((pos + 1) % spanCount == 0)//如果是最后一行，则不需要绘制底部
                    {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types 1 to 6 inflate a fresh layout for each holder. Header and footer types wrap the
        // one view handed to the add methods, so every such holder shares that view. A type not
        // listed returns null.
        switch (viewType) {
            case 1://加载列表模式的书
                View item_view = inflater.inflate(R.layout.item_shelf_new, parent, false);
                BookHolderModel.HolderShelfNew v_book = new BookHolderModel.HolderShelfNew(item_view);
                return v_book;
            case 3://加载宫格模式的书
                View item_wall_view = inflater.inflate(R.layout.item_shelf_wall, parent, false);
                BookHolderModel.HolderShelfWall2 v_wall = new BookHolderModel.HolderShelfWall2(item_wall_view);
                return v_wall;
            case 2://加载列表模式的本地书
                View item_local_view = inflater.inflate(R.layout.item_local, parent, false);
                BookHolderModel.HolderShelfLocal v_local = new BookHolderModel.HolderShelfLocal(item_local_view);
                return v_local;
            case 4://加载宫格模式的本地书
                View item_wall_local_view = inflater.inflate(R.layout.item_local_wall, parent, false);
                BookHolderModel.HolderShelfLocalWall v_local_wall = new BookHolderModel.HolderShelfLocalWall(item_wall_local_view);
                // The type 4 cover is fixed to the computed width and height. The name and status
                // lines get the same width, so all three line up in a column of that width.
                android.view.ViewGroup.LayoutParams wall_local_params = v_local_wall.iv_local_wall.getLayoutParams();
                wall_local_params.width = width;
                wall_local_params.height = height;
                v_local_wall.iv_local_wall.setLayoutParams(wall_local_params);

                android.view.ViewGroup.LayoutParams layoutParams = v_local_wall.tv_local_wall_name.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                v_local_wall.tv_local_wall_name.setLayoutParams(layoutParams);

                android.view.ViewGroup.LayoutParams layoutParams2 = v_local_wall.tv_local_wall_status.getLayoutParams();
                layoutParams2.width = width;
                layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                v_local_wall.tv_local_wall_status.setLayoutParams(layoutParams2);
                return v_local_wall;
            case 5://加载安卓列表模式的广告书
                View item_ad_view = inflater.inflate(R.layout.item_shelf_ad, parent, false);
                BookHolderModel.HolderShelfAd v_ad = new BookHolderModel.HolderShelfAd(item_ad_view);
                return v_ad;
            case 6://加载安卓宫格模式的广告书
                View item_wall_ad_view = inflater.inflate(R.layout.item_shelf_wall_ad, parent, false);
                BookHolderModel.HolderShelfWallAd v_wall_ad = new BookHolderModel.HolderShelfWallAd(item_wall_ad_view);
                return v_wall_ad;

            case TYPE_HEADER:
                return new BookHolderModel.HolderShelfHeader(mHeaderView);
            case TYPE_FOOT:
                return new BookHolderModel.HolderShelfFoot(mFootView);

            case TYPE_FOOT_WALL:
                return new BookHolderModel.HolderShelfFootWall(footViewWall);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {

        // Header and footer rows return before getRealPosition, because they map to no list entry.
        // Their click handler is attached only if a listener exists at bind time, and it checks
        // editStatus when tapped, so taps are ignored while editing even if the row was bound
        // earlier.
        if (getItemViewType(pos) == TYPE_HEADER) {
            BookHolderModel.HolderShelfHeader v_header = (BookHolderModel.HolderShelfHeader) holder;
            if (onHeaderSignClickListener == null) return;
            v_header.tv_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (editStatus == 1) return;
                    onHeaderSignClickListener.onHeaderSignClick(view);
                }
            });
            return;
        } else if (getItemViewType(pos) == TYPE_FOOT) {
            BookHolderModel.HolderShelfFoot footView = (BookHolderModel.HolderShelfFoot) holder;
            if (onFootClickListener == null) return;
            footView.ll_shelf_foot_root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (editStatus == 1) return;
                    onFootClickListener.onFootClick();
                }
            });
            return;

        } else if (getItemViewType(pos) == TYPE_FOOT_WALL) {
            BookHolderModel.HolderShelfFootWall footViewWall = (BookHolderModel.HolderShelfFootWall) holder;
            if (onFootClickListener == null) return;
            footViewWall.ll_empty_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (editStatus == 1) return;
                    onFootClickListener.onFootClick();
                }
            });
            return;
        }

        // A header shifts this down by one. The final copy lets each click handler report the list
        // index seen at bind time.
        final int position = getRealPosition(holder);


        if (holder instanceof BookHolderModel.HolderShelfNew) {//列表书模式
            final BookHolderModel.HolderShelfNew holderShelf = (BookHolderModel.HolderShelfNew) holder;

            // List-mode online book; every view below is set on every bind, because recycled
            // holders keep the previous book's values.
            final BookShelf book = listBookShelfUser.get(position);


            // A column id of "5" shows the voice icon on the cover.
            if ("5".equals(book.getColumn_id())) {//语音类
                holderShelf.iv_voice_type_modle.setVisibility(View.VISIBLE);
            } else {
                holderShelf.iv_voice_type_modle.setVisibility(View.GONE);
            }

            //给控件赋值
            holderShelf.tv_shelf_book_name.setText(book.getAlbum_name());

            String chapter_name = book.getChapter_name();
            // A null or empty chapter name clears the line, so a recycled row does not keep
            // another book's chapter.
            if (chapter_name != null && chapter_name.length() > 0) {
                holderShelf.tv_shelf_lastest_chapter.setText("最新:" + chapter_name);

            } else {
                holderShelf.tv_shelf_lastest_chapter.setText("");

            }

            // An is_new value of "0" shows the unread dot; any other value, null included, hides
            // it.
            if ("0".equals(book.getIs_new())) {
                holderShelf.ivUnReadDot.setVisibility(View.VISIBLE);
            } else {
                holderShelf.ivUnReadDot.setVisibility(View.GONE);
            }


            String state = book.getState();
            // A null state, an empty state or the literal text "null" falls back to the default
            // state text before display.
            if (state == null || "".equals(state) || "null".equals(state)) {
                state = "完本";
            }
            if ("完本".equals(state)) {
                holderShelf.tv_shelf_intro.setText(state);
            } else {
                holderShelf.tv_shelf_intro.setText(state);
            }

            //是不是系统书
            if ("0".equals(book.getIs_system())) {//系统默认书
                // System books with is_system "0" show the author in grey and never a progress
                // figure. In edit mode their mark is INVISIBLE, keeping its space so they line up
                // with selectable rows without being selectable.
                holderShelf.tv_shelf_author.setText(book.getAuthor());
                holderShelf.tv_shelf_author.setTextColor(Color.parseColor("#999999"));
                if (editStatus == 0) holderShelf.iv_shelf_unchecked.setVisibility(View.GONE);
                else if (editStatus == 1)
                    holderShelf.iv_shelf_unchecked.setVisibility(View.INVISIBLE);

            } else {
                // A missing or empty weidu counts as 0. Text that is not a number makes
                // Integer.parseInt throw NumberFormatException.
                String weidu = book.getWeidu();
                int weChapter = 0;
                if (weidu != null && !"".equals(weidu)) {
                    weChapter = Integer.parseInt(weidu);
                }


                String all_chapter_num = book.getAll_chapter_num();

                SharedPrefsUtil.getValue(getChapterKey(book.getAlbum_id()), 1);
                // Id of the most recently read book, kept in SharedPrefs; only a matching book
                // gets the highlighted label.
                String last_book_id = SharedPrefsUtil.getValue("book_id", "");//最近阅读的书id
                if (all_chapter_num != null && !"".equals(all_chapter_num) && !"0".equals(all_chapter_num)) {
                    // Progress is (total - weidu) * 100 / total in integer arithmetic. For
                    // example, total 200 and weidu 150 give 50 * 100 / 200 = 25. A total that is
                    // missing, empty or "0" skips the division and shows the author.
                    int index = (Integer.parseInt(all_chapter_num) - weChapter);
                    int pro = index * 100 / Integer.parseInt(all_chapter_num);
                    // A result of 0 still shows 1% for the recently read book: total 300 and weidu
                    // 299 give 100 / 300 = 0. Other books at 0 show the author instead.
                    if (pro == 0) {
                        if (book.getAlbum_id().equals(last_book_id)) {
                            holderShelf.tv_shelf_author.setText("最近阅读1%");
                            holderShelf.tv_shelf_author.setTextColor(Color.parseColor("#ff21ce83"));
                        } else {
                            holderShelf.tv_shelf_author.setText(book.getAuthor());
                            holderShelf.tv_shelf_author.setTextColor(Color.parseColor("#999999"));
                        }
                    } else {
                        if (book.getAlbum_id().equals(last_book_id)) {
                            holderShelf.tv_shelf_author.setText("最近阅读" + pro + "%");
                            holderShelf.tv_shelf_author.setTextColor(Color.parseColor("#ff21ce83"));
                        } else {
                            holderShelf.tv_shelf_author.setText("已读" + pro + "%");
                            holderShelf.tv_shelf_author.setTextColor(Color.parseColor("#999999"));
                        }
                    }
                } else {
                    holderShelf.tv_shelf_author.setText(book.getAuthor());
                    holderShelf.tv_shelf_author.setTextColor(Color.parseColor("#999999"));
                }
                // The mark is reset on every bind, so a recycled holder never carries another
                // book's selection.
                if (editStatus == 0) {
                    holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                    holderShelf.iv_shelf_unchecked.setVisibility(View.GONE);
                } else if (editStatus == 1) {
                    if (book.isSelected()) {

                        holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                    } else {
                        holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                    }
                    holderShelf.iv_shelf_unchecked.setVisibility(View.VISIBLE);
                }


            }

            // Each handler is attached only if its listener was set before this bind, and it
            // reports the list index, not the adapter position.
            if (onDetailClickListener != null) {
                holderShelf.tv_noveldetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDetailClickListener.onDetailClick(position);
                    }
                });

            }


            if (onRemoveShelifClickListener != null) {
                holderShelf.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRemoveShelifClickListener.onRemoveShelifClick(position);
                    }
                });

            }


            if (onItemClickListener != null) {
                holderShelf.ll_item_root.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    // In edit mode a tap flips the BookShelf's own
                                                                    // selected flag and swaps the icon at once, without
                                                                    // notifying the adapter. It then posts
                                                                    // EventShelfSelected(2) on the default EventBus.
                                                                    // Taps on system books do nothing while editing, and
                                                                    // outside edit mode every tap goes to
                                                                    // onItemClickListener.
                                                                    if (editStatus == 1) {
                                                                        //编辑状态才可以点击编辑
                                                                        if ("0".equals(book.getIs_system())) {
                                                                            //默认书籍不可以操作
                                                                        } else {
                                                                            if (book.isSelected()) {
                                                                                book.setSelected(false);
                                                                                holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                                                                            } else {
                                                                                book.setSelected(true);
                                                                                holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                                                                            }
                                                                            EventBus.getDefault().post(new EventShelfSelected(2));
                                                                        }

                                                                    } else {

                                                                        onItemClickListener.onItemClick(position);
                                                                    }
                                                                }
                                                            }

                );
            }


            if (onSignalDeleteClick != null) {
                holderShelf.iv_more_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSignalDeleteClick.onSignalDeleteClick(position);
                    }
                });

            }

            // List covers use the rounded transform, with book_face as both placeholder and error
            // image.
            Glide.with(context).load(book.getImg()).dontAnimate().placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face)
                    .transform(new GlideRoundTransform(context)).into(holderShelf.iv_shelf);

        } else if (holder instanceof BookHolderModel.HolderShelfWall2) {//宫格书模式


            BookHolderModel.HolderShelfWall2 holderShelfWall = (BookHolderModel.HolderShelfWall2) holder;

            // Grid-mode online book; the same is_new, is_system and progress inputs drive a badge
            // instead of the author line.
            BookShelf book = listBookShelfUser.get(position);

            holderShelfWall.tv_wall_name.setText(book.getAlbum_name());

            if ("0".equals(book.getIs_new())) {
                holderShelfWall.ivUnReadDot.setVisibility(View.VISIBLE);
            } else {
                holderShelfWall.ivUnReadDot.setVisibility(View.GONE);
            }


            //是不是系统书
            if ("0".equals(book.getIs_system())) {//系统默认书
                // System books hide the progress badge and the voice icon, and show the author in
                // the status line.
                holderShelfWall.yuedu_pro.setVisibility(View.GONE);
                holderShelfWall.tv_wall_status.setText(book.getAuthor());
                holderShelfWall.iv_voice_type.setVisibility(View.GONE);

                if (editStatus == 0) holderShelfWall.iv_shelf_unchecked.setVisibility(View.GONE);
                else if (editStatus == 1)
                    holderShelfWall.iv_shelf_unchecked.setVisibility(View.INVISIBLE);

            } else {


                String weidu = book.getWeidu();
                int weChapter = 0;
                if (weidu != null && !"".equals(weidu)) {
                    weChapter = Integer.parseInt(weidu);
                }


                String all_chapter_num = book.getAll_chapter_num();

                int yue_index = 0;
                String last_book_id = SharedPrefsUtil.getValue("book_id", "");//最近阅读的书id

                // Voice books show the voice icon instead of the progress badge.
                if ("5".equals(book.getColumn_id())) {//语音类
                    holderShelfWall.iv_voice_type.setVisibility(View.VISIBLE);
                    holderShelfWall.yuedu_pro.setVisibility(View.GONE);
                } else {
                    holderShelfWall.yuedu_pro.setVisibility(View.VISIBLE);
                    holderShelfWall.iv_voice_type.setVisibility(View.GONE);
                    if (all_chapter_num != null && !"".equals(all_chapter_num) && !"0".equals(all_chapter_num)) {
                        int index = (Integer.parseInt(all_chapter_num) - weChapter);
                        int pro = index * 100 / Integer.parseInt(all_chapter_num);
                        // A value stored under the album id (default 0) replaces the computed pro
                        // when it is nonzero. A pending event for this book beats both and is then
                        // cleared, so only the first matching bind uses it. With pro 25 and a
                        // stored 40 the badge shows 40%; with a stored 0 it shows 25%.
                        yue_index = SharedPrefsUtil.getValue(book.getAlbum_id(), 0);
                        if (event != null && event.getBookid() != null && event.getBookid().equals(book.getAlbum_id())) {
                            yue_index = event.getProgress();
                            event = null;
                        }
                        // The recently read book gets its own badge background and label prefix;
                        // the percentage is chosen the same way for both.
                        if (book.getAlbum_id().equals(last_book_id)) {
                            holderShelfWall.yuedu_pro.setBackgroundResource(R.drawable.yuedu_pro_zuijin);
                            holderShelfWall.yuedu_pro.setText("最近阅读" + (yue_index == 0 ? pro : yue_index) + "%");
                        } else {
                            holderShelfWall.yuedu_pro.setBackgroundResource(R.drawable.yuedu_pro_not_zuijin);
                            holderShelfWall.yuedu_pro.setText("已读" + (yue_index == 0 ? pro : yue_index) + "%");
                        }
                        holderShelfWall.yuedu_pro.setVisibility(View.VISIBLE);
                    } else {
                        holderShelfWall.yuedu_pro.setVisibility(View.GONE);
                    }

                }


                // The selection mark follows the same rules as in list mode, shown only while
                // editing.
                if (editStatus == 0) {
                    holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                    holderShelfWall.iv_shelf_unchecked.setVisibility(View.GONE);
                } else if (editStatus == 1) {
                    if (book.isSelected()) {
                        holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                    } else {
                        holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);

                    }
                    holderShelfWall.iv_shelf_unchecked.setVisibility(View.VISIBLE);
                }

            }


            // Grid cell taps go to onItemClickListener in either edit state; unlike list rows,
            // this cell does not toggle selection itself.
            if (onItemClickListener != null) {
                holderShelfWall.card_view.setOnClickListener(new View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View view) {
                                                                     onItemClickListener.onItemClick(position);
                                                                 }
                                                             }
                );
            }

            if (onItenLongClickListener != null) {
                // Returning true consumes the long press, so no click fires after it.
                holderShelfWall.card_view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        onItenLongClickListener.onItemLongClick(position);
                        return true;
                    }
                });
            }

            // Grid covers load without the rounded transform.
            Glide.with(context).load(book.getImg()).dontAnimate()
                    .error(R.drawable.book_face)
                    .placeholder(R.drawable.book_face)
                    .into(holderShelfWall.iv_wall);


        } else if (holder instanceof BookHolderModel.HolderShelfLocal) {//列表本地书模式

            final BookHolderModel.HolderShelfLocal holderShelfLocal = (BookHolderModel.HolderShelfLocal) holder;

            // Local file books have no system flag, so every one can be selected in edit mode.
            final BookShelf book = listBookShelfUser.get(position);

            holderShelfLocal.tvRecommendTitle.setText(book.getAlbum_name());

            holderShelfLocal.tvRecommendShort.setText(book.getChapter_name());

            //本地书
            if (editStatus == 0) {
                holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                holderShelfLocal.iv_shelf_unchecked.setVisibility(View.GONE);
            } else {
                if (book.isSelected()) {

                    holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                } else {
                    holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                }
                holderShelfLocal.iv_shelf_unchecked.setVisibility(View.VISIBLE);
            }
            // Progress replaces the chapter line only when the first chapter file holds more than
            // 10 bytes. java.io.File.length gives 0 for a missing file, so the chapter name stays
            // in that case.
            File file = FileUtils.getChapterFile(book.getAlbum_id(), 1);

            if (file.length() > 10) {
                int chapter_index = 0;//章节标号
                int chapter_count = 0;//章节总数


                // Elements 1 and 2 of the saved progress are used as chapter index and chapter
                // count. A count of 0 skips the division and shows 0%.
                int[] pp = SettingManager.getInstance().getReadProgress(book.getAlbum_id());
                chapter_index = pp[1];
                chapter_count = pp[2];
                double res = 0;
                if (chapter_count != 0) {//避免除以0
                    res = (double) chapter_index / (double) chapter_count;
                }
                // The percent format multiplies by 100 and keeps up to two decimals: 3 / 8 = 0.375
                // shows as 37.5%, and 1 / 3 as 33.33%. Separators follow the default locale.
                NumberFormat num = NumberFormat.getPercentInstance();
                num.setMaximumFractionDigits(2);
                holderShelfLocal.tvRecommendShort.setText("当前阅读进度：" + num.format(res));

            }


            if (onItemClickListener != null) {
                holderShelfLocal.ll_local.setOnClickListener(new View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View view) {
                                                                     // Any local book can be toggled while editing; the
                                                                     // same EventShelfSelected(2) event is posted after
                                                                     // each toggle.
                                                                     if (editStatus == 1) {
                                                                         if (book.isSelected()) {
                                                                             book.setSelected(false);
                                                                             holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                                                                         } else {
                                                                             book.setSelected(true);
                                                                             holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                                                                         }
                                                                         EventBus.getDefault().post(new EventShelfSelected(2));
                                                                     } else {
                                                                         onItemClickListener.onItemClick(position);
                                                                     }
                                                                 }
                                                             }

                );
            }

            if (onSignalDeleteClick != null) {
                holderShelfLocal.iv_more_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSignalDeleteClick.onSignalDeleteClick(position);
                    }
                });

            }


            // Local books always show the fixed text-file icon, whatever the entry holds.
            Glide.with(context).load(R.drawable.ic_shelf_txt).dontAnimate()
                    .placeholder(R.drawable.ic_shelf_txt)
                    .error(R.drawable.ic_shelf_txt)
                    .into(holderShelfLocal.ivRecommendCover);


        } else if (holder instanceof BookHolderModel.HolderShelfLocalWall) {//宫格本地书模式

            final BookHolderModel.HolderShelfLocalWall holderShelfLocal = (BookHolderModel.HolderShelfLocalWall) holder;

            // Grid-mode local book; it differs from the list variant only in the views it fills
            // and their fixed sizes set at creation.
            final BookShelf book = listBookShelfUser.get(position);

            holderShelfLocal.tv_local_wall_name.setText(book.getAlbum_name());

            holderShelfLocal.tv_local_wall_status.setText(book.getChapter_name());

            if (editStatus == 0) {
                holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                holderShelfLocal.iv_shelf_unchecked.setVisibility(View.GONE);
            } else {
                if (book.isSelected()) {
                    holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                } else {
                    holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                }
                holderShelfLocal.iv_shelf_unchecked.setVisibility(View.VISIBLE);
            }
            // Same first-chapter size check and progress text as the list-mode local row.
            File file = FileUtils.getChapterFile(book.getAlbum_id(), 1);

            if (file.length() > 10) {
                int chapter_index = 0;//章节标号
                int chapter_count = 0;//章节总数


                int[] pp = SettingManager.getInstance().getReadProgress(book.getAlbum_id());
                chapter_index = pp[1];
                chapter_count = pp[2];
                double res = 0;
                if (chapter_count != 0) {//避免除以0
                    res = (double) chapter_index / (double) chapter_count;
                }
                NumberFormat num = NumberFormat.getPercentInstance();
                num.setMaximumFractionDigits(2);
                holderShelfLocal.tv_local_wall_status.setText("当前阅读进度：" + num.format(res));


            }


            if (onItemClickListener != null) {
                holderShelfLocal.ll_item_root.setOnClickListener(new View.OnClickListener() {
                                                                     @Override
                                                                     public void onClick(View view) {
                                                                         if (editStatus == 1) {
                                                                             if (book.isSelected()) {
                                                                                 book.setSelected(false);
                                                                                 holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                                                                             } else {
                                                                                 book.setSelected(true);
                                                                                 holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                                                                             }
                                                                             EventBus.getDefault().post(new EventShelfSelected(2));
                                                                         } else {
                                                                             onItemClickListener.onItemClick(position);
                                                                         }
                                                                     }
                                                                 }
                );
            }


            Glide.with(context).load(R.drawable.ic_shelf_txt).dontAnimate()
                    .placeholder(R.drawable.ic_shelf_txt)
                    .error(R.drawable.ic_shelf_txt)
                    .into(holderShelfLocal.iv_local_wall);

        } else if (holder instanceof BookHolderModel.HolderShelfAd) {//列表模式广告book
            BookHolderModel.HolderShelfAd holderShelfAd = (BookHolderModel.HolderShelfAd) holder;
            // Ad entries, with is_system "3", show only name, chapter line and cover, with no
            // progress or selection mark.
            BookShelf book = listBookShelfUser.get(position);
            holderShelfAd.tv_shelf_book_name.setText(book.getAlbum_name());


            holderShelfAd.tv_shelf_intro.setText(book.getChapter_name());


            Glide.with(context).load(book.getImg()).dontAnimate().placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face).into(holderShelfAd.iv_shelf);


            if (onItemClickListener != null) {
                holderShelfAd.ll_item_root.setOnClickListener(new View.OnClickListener() {
                                                                  @Override
                                                                  public void onClick(View view) {

                                                                      // Taps on ad entries are ignored while editing, and
                                                                      // ads can never be selected.
                                                                      if (editStatus == 1) return;
                                                                      onItemClickListener.onItemClick(position);

                                                                  }
                                                              }

                );
            }

        } else if (holder instanceof BookHolderModel.HolderShelfWallAd) {//宫格模式广告book

            BookHolderModel.HolderShelfWallAd holderShelfWallAd = (BookHolderModel.HolderShelfWallAd) holder;
            BookShelf book = listBookShelfUser.get(position);
            holderShelfWallAd.tv_wall_name.setText(book.getAlbum_name());
            holderShelfWallAd.tv_wall_status.setText(book.getChapter_name());
            Glide.with(context).load(book.getImg()).dontAnimate().placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face).into(holderShelfWallAd.iv_wall);
            if (onItemClickListener != null) {
                holderShelfWallAd.ll_item_root.setOnClickListener(new View.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(View view) {

                                                                          // Same edit-mode guard as the list-mode ad row.
                                                                          if (editStatus == 1) return;
                                                                          onItemClickListener.onItemClick(position);
                                                                      }
                                                                  }
                );
            }

        }

    }


    @Override
    public int getItemCount() {
        // One extra row is added for each of mHeaderView and mFootView that is set. footViewWall
        // never adds a row on its own.
        if (mHeaderView == null && mFootView == null) {
            return listBookShelfUser.size();
        } else if (mHeaderView != null && mFootView != null) {
            return listBookShelfUser.size() + 2;
        } else {
            return listBookShelfUser.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The header always occupies position 0 when present.
        if (mHeaderView != null && position == 0) return TYPE_HEADER;

        // The footer is the last row: at list size without a header and at size + 1 with one. List
        // mode gives TYPE_FOOT and grid mode TYPE_FOOT_WALL.
        if (mFootView != null) {
            if (mHeaderView == null && position == listBookShelfUser.size()) {
                if (model == 0) {
                    return TYPE_FOOT;
                } else {
                    return TYPE_FOOT_WALL;
                }

            } else if (position == listBookShelfUser.size() + 1) {
                if (model == 0) {
                    return TYPE_FOOT;
                } else {
                    return TYPE_FOOT_WALL;
                }

            }
        }


        // 1列表书 2列表本地书 3宫格书 4宫格本地书 5列表广告书 6宫格广告书
        int type = 1;


        // A local file (isFromSD) takes priority; otherwise is_system "3" marks an ad. model 0
        // picks the list variants 1, 2 and 5, and any other model picks 3, 4 and 6. For example,
        // with a header, position 3 reads list index 2, and an ad entry there in grid mode is type
        // 6.
        if (mHeaderView != null) {

            BookShelf book = listBookShelfUser.get(position - 1);
            if (book.isFromSD()) {
                if (model == 0) {
                    type = 2;
                } else {
                    type = 4;
                }
            } else {
                if (model == 0) {

                    if ("3".equals(book.getIs_system())) {
                        type = 5;
                    } else {
                        type = 1;

                    }
                } else {
                    if ("3".equals(book.getIs_system())) {
                        type = 6;
                    } else {
                        type = 3;

                    }

                }
            }

        } else {

            BookShelf book = listBookShelfUser.get(position);
            if (book.isFromSD()) {
                if (model == 0) {
                    type = 2;
                } else {
                    type = 4;
                }
            } else {
                if (model == 0) {
                    if ("3".equals(book.getIs_system())) {
                        type = 5;
                    } else {
                        type = 1;

                    }
                } else {
                    if ("3".equals(book.getIs_system())) {
                        type = 6;
                    } else {
                        type = 3;

                    }

                }
            }

        }

        // The String round trip returns type unchanged, since type is always one of 1 to 6 at this
        // point.
        String viewtpe = String.valueOf(type);
        if (viewtpe.equals("")) {
            throw new NumberFormatException();
        }
        return Integer.parseInt(viewtpe);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches. The header and list-mode footer fill a whole row, while the grid footer and
        // every book take one cell.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    //头部和列表模式底部占满一行
                    return (TYPE_FOOT == viewType || TYPE_HEADER == viewType) ?
                            gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Subtracts the header row: with a header, layout position 4 maps to list index 3. Without one
     * the position is used as is.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return (mHeaderView == null) ? position : position - 1;
    }


    //设置头部
    public void addHeaderView(View headerView) {

        // No notify call is made, yet getItemCount and the view types change at once, so this
        // belongs before the first bind or needs a full refresh afterwards.
        this.mHeaderView = headerView;
    }

    //设置底部
    public void addFootView(View footView) {

        // Same rule as addHeaderView: setting it changes the count and the last row's type without
        // notifying the RecyclerView.
        this.mFootView = footView;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getFootView() {
        return mFootView;
    }


    //设置底部宫格模式
    public void addFootViewWall(View footView) {

        // Used only in grid mode, and only when addFootView has also set mFootView, because that
        // view decides whether a footer row exists.
        this.footViewWall = footView;
    }


    public void setListBanner(List<BookBanner> listBanner) {
        this.listBanner = listBanner;
    }

    public void updateProgress(ReadProgressUpdateEvent readProgressUpdateEvent) {
        // Stores the override and rebinds every row; the first grid bind of the matching book
        // applies it and clears it.
        this.event = readProgressUpdateEvent;
        notifyDataSetChanged();
    }

    public void setOnReadProgressListener(ShelfAdapterScroll.onReadProgressListener onReadProgressListener) {
        this.onReadProgressListener = onReadProgressListener;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnItenLongClickListener(OnItenLongClickListener onItenLongClickListener) {
        this.onItenLongClickListener = onItenLongClickListener;
    }


    public void setOnFootClickListener(OnFootClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }

    public void setOnSignalDeleteClick(OnSignalDeleteClick onSignalDeleteClick) {
        this.onSignalDeleteClick = onSignalDeleteClick;
    }


    public void setOnHeaderSignClickListener(OnHeaderSignClickListener onHeaderSignClickListener) {
        this.onHeaderSignClickListener = onHeaderSignClickListener;
    }


    public int getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(int editStatus) {
        // No rebind is triggered; selection marks and tap behaviour change only as rows are bound
        // again or clicked.
        this.editStatus = editStatus;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        // No rebind is triggered; view types, footer type and decoration offsets read the new
        // value on the next layout or bind.
        this.model = model;
    }


    //读取阅读到的章节，页的起始位置和结束位置
    private void getYueDuPro(String bookid) {

        // Reads the saved chapter (default 1) and the page start and end offsets (default 0) under
        // the per-book keys built below.
        int chapter_index = SharedPrefsUtil.getValue(getChapterKey(bookid), 1);


        int page_start_index = SharedPrefsUtil.getValue(getStartPosKey(bookid), 0);
        int page_end_index = SharedPrefsUtil.getValue(getEndPosKey(bookid), 0);


    }


    /**
     * Callback that receives a list-mode holder; nothing in this adapter invokes it.
     */
    public interface onReadProgressListener {
        void onReadProgress(BookHolderModel.HolderShelfNew holderShelfNew);
    }

    /**
     * Receives the list index of the tapped book, with the header already subtracted.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Only grid-mode online book cells report long presses.
     */
    public interface OnItenLongClickListener {
        void onItemLongClick(int pos);
    }

    /**
     * Fired from the detail view of a list-mode online row with that row's list index.
     */
    public interface OnDetailClickListener {
        void onDetailClick(int position);
    }


    /**
     * Fired from the delete view of a list-mode online row.
     */
    public interface OnRemoveShelifClickListener {
        void onRemoveShelifClick(int position);
    }


    /**
     * Fired from the header's sign view, except while editing.
     */
    public interface OnHeaderSignClickListener {
        void onHeaderSignClick(View view);
    }


    public interface OnItemScorllListener {
        void onItemScorll(int pos);
    }

    /**
     * Shared by both footer types, and ignored while editing.
     */
    public interface OnFootClickListener {
        void onFootClick();
    }

    /**
     * Fired from the more-edit view of list-mode online and local rows.
     */
    public interface OnSignalDeleteClick {
        void onSignalDeleteClick(int position);
    }


    private String getChapterKey(String bookId) {
        // Per-book SharedPrefs key: an id of "42" gives "42-chapter". The two keys below follow
        // the same suffix pattern.
        return bookId + "-chapter";
    }

    private String getStartPosKey(String bookId) {
        return bookId + "-startPos";
    }

    private String getEndPosKey(String bookId) {
        return bookId + "-endPos";
    }
}
