/*
 * Shows a user's bookshelf list in a RecyclerView, with an optional header view at position 0 and
 * an optional footer after the last book, plus an inner item decoration that spaces grid cells and
 * draws dividers between them. getItemCount and getItemViewType map each adapter position to a
 * header, footer or book type code, using the shelf mode in model, whether a book is local, and
 * whether its is_system is "3". onCreateViewHolder picks a holder by that code, and
 * onBindViewHolder fills it from listBookShelfUser at the index given by getRealPosition. The
 * editStatus field is read inside every click handler, so a tap either opens a book through the
 * listener or toggles its isSelected flag and posts an EventShelfSelected on the default EventBus.
 * addHeaderView, addFootView, setModel and setEditStatus only store values, so the caller has to
 * notify the adapter before positions and rows change.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.buik_manager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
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
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.SettingManager;

import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuilkManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag for the offset trace printed in getItemOffsets.
     */
    private String TAG = "ShelfAdapter";

    /**
     * Header and footer codes start at 100, so they never collide with the book row codes 1 to 6
     * that getItemViewType returns.
     */
    public static final int TYPE_HEADER = 100;
    public static final int TYPE_FOOT = 101;
    public static final int TYPE_FOOT_WALL = 102;
    /**
     * Footer view for wall mode (model not 0), set by addFootViewWall. getItemCount checks only
     * mFootView, so a wall footer position exists only when mFootView is also set.
     */
    View footViewWall;

    /**
     * Both are null by default. A non-null header adds one position in getItemCount and shifts
     * every book down by one; a non-null footer adds one position after the last book.
     */
    private View mHeaderView;
    private View mFootView;

    Context context;
    LayoutInflater inflater;
    List<BookBanner> listBanner;
    /**
     * Backing list, read on every count, type lookup and bind. In edit mode the adapter writes
     * each entry's isSelected flag, so the caller's list carries the selection state.
     */
    List<BookShelf> listBookShelfUser;

    OnItemClickListener onItemClickListener;
    OnItenLongClickListener onItenLongClickListener;
    OnFootClickListener onFootClickListener;
    OnSignalDeleteClick onSignalDeleteClick;
    OnHeaderSignClickListener onHeaderSignClickListener;

    /**
     * Shelf display mode, loaded from SettingManager in the constructor. 0 gives shelf row codes
     * (1, 2, 5) and TYPE_FOOT; any other value gives wall codes (3, 4, 6) and TYPE_FOOT_WALL. It
     * also switches the spacing rules in MyItemDecoration.
     */
    int model;

    boolean isStartViewFlower = false;
    /**
     * 0 means normal and 1 means edit. Click handlers read it when tapped, so a change affects
     * listeners already attached, but checkbox visibility changes only when rows are bound again.
     */
    int editStatus = 0;


    /**
     * Receives the list index computed by getRealPosition at bind time, not the adapter position,
     * so the header offset is already removed.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Attached only on wall book rows (HolderShelfWall); other rows never call it.
     */
    public interface OnItenLongClickListener {
        void onItemLongClick(int pos);
    }

    /**
     * Called from both the shelf footer and the wall footer, but never while editStatus is 1.
     */
    public interface OnFootClickListener {
        void onFootClick();
    }

    /**
     * Fired by the more-edit icon on shelf and local rows, with no editStatus check, so it also
     * fires in edit mode.
     */
    public interface OnSignalDeleteClick {
        void onSignalDeleteClick(int pos);
    }

    /**
     * Gets the tapped header view itself; taps are dropped while editStatus is 1.
     */
    public interface OnHeaderSignClickListener {
        void onHeaderSignClick(View view);
    }


    /**
     * Non-static inner class, so it reads the adapter's model, drawable and driverWidth directly.
     * The Context argument is not kept.
     */
    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        public MyItemDecoration(Context context) {
        }


        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(canvas, parent, state);
            // Horizontal strips under each visible child are drawn first, then vertical strips to
            // its right. Each strip resets the shared drawable's bounds before drawing.
            drawHorizontal(canvas, parent);
            drawVertical(canvas, parent);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The layout position counts the header too, so position 0 is the header when one is
            // set. Position 0 gets zero offsets in both modes.
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

            int spanCount = getSpanCount(parent);
            // The last-row test uses the adapter's full count, which includes the header and
            // footer positions.
            boolean lastRaw = isLastRaw(parent, position, spanCount, parent.getAdapter().getItemCount());
            if (model != 0){
                if (position == 0){
                    outRect.set(0, 0, 0, 0);
                }else {
                    int left = 0;
                    int right = 0;
                    // Side insets depend on the column. With 3 spans, position 4 gives 4 % 3 = 1,
                    // so 60 left and 20 right. Remainders above 2 leave both at 0. When
                    // getSpanCount returns -1, Java's x % -1 is 0 for every position, so every
                    // cell takes the case 0 insets.
                    switch (position % spanCount){
                        case 0:
                            left = 20;
                            right = 60;
                            break;

                        case 1:
                            left = 60;
                            right = 20;
                            break;

                        case 2:
                            left = 40;
                            right = 40;
                            break;
                    }
                    // The bottom gap is half the divider's intrinsic height, matching the strip
                    // height drawn in drawHorizontal; the last row gets no gap.
                    int bottom = drawable.getIntrinsicHeight() / 2;
                    if (lastRaw){
                        bottom = 0;
                    }
                    Log.d(TAG,left + "   0   "+right +"   "+bottom);
                    outRect.set(left, 0, right, bottom);
                }
            }else {
                // Shelf mode: with 3 spans, (3 - 1) * 240 / 4 / 3 = 120 / 3 = 40, and this goes
                // into the right edge of every cell except position 0.
                int left = (spanCount - 1) * driverWidth / 4 / spanCount;
                outRect.set(0, 0, position == 0 ? 0 : left, 0);
            }
        }

        /**
         * Returns -1 for any layout manager that is neither a grid nor a staggered grid, for
         * example a linear one.
         */
        private int getSpanCount(RecyclerView parent) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                return ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
            return -1;
        }

        /**
         * Draws a strip below each visible child, from its left margin edge to its right margin
         * edge plus driverWidth / 4 (60 with 240). The strip is half the drawable's intrinsic
         * height.
         */
        public void drawHorizontal(Canvas c, RecyclerView parent) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getLeft() - params.leftMargin;
                int right = child.getRight() + params.rightMargin + driverWidth / 4 ;
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + drawable.getIntrinsicHeight() / 2;
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
        }

        /**
         * Draws a strip directly right of each child, driverWidth / 4 wide (60), covering the
         * child's height including its top and bottom margins.
         */
        public void drawVertical(Canvas c, RecyclerView parent) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                int left = child.getRight() + params.rightMargin;
                int right = left + driverWidth / 4;
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
        }


        /**
         * Grid: the last column holds positions where (pos + 1) % spanCount is 0, so with 3 spans
         * that is 2, 5, 8. Horizontal staggered: the count drops to a multiple of spanCount, so 10
         * items with 3 spans give 9, and only position 9 qualifies.
         */
        private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                if ((pos + 1) % spanCount == 0) {// 最后一列
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    if ((pos + 1) % spanCount == 0) {// 最后一列
                        return true;
                    }
                } else {
                    childCount = childCount - childCount % spanCount;
                    if (pos >= childCount) {// 最后一列
                        return true;
                    }
                }
            }
            return false;
        }

        private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // The count drops to the start of the last row. 10 items with 3 spans gives 9, so
                // only position 9 counts as the last row; 9 items give 6, so positions 6 to 8.
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                if (pos >= childCount) {
                    return true;// 最后一行
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Vertical staggered rounds rows up: 10 items with 3 spans give 3 + 1 = 4 rows, so
                // position 9 (9 / 3 + 1 = 4) is last and position 8 (row 3) is not. Horizontal
                // staggered treats (pos + 1) % spanCount == 0 as the last row.
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    int rows = childCount / spanCount;
                    if (childCount % spanCount != 0) {
                        rows = rows + 1;
                    }
                    if (pos / spanCount + 1 == rows) {
                        return true;// 最后一行
                    }
                } else {
                    if ((pos + 1) % spanCount == 0) {
                        return true;
                    }
                }
            }
            return false;
        }

    }


    /**
     * Field initializers run before this body, so attrs already holds listDivider and driverWidth
     * is already 240 when they are read below.
     */
    public BuilkManageAdapter(Context context, List<BookShelf> listBookShelfUser) {
        this.listBookShelfUser = listBookShelfUser;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.model = SettingManager.getInstance().getShelfModel();

        // The attribute array has one entry, so index 0 is the theme's listDivider drawable.
        // recycle returns the TypedArray to the framework after the drawable is taken.
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        drawable = typedArray.getDrawable(0);
        typedArray.recycle();

        // Cell size from the screen width. A 1080-wide screen gives (1080 - 240) / 3 = 280 wide
        // and 280 * 7 / 5 = 392 high.
        width = (ScreenUtils.getScreenWidth() - driverWidth) / 3;
        height = width * 7 / 5;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null for any view type not listed below.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                // Header and footer holders wrap the stored views directly without inflating, so
                // every holder of one of these types shares the same view instance.
                holder = new BookHolderModel.HolderShelfHeader(mHeaderView);
                break;
            case TYPE_FOOT:
                holder = new BookHolderModel.HolderShelfFoot(mFootView);
                break;
            case TYPE_FOOT_WALL:
                holder = new BookHolderModel.HolderShelfFootWall(footViewWall);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // Every book row, local, wall or ad ones too, inflates item_bulk_manager, the one
                // row that onBindViewHolder binds.
                view = inflater.inflate(R.layout.item_bulk_manager, parent, false);
                holder = new BookHolderModel.HolderShelf(view);
                break;

        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Header bind: the sign click listener is attached only when a callback is set, and taps
        // do nothing while editStatus is 1.
        if (getItemViewType(pos) == TYPE_HEADER) {
            BookHolderModel.HolderShelfHeader holderShelfHeader = (BookHolderModel.HolderShelfHeader) holder;
            if (onHeaderSignClickListener != null) {
                holderShelfHeader.tv_sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editStatus == 1){ //在编辑状态
                            return;
                        }
                        onHeaderSignClickListener.onHeaderSignClick(view);
                    }
                });
            }
            return;
        }

        // Shelf footer: the whole ll_shelf_foot_root is the tap target, and taps are ignored in
        // edit mode.
        if (getItemViewType(pos) == TYPE_FOOT) {
            BookHolderModel.HolderShelfFoot holderShelfFoot = (BookHolderModel.HolderShelfFoot) holder;
            if (onFootClickListener != null) {
                holderShelfFoot.ll_shelf_foot_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editStatus == 1){ //在编辑状态
                            return;
                        }
                        onFootClickListener.onFootClick();
                    }
                });
            }

            return;
        }

        // Wall footer: the tap target is ll_empty_view, and it reports to the same
        // onFootClickListener.
        if (getItemViewType(pos) == TYPE_FOOT_WALL) {
            BookHolderModel.HolderShelfFootWall wallFooter = (BookHolderModel.HolderShelfFootWall) holder;
            if (onFootClickListener != null) {
                wallFooter.ll_empty_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editStatus == 1){ //在编辑状态
                            return;
                        }
                        onFootClickListener.onFootClick();
                    }
                });
            }

            return;
        }

        // The list index is fixed at bind time and captured by every listener below. An insert or
        // removal that does not rebind this row leaves the old index in its listeners.
        final int pos2 = getRealPosition(holder);

        if (holder instanceof BookHolderModel.HolderShelf) {
            final BookHolderModel.HolderShelf holderShelf = (BookHolderModel.HolderShelf) holder;
            final BookShelf bookShelf = listBookShelfUser.get(pos2);

            holderShelf.tv_shelf_book_name.setText(bookShelf.getAlbum_name());

            // Both branches set visibility, so a recycled row never keeps the previous book's dot.
            if ("0".equals(bookShelf.getIs_new())) { // 有更新
                holderShelf.ivUnReadDot.setVisibility(View.VISIBLE);
            } else {
                holderShelf.ivUnReadDot.setVisibility(View.GONE);
            }

            // A missing state (null, empty or the text "null") is treated as 完本 for the comparison
            // below.
            String state = bookShelf.getState();
            if (state== null || "".equals(state) || "null".equals(state)){
                state = "完本";
            }
            if ("完本".equals(state)) { //完结
                holderShelf.tv_shelf_intro.setText(bookShelf.getState());
            } else {
                holderShelf.tv_shelf_intro.setText(bookShelf.getState());
            }

            // System-recommended rows show the author. In edit mode their checkbox is INVISIBLE,
            // so it keeps its space, and the click handler below refuses to select these rows.
            if ("0".equals(bookShelf.getIs_system())) { // 是系统推荐
                holderShelf.tv_shelf_author.setText(bookShelf.getAuthor());
                if (editStatus == 0){
                    holderShelf.iv_shelf_unchecked.setVisibility(View.GONE);
                }else if (editStatus == 1){
                    holderShelf.iv_shelf_unchecked.setVisibility(View.INVISIBLE);
                }
            } else {
                if ("0".equals(bookShelf.getWeidu())) { //没有未读章节
                    holderShelf.tv_shelf_author.setText(bookShelf.getAuthor());
                } else {
                    holderShelf.tv_shelf_author.setText(bookShelf.getAuthor());
                }

                // Normal mode resets the image before hiding it, so a recycled view bound earlier
                // in edit mode shows the unselected icon when edit mode returns for a different
                // book.
                if (editStatus == 0){
                    holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                    holderShelf.iv_shelf_unchecked.setVisibility(View.GONE);
                }else if (editStatus == 1){
                    if (bookShelf.isSelected()){
                        holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                    }else {
                        holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                    }
                    holderShelf.iv_shelf_unchecked.setVisibility(View.VISIBLE);

                }
            }



            if (onItemClickListener != null) {
                holderShelf.ll_item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editStatus == 1){ //在编辑状态
                            if ("0".equals(bookShelf.getIs_system())){
                                return;
                            }
                            // Edit-mode tap: flips the bean's flag and swaps the icon in place
                            // without notifying the adapter, then posts EventShelfSelected(2) on
                            // the default EventBus after every toggle.
                            if (bookShelf.isSelected()){
                                bookShelf.setSelected(false);
                                holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                            }else{
                                bookShelf.setSelected(true);
                                holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                            }
                            EventBus.getDefault().post(new EventShelfSelected(2));
                        }else{
                            onItemClickListener.onItemClick(pos2);
                        }

                    }
                });
            }



            if (onSignalDeleteClick != null) {
                // The more-edit icon reports the list index whatever editStatus is.
                holderShelf.iv_more_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSignalDeleteClick.onSignalDeleteClick(pos2);
                    }
                });
            }

            // Glide shows book_face while loading and if loading fails; dontAnimate turns off the
            // fade when the cover arrives.
            Glide.with(context)
                    .load(bookShelf.getImg())
                    .dontAnimate()
                    .placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face)
                    .into(holderShelf.iv_shelf);

        }else if (holder instanceof BookHolderModel.HolderShelfWall) {

            final BookHolderModel.HolderShelfWall holderShelfWall = (BookHolderModel.HolderShelfWall) holder;
            final BookShelf bookShelf = listBookShelfUser.get(pos2);
            holderShelfWall.tv_wall_name.setText(bookShelf.getAlbum_name());

            if ("0".equals(bookShelf.getIs_new())) { // 有更新
                holderShelfWall.ivUnReadDot.setVisibility(View.VISIBLE);
            } else {
                holderShelfWall.ivUnReadDot.setVisibility(View.GONE);
            }

            if ("0".equals(bookShelf.getIs_system())) { // 是系统推荐
                holderShelfWall.tv_wall_status.setText(bookShelf.getAuthor());
                if (editStatus == 0){
                    holderShelfWall.iv_shelf_unchecked.setVisibility(View.GONE);
                }else if (editStatus == 1){
                    holderShelfWall.iv_shelf_unchecked.setVisibility(View.INVISIBLE);
                }
            } else {
                // Unread count text: "12" becomes "12章未读" and "0" becomes "已读完".
                String weidu = bookShelf.getWeidu();
                if ("0".equals(weidu) ) { //没有未读章节
                    holderShelfWall.tv_wall_status.setText("已读完");
                } else {
                    holderShelfWall.tv_wall_status.setText(weidu + "章未读");
                }
                if (editStatus == 0){
                    holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                    holderShelfWall.iv_shelf_unchecked.setVisibility(View.GONE);
                }else if (editStatus == 1){
                    if (bookShelf.isSelected()){
                        holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                    }else {
                        holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                    }
                    holderShelfWall.iv_shelf_unchecked.setVisibility(View.VISIBLE);

                }

            }

            if (onItemClickListener != null) {
                holderShelfWall.card_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editStatus == 1){ //在编辑状态
                            if ("0".equals(bookShelf.getIs_system())){
                                return;
                            }
                            if (bookShelf.isSelected()){
                                bookShelf.setSelected(false);
                                holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                            }else{
                                bookShelf.setSelected(true);
                                holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                            }
                            EventBus.getDefault().post(new EventShelfSelected(2));
                        }else{
                            onItemClickListener.onItemClick(pos2);
                        }
                    }
                });
            }



            // Returns true to mark the long press handled, so the card does not also deliver a
            // click for the same press.
            if (onItenLongClickListener != null) {
                holderShelfWall.card_view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        onItenLongClickListener.onItemLongClick(pos2);
                        return true;
                    }
                });
            }

            Glide.with(context)
                    .load(bookShelf.getImg())
                    .dontAnimate()
                    .placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face)
                    .into(holderShelfWall.iv_wall);

        } else if (holder instanceof BookHolderModel.HolderShelfLocal) {

            final BookHolderModel.HolderShelfLocal holderShelfLocal = (BookHolderModel.HolderShelfLocal) holder;

            final BookShelf bookShelf = listBookShelfUser.get(pos2);
            holderShelfLocal.tvRecommendTitle.setText(bookShelf.getAlbum_name());

            String readUrl = bookShelf.getChapter_name();
            holderShelfLocal.tvRecommendShort.setText(readUrl);

            // Every non-zero editStatus shows the checkbox here, and local rows have no is_system
            // check, so every local book can be selected.
            if (editStatus == 0){
                holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                holderShelfLocal.iv_shelf_unchecked.setVisibility(View.GONE);
            }else{
                if (bookShelf.isSelected()){
                    holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                }else {
                    holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                }
                holderShelfLocal.iv_shelf_unchecked.setVisibility(View.VISIBLE);
            }

            // 计算百分比
            if (FileUtils.getChapterFile(bookShelf.getAlbum_id(), 1).length() > 10) {
                int[] progress = SettingManager.getInstance().getReadProgress(bookShelf.getAlbum_id());

                int begin = progress[1];
                int end = progress[2];
                double v = 0;
                if (end != 0){
                    v = (double) begin / (double) end;
                }
                NumberFormat percent = NumberFormat.getPercentInstance();
                percent.setMaximumFractionDigits(2);  //保留2位小数
                String percentStr = percent.format(v);

                holderShelfLocal.tvRecommendShort.setText("当前阅读进度：" + percentStr);
            }

            if (onItemClickListener != null) {
                holderShelfLocal.ll_local.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editStatus == 1){ //在编辑状态
                            if (bookShelf.isSelected()){
                                bookShelf.setSelected(false);
                                holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                            }else{
                                bookShelf.setSelected(true);
                                holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                            }
                            EventBus.getDefault().post(new EventShelfSelected(2));
                        }else{
                            onItemClickListener.onItemClick(pos2);
                        }

                    }
                });
            }



            if (onSignalDeleteClick != null) {
                holderShelfLocal.iv_more_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSignalDeleteClick.onSignalDeleteClick(pos2);
                    }
                });
            }

            // Local rows always show the fixed txt icon, for the image, the placeholder and the
            // error fallback alike.
            Glide.with(context)
                    .load(R.drawable.ic_shelf_txt)
                    .dontAnimate()
                    .placeholder(R.drawable.ic_shelf_txt)
                    .error(R.drawable.ic_shelf_txt)
                    .into(holderShelfLocal.ivRecommendCover);
        } else if (holder instanceof BookHolderModel.HolderShelfLocalWall) {
            final BookHolderModel.HolderShelfLocalWall holderShelfLocalWall = (BookHolderModel.HolderShelfLocalWall) holder;


            final BookShelf bookShelf = listBookShelfUser.get(pos2);
            holderShelfLocalWall.tv_local_wall_name.setText(bookShelf.getAlbum_name());
            // Starts with the chapter name; the progress block below may overwrite it with the
            // same rule as the local shelf row.
            holderShelfLocalWall.tv_local_wall_status.setText(bookShelf.getChapter_name());
            if (editStatus == 0){
                holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                holderShelfLocalWall.iv_shelf_unchecked.setVisibility(View.GONE);
            }else{
                if (bookShelf.isSelected()){
                    holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                }else {
                    holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                }
                holderShelfLocalWall.iv_shelf_unchecked.setVisibility(View.VISIBLE);
            }

            // 计算百分比
            if (FileUtils.getChapterFile(bookShelf.getAlbum_id(), 1).length() > 10) {
                int[] progress = SettingManager.getInstance().getReadProgress(bookShelf.getAlbum_id());

                int begin = progress[1];
                int end = progress[2];

                double v = 0;
                if (end != 0){
                    v = (double) begin / (double) end;
                }

                NumberFormat percent = NumberFormat.getPercentInstance();
                percent.setMaximumFractionDigits(2);  //保留2位小数
                String percentStr = percent.format(v);

                holderShelfLocalWall.tv_local_wall_status.setText("当前阅读进度：" + percentStr);
            }


            if (onItemClickListener != null) {
                holderShelfLocalWall.ll_item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editStatus == 1){ //在编辑状态
                            if (bookShelf.isSelected()){
                                bookShelf.setSelected(false);
                                holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                            }else{
                                bookShelf.setSelected(true);
                                holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                            }
                            EventBus.getDefault().post(new EventShelfSelected(2));
                        }else{
                            onItemClickListener.onItemClick(pos2);
                        }

                    }
                });
            }

            Glide.with(context)
                    .load(R.drawable.ic_shelf_txt)
                    .dontAnimate()
                    .placeholder(R.drawable.ic_shelf_txt)
                    .error(R.drawable.ic_shelf_txt)
                    .into(holderShelfLocalWall.iv_local_wall);
        } else if (holder instanceof BookHolderModel.HolderShelfAd) {
            // Ad rows have no checkbox or delete handling, so they cannot be selected in edit
            // mode.
            BookHolderModel.HolderShelfAd holderShelfAd = (BookHolderModel.HolderShelfAd) holder;

            final BookShelf bookShelf = listBookShelfUser.get(pos2);

            holderShelfAd.tv_shelf_book_name.setText(bookShelf.getAlbum_name());
            holderShelfAd.tv_shelf_intro.setText(bookShelf.getChapter_name());


            Glide.with(context)
                    .load(bookShelf.getImg())
                    .dontAnimate()
                    .placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face)
                    .into(holderShelfAd.iv_shelf);

            if (onItemClickListener != null) {
                holderShelfAd.ll_item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ad taps do nothing in edit mode; otherwise they open through the same
                        // item listener as books.
                        if (editStatus == 1){ //在编辑状态
                            return;
                        }
                        onItemClickListener.onItemClick(pos2);
                    }
                });
            }

        }else if (holder instanceof BookHolderModel.HolderShelfWallAd){
            BookHolderModel.HolderShelfWallAd holderShelfWallAd = (BookHolderModel.HolderShelfWallAd) holder;


            final BookShelf bookShelf = listBookShelfUser.get(pos2);
            holderShelfWallAd.tv_wall_name.setText(bookShelf.getAlbum_name());
            holderShelfWallAd.tv_wall_status.setText(bookShelf.getChapter_name());

            Glide.with(context)
                    .load(bookShelf.getImg())
                    .dontAnimate()
                    .placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face)
                    .into(holderShelfWallAd.iv_wall);

            if (onItemClickListener != null) {
                holderShelfWallAd.ll_item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Wall ad taps follow the same rule: ignored in edit mode, otherwise
                        // passed to onItemClick with the list index.
                        if (editStatus == 1){ //在编辑状态
                            return;
                        }
                        onItemClickListener.onItemClick(pos2);
                    }
                });
            }
        }


    }


    /**
     * One position per book plus one for each non-null header or footer: 5 books with both gives
     * 7. footViewWall is not counted.
     */
    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFootView == null) {
            return listBookShelfUser.size();
        } else if (mHeaderView == null) {
            return listBookShelfUser.size() + 1;
        } else if (mFootView == null) {
            return listBookShelfUser.size() + 1;
        } else {
            return listBookShelfUser.size() + 2;
        }
    }

    /**
     * With a header, 3 books, a footer and model 0, position 0 is TYPE_HEADER, positions 1 to 3
     * map to list indexes 0 to 2, and position 4 is TYPE_FOOT.
     */
    @Override
    public int getItemViewType(int position) {

        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }

        // The footer sits at list size without a header and at size + 1 with one. When only a
        // header is set, the count is size + 1, so position size + 1 is never asked for.
        if (null != mFootView) {

            if (null == mHeaderView && position == listBookShelfUser.size()) { //存在footView,不存在headview
                if (model == 0) {
                    return TYPE_FOOT;
                } else {
                    return TYPE_FOOT_WALL;
                }
            }
            if (position == listBookShelfUser.size() + 1) { //footView 和 headView都存在
                if (model == 0) {
                    return TYPE_FOOT;
                } else {
                    return TYPE_FOOT_WALL;
                }
            }

        }

        String itemType;

        if (mHeaderView != null) {

            // With a header, the list index is the position minus one.
            BookShelf bookShelf = listBookShelfUser.get(position - 1);
            if (!bookShelf.isFromSD()) { // 非本地
                if (model == 0) {
                    if ("3".equals(bookShelf.getIs_system())) { // 对广告的判断
                        itemType = "5";
                    } else {
                        itemType = "1";
                    }
                } else {  //墙面模式
                    if ("3".equals(bookShelf.getIs_system())) { // 对广告的判断
                        itemType = "6";
                    } else {
                        itemType = "3";
                    }
                }
            } else {///本地  包括 txt 和 epub
                if (model == 0) { //书架
                    itemType = 2 + "";
                } else {  //书墙
                    itemType = 4 + "";
                }
            }


        } else {
            BookShelf bookShelf = listBookShelfUser.get(position);
            if (!bookShelf.isFromSD()) { // 非本地
                if (model == 0) {
                    if ("3".equals(bookShelf.getIs_system())) { // 对广告的判断
                        itemType = "5";
                    } else {
                        itemType = "1";
                    }

                } else {  //墙面模式
                    if ("3".equals(bookShelf.getIs_system())) { // 对广告的判断
                        itemType = "6";
                    } else {
                        itemType = "3";
                    }

                }
            } else {///本地  包括 txt 和 epub
                if (model == 0) { //书架
                    itemType = 2 + "";
                } else {  //书墙
                    itemType = 4 + "";
                }
            }


        }

        if (itemType.equals("")) throw new NumberFormatException();
        // The string code is parsed to its int row type, so "5" becomes 5, which
        // onCreateViewHolder matches in its 1 to 6 cases.
        return Integer.parseInt(itemType);
    }


    /**
     * 自定义 header和 footer 的 宽度
     *
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the lookup: the header and TYPE_FOOT span the full row,
        // while TYPE_FOOT_WALL and book rows take one span each. Other layout managers are left as
        // they are.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager g = (GridLayoutManager) manager;
            g.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    return viewType == TYPE_FOOT || TYPE_HEADER == viewType ? g.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 修正position
     *
     * @param holder
     * @return
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Uses the position from the last layout pass. With a header, layout position 3 maps to
        // list index 2.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }


    /**
     * 添加头部
     */
    public void addHeaderView(View headerView) {
        // Only stores the view; getItemCount and getItemViewType see it on their next call, so the
        // caller must notify the adapter.
        mHeaderView = headerView;
    }

    /**
     * 添加底部
     */
    public void addFootView(View footerView) {
        mFootView = footerView;
    }


    /**
     * 获取头部
     */
    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 获取底部
     */
    public View getFootView() {
        return mFootView;
    }


    /**
     * Cell width and height, set once in the constructor from the screen width and driverWidth.
     */
    int width;
    int height;

    public void setListBanner(List<BookBanner> listBanner) {
        this.listBanner = listBanner;
    }

    /**
     * Stores the view that onCreateViewHolder wraps for TYPE_FOOT_WALL; it does not change the
     * item count.
     */
    public void addFootViewWall(View footViewWall) {
        this.footViewWall = footViewWall;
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

    /**
     * Only stores the value. Click handlers see it at once, but checkbox icons and visibility
     * change only when rows are bound again.
     */
    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public int getModel() {
        return model;
    }

    /**
     * Only stores the mode. Row types, footer type and decoration spacing all read it, so the list
     * has to be bound again to switch layouts.
     */
    public void setModel(int model) {
        this.model = model;
    }

    /**
     * Divider drawable read from the theme's listDivider in the constructor and shared by every
     * MyItemDecoration strip.
     */
    Drawable drawable;
    private int[] attrs = new int[]{android.R.attr.listDivider};

    /**
     * Gap budget used by the constructor's cell width and by the decoration. A quarter of it (60)
     * is the width of each divider strip and its extension to the right.
     */
    int driverWidth = 240;

}
