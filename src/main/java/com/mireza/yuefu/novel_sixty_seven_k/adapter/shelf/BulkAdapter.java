/*
 * Binds a user's book shelf to a RecyclerView, drawing each BookShelf as a list row or a grid card
 * depending on the shelf mode read from SettingManager, with optional header and footer views
 * around the books. getItemViewType turns each position into a numeric view type from the mode,
 * whether the book came from SD storage and whether its is_system value marks it as an ad.
 * onCreateViewHolder inflates the matching BookHolderModel holder and onBindViewHolder fills it,
 * shifting positions by one when a header is set. The editStatus flag is shared by the item,
 * header and footer click handlers: in edit mode a tap on a book toggles its selected flag and
 * posts an EventShelfSelected on EventBus instead of calling the item listener. The inner
 * MyItemDecoration and the draw helpers space and divide cells using driverWidth and the theme's
 * list divider.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.shelf;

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

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookBanner;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.SettingManager;

import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public class BulkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "ShelfAdapter";
    /**
     * Set through addHeaderView; when non-null it occupies position 0 and raises getItemCount by
     * one.
     */
    private View mHeaderView;// 头view
    /**
     * Its presence alone decides whether a footer slot is counted; in grid mode that slot is
     * filled with footViewWall rather than this view.
     */
    private View mFootView;// 底view
    /**
     * Header and footer codes lie above the book codes 1 to 6, so the two switches in
     * onCreateViewHolder never claim the same type.
     */
    public static final int TYPE_HEADER = 100;//头布局
    public static final int TYPE_FOOT = 101;//脚布局

    List<BookBanner> listBanner;
    BulkAdapter.OnItemClickListener onItemClickListener; //点击条目
    BulkAdapter.OnItenLongClickListener onItenLongClickListener;//长按条目
    BulkAdapter.OnFootClickListener onFootClickListener;//点击尾部
    BulkAdapter.OnSignalDeleteClick onSignalDeleteClick;//删除单本小说
    OnHeaderSignClickListener onHeaderSignClickListener;//签到监听
    boolean isStartViewFlower = false;
    /**
     * Starts at 1, so a fresh adapter binds in edit mode until setEditStatus(0) is called; the
     * item, header and footer click handlers read it when tapped, not when bound.
     */
    int editStatus = 1;//0 代表不处于编辑状态 1代表处于编辑状态
    /**
     * Shelf layout read from SettingManager at construction: 0 selects list rows, any other value
     * selects grid cards; getItemViewType, onAttachedToRecyclerView's lookup and MyItemDecoration
     * all branch on it.
     */
    int model;
    Context context;

    /**
     * Theme attribute whose drawable is loaded once in the constructor and reused by
     * drawHorizontal and drawVertical.
     */
    private int[] attrs = new int[]{android.R.attr.listDivider};
    Drawable drawable;
    /**
     * Grid cell size in pixels, computed once in the constructor and applied to grid covers and
     * their text views.
     */
    int width, height;
    /**
     * Horizontal gutter in pixels reserved across a grid row; the divider helpers draw strips a
     * quarter of it wide, 60 px.
     */
    int driverWidth = 240;//分割线宽度

    LayoutInflater inflater;
    /**
     * Footer view for grid mode; it has to be supplied through addFootViewWall before a grid
     * footer is created, since onCreateViewHolder wraps it directly.
     */
    View footViewWall;
    /**
     * Backing data; the adapter keeps the caller's list reference, so changes the caller makes to
     * it show up on the next count query or bind.
     */
    List<BookShelf> listBookShelfUser;

    public static final int TYPE_FOOT_WALL = 102; // 脚布局(表格形式)

    /**
     * Receives the list index, header already subtracted, of a tapped book or ad; not called while
     * editStatus is 1.
     */
    public interface OnItemClickListener {//点击条目
        void onItemClick(int position);
    }

    /**
     * Only grid shelf cards wire this, passing the card's list index.
     */
    public interface OnItenLongClickListener {//长按条目
        void onItemLongClick(int position);
    }

    /**
     * Fired by a TYPE_FOOT or TYPE_FOOT_WALL footer tap outside edit mode.
     */
    public interface OnFootClickListener {//点击尾部
        void onFootClick();
    }

    /**
     * Called with the list index from the iv_more_edit icon of list shelf rows and list local
     * rows, in both edit and normal mode.
     */
    public interface OnSignalDeleteClick {//点击单本删除
        void onSignalDeleteClick(int position);
    }

    /**
     * Receives the tapped tv_sign view of the header; taps are ignored in edit mode.
     */
    public interface OnHeaderSignClickListener {//点击签到
        void onHeaderSignClick(View v);
    }

    /**
     * Reads the shelf mode once, so a later mode change reaches this adapter only through
     * setModel. Grid cell width splits the screen width minus driverWidth into three and height
     * keeps a 7:5 ratio; for a 1080 px screen, (1080 - 240) / 3 = 280 and 7 * 280 / 5 = 392.
     */
    public BulkAdapter(Context context, List<BookShelf> listBookShelfUser) {
        this.listBookShelfUser = listBookShelfUser;
        this.context = context;
        inflater = LayoutInflater.from(context);
        model = SettingManager.getInstance().getShelfModel();
        final TypedArray typedArray = context.obtainStyledAttributes(attrs);
        drawable = typedArray.getDrawable(0);
        // The TypedArray is recycled right after the divider drawable is taken out of it; the
        // drawable itself stays in use.
        typedArray.recycle();
        width = (int) ((ScreenUtils.getScreenWidth() - driverWidth) / 3);
        height = 7 * width / 5;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 1://列表形式 书架
                v = inflater.inflate(R.layout.item_shelf, parent, false);
                BookHolderModel.HolderShelf holderShelf = new BookHolderModel.HolderShelf(v);
                return holderShelf;
            case 2://列表形式 本地
                v = inflater.inflate(R.layout.item_local, parent, false);
                BookHolderModel.HolderShelfLocal holderShelfLocal = new BookHolderModel.HolderShelfLocal(v);
                return holderShelfLocal;
            case 3://表格形式 书架
                v = inflater.inflate(R.layout.item_shelf_wall, parent, false);
                BookHolderModel.HolderShelfWall2 holderShelfWall2 = new BookHolderModel.HolderShelfWall2(v);
                return holderShelfWall2;
            case 4://表格形式 本地
                v = inflater.inflate(R.layout.item_local_wall, parent, false);
                BookHolderModel.HolderShelfLocalWall holderShelfLocalWall = new BookHolderModel.HolderShelfLocalWall(v);
                ViewGroup.LayoutParams lp = holderShelfLocalWall.iv_local_wall.getLayoutParams();
                lp.width = width;
                lp.height = height;
                holderShelfLocalWall.iv_local_wall.setLayoutParams(lp);

                // The text views take the cover's width and wrap their height, so names and status
                // lines stay aligned under the cover.
                ViewGroup.LayoutParams lp1 = holderShelfLocalWall.tv_local_wall_name.getLayoutParams();
                lp1.width = width;
                lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holderShelfLocalWall.tv_local_wall_name.setLayoutParams(lp1);

                ViewGroup.LayoutParams lp2 = holderShelfLocalWall.tv_local_wall_status.getLayoutParams();
                lp2.width = width;
                lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holderShelfLocalWall.tv_local_wall_status.setLayoutParams(lp2);
                return holderShelfLocalWall;
            case 5://列表形式 广告
                v = inflater.inflate(R.layout.item_shelf_ad, parent, false);
                BookHolderModel.HolderShelfAd holderShelfWallAd = new BookHolderModel.HolderShelfAd(v);
                return holderShelfWallAd;
            case 6://表格形式 广告
                v = inflater.inflate(R.layout.item_shelf_wall_ad, parent, false);
                BookHolderModel.HolderShelfWallAd holderShelfWallAd2 = new BookHolderModel.HolderShelfWallAd(v);

                ViewGroup.LayoutParams lp3 = holderShelfWallAd2.card_view.getLayoutParams();
                lp3.width = width;
                lp3.height = height;
                holderShelfWallAd2.card_view.setLayoutParams(lp3);

                ViewGroup.LayoutParams lp4 = holderShelfWallAd2.tv_wall_name.getLayoutParams();
                lp4.width = width;
                lp4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holderShelfWallAd2.tv_wall_name.setLayoutParams(lp4);

                ViewGroup.LayoutParams lp5 = holderShelfWallAd2.tv_wall_status.getLayoutParams();
                lp5.width = width;
                lp5.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holderShelfWallAd2.tv_wall_status.setLayoutParams(lp5);
                return holderShelfWallAd2;
        }

        //头部尾部
        switch (viewType) {
            // Header and footer holders wrap the views handed in earlier instead of inflating, so
            // each of those views backs at most one holder.
            case TYPE_HEADER:
                return new BookHolderModel.HolderShelfHeader(mHeaderView);
            case TYPE_FOOT:
                return new BookHolderModel.HolderShelfFoot(mFootView);
            case TYPE_FOOT_WALL:
                BookHolderModel.HolderShelfFootWall holderShelfFootWall = new BookHolderModel.HolderShelfFootWall(footViewWall);
                holderShelfFootWall.rl_emptyView.getLayoutParams();
                return holderShelfFootWall;
            // Any type outside the book, header and footer codes yields no holder.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (getItemViewType(pos) == TYPE_HEADER) {
            BookHolderModel.HolderShelfHeader holderShelfHeader = (BookHolderModel.HolderShelfHeader) holder;
            if (null != onHeaderSignClickListener) {
                holderShelfHeader.tv_sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Edit mode swallows header taps; the listener fires only when editStatus
                        // is anything other than 1.
                        if (editStatus == 1) {
                            return;
                        }
                        onHeaderSignClickListener.onHeaderSignClick(v);
                    }
                });
            }
            return;
        } else if (getItemViewType(pos) == TYPE_FOOT) {
            BookHolderModel.HolderShelfFoot holderShelfFoot = (BookHolderModel.HolderShelfFoot) holder;
            if (null != onFootClickListener) {
                holderShelfFoot.ll_shelf_foot_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editStatus == 1) {
                            return;
                        }
                        onFootClickListener.onFootClick();
                    }
                });
            }
            return;
        } else if (getItemViewType(pos) == TYPE_FOOT_WALL) {
            // The grid footer uses ll_empty_view as its tap target but routes to the same
            // onFootClickListener as the list footer.
            BookHolderModel.HolderShelfFootWall holderShelfFootWall = (BookHolderModel.HolderShelfFootWall) holder;
            if (null != onFootClickListener) {
                holderShelfFootWall.ll_empty_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editStatus == 1) {
                            return;
                        }
                        onFootClickListener.onFootClick();
                    }
                });
            }
            return;
        }

        // From here on the slot is a book, so the header offset is removed; e.g. with a header,
        // layout position 4 reads listBookShelfUser.get(3). The click listeners below capture this
        // bind-time value.
        final int position = getRealPosition(holder);
        if (holder instanceof BookHolderModel.HolderShelf) {//列表形式 书架
            BookHolderModel.HolderShelf holderShelf = (BookHolderModel.HolderShelf) holder;
            final BookShelf book = listBookShelfUser.get(position);


            //听
            if ("5".equals(book.getColumn_id())) {
                holderShelf.iv_play_type.setVisibility(View.VISIBLE);
            } else {
                holderShelf.iv_play_type.setVisibility(View.GONE);
            }

            //1.书名
            holderShelf.tv_shelf_book_name.setText(book.getAlbum_name());

            //未读点
            if ("0".equals(book.getIs_new())) {
                holderShelf.ivUnReadDot.setVisibility(View.VISIBLE);
            } else {
                holderShelf.ivUnReadDot.setVisibility(View.GONE);
            }

            //2.连载  1完本
            String has_chapter = book.getState();
            // A missing state, an empty string or the literal text "null" falls back to 完本, so the
            // intro line is never left blank.
            if (has_chapter == null || "".equals(has_chapter) || "null".equals(has_chapter)) {
                has_chapter = "完本";
            }
            if ("完本".equals(has_chapter)) {
                holderShelf.tv_shelf_intro.setText(has_chapter);
            } else {
                holderShelf.tv_shelf_intro.setText(book.getState());
            }

            //是否系统书籍
            if ("0".equals(book.getIs_system())) {
                // Books with is_system "0" cannot be picked for deletion: the checkbox is GONE in
                // normal mode and INVISIBLE in edit mode so the row keeps its spacing, and the
                // click handler below ignores them while editing.
                switch (editStatus) {
                    case 0://处于不编辑状态
                        holderShelf.iv_shelf_unchecked.setVisibility(View.GONE);
                        break;
                    case 1://处于编辑状态
                        holderShelf.iv_shelf_unchecked.setVisibility(View.INVISIBLE);
                }
            } else {

                String numString1 = book.getWeidu();
                int yuedu = 0;
                if (numString1 != null && !"".equals(numString1)) {
                    // Null or empty counts as 0; Integer.parseInt throws NumberFormatException if
                    // getWeidu returns non-numeric text.
                    yuedu = Integer.parseInt(numString1);
                }

                String numString = book.getAll_chapter_num();
                SharedPrefsUtil.getValue(getChapterKey(book.getAlbum_id()), 1);

                // The stored book_id is compared with each album id to label the most recently
                // read book with 最近阅读 instead of 已读.
                String book_id = SharedPrefsUtil.getValue("book_id", "");
                //3.已阅读章节数  is_system  0 system
                if (numString != null && !"".equals(numString) && !"0".equals(numString)) {
                    // Integer arithmetic on the chapter total and the weidu count: with 200
                    // chapters and weidu 150, walk is 50 and quan is 100 * 50 / 200 = 25, shown as
                    // 已读25%. A null, empty or "0" total skips this, which also keeps the division
                    // clear of zero.
                    int walk = Integer.parseInt(numString) - yuedu;
                    int quan = 100 * walk / Integer.parseInt(numString);
                    // quan rounds down to 0 whenever walk is under 1% of the total, e.g. 1 of 200;
                    // the recently read book then still shows 1%, others show the author.
                    if (quan == 0) {
                        if (book.getAlbum_id().equals(book_id)) {
                            holderShelf.tv_shelf_author.setText("最近阅读1%");
                        } else {
                            holderShelf.tv_shelf_author.setText(book.getAuthor());
                        }
                    } else {
                        if (book.getAlbum_id().equals(book_id)) {
                            holderShelf.tv_shelf_author.setText("最近阅读" + quan + "%");
                        } else {
                            holderShelf.tv_shelf_author.setText("已读" + quan + "%");
                        }
                    }
                } else {
                    holderShelf.tv_shelf_author.setText(book.getAuthor());
                }
                // Edit mode shows the checkbox with the image matching the book's isSelected flag;
                // an editStatus other than 0 or 1 leaves the checkbox as the recycled holder last
                // had it.
                switch (editStatus) {
                    case 0://处于不编辑状态
                        holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                        holderShelf.iv_shelf_unchecked.setVisibility(View.GONE);

                        break;
                    case 1://处于编辑状态
                        if (book.isSelected() == false) {
                            holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);

                        } else {
                            holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                        }
                        holderShelf.iv_shelf_unchecked.setVisibility(View.VISIBLE);
                }
            }

            // In edit mode a tap toggles isSelected on the BookShelf itself and swaps the checkbox
            // image in place without rebinding, then posts EventShelfSelected(2) on the default
            // EventBus so subscribers learn the selection changed; outside edit mode it reports
            // the bound list index.
            if (null != onItemClickListener) {//点击条目
                holderShelf.ll_item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editStatus == 1) {
                            if ("0".equals(book.getIs_system())) {
                                return;
                            }
                            if (book.isSelected() == false) {
                                book.setSelected(true);
                                holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                            } else {
                                book.setSelected(false);
                                holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                            }
                            EventBus.getDefault().post(new EventShelfSelected(2));
                            return;
                        }
                        onItemClickListener.onItemClick(position);
                    }
                });
            }


            // The delete icon is not gated by editStatus, so it fires in both modes.
            if (null != onSignalDeleteClick) {//单本删除
                holderShelf.iv_more_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSignalDeleteClick.onSignalDeleteClick(position);
                    }
                });
            }

            // Glide shows book_face while the cover loads and when the image URL fails.
            Glide.with(context).load(book.getImg()).dontAnimate().placeholder(R.drawable.book_face).error(R.drawable.book_face).into(holderShelf.iv_shelf);

        } else if (holder instanceof BookHolderModel.HolderShelfWall2) {//表格形式 书架
            // Grid cards follow the list row logic but show progress in the yuedu_pro badge, and
            // both the root and the card view carry the same selection and click behaviour.
            final BookHolderModel.HolderShelfWall2 holderShelfWall = (BookHolderModel.HolderShelfWall2) holder;
            final BookShelf book = listBookShelfUser.get(position);

            holderShelfWall.tv_wall_name.setText(book.getAlbum_name());
            //未读点
            if ("0".equals(book.getIs_new())) {
                holderShelfWall.ivUnReadDot.setVisibility(View.VISIBLE);
            } else {
                holderShelfWall.ivUnReadDot.setVisibility(View.GONE);
            }
            //is_system  0 system
            if ("0".equals(book.getIs_system())) {
                holderShelfWall.tv_wall_status.setText(book.getAuthor());
                //控制是否显示勾选
                switch (editStatus) {
                    case 0:
                        holderShelfWall.iv_shelf_unchecked.setVisibility(View.GONE);
                        break;
                    case 1:
                        holderShelfWall.iv_shelf_unchecked.setVisibility(View.INVISIBLE);
                }
            } else {

                //3.已阅读章节数
                String numString = book.getAll_chapter_num();
                String numString1 = book.getWeidu();
                int yuedu = 0;
                if (numString1 != null && !"".equals(numString1)) {
                    yuedu = Integer.parseInt(numString1);
                }
                SharedPrefsUtil.getValue(getChapterKey(book.getAlbum_id()), 1);

                String book_id = SharedPrefsUtil.getValue("book_id", "");

                // Column id "5" books get the voice icon and no progress badge; others get the
                // badge, which is hidden when there is no usable chapter total.
                if (!"5".equals(book.getColumn_id())) {
                    holderShelfWall.yuedu_pro.setVisibility(View.VISIBLE);
                    holderShelfWall.iv_voice_type.setVisibility(View.GONE);

                    if (numString != null && !"".equals(numString) && !"0".equals(numString)) {
                        int walk = Integer.parseInt(numString) - yuedu;
                        int quan = 100 * walk / Integer.parseInt(numString);
                        if (quan == 0) {
                            // When quan rounds down to 0 the badge is hidden unless this is the
                            // stored book_id, which gets the 最近阅读 style at 1%.
                            holderShelfWall.yuedu_pro.setVisibility(View.GONE);
                            if (book.getAlbum_id().equals(book_id)) {
                                holderShelfWall.yuedu_pro.setVisibility(View.VISIBLE);
                                holderShelfWall.yuedu_pro.setBackgroundResource(R.drawable.yuedu_pro_zuijin);
                                holderShelfWall.yuedu_pro.setText("最近阅读1%");
                            }
                        } else {
                            holderShelfWall.yuedu_pro.setVisibility(View.VISIBLE);

                            if (book.getAlbum_id().equals(book_id)) {
                                // The badge background tells the recently read book apart from the
                                // others.
                                holderShelfWall.yuedu_pro.setBackgroundResource(R.drawable.yuedu_pro_zuijin);
                                holderShelfWall.yuedu_pro.setText("最近阅读" + quan + "%");
                            } else {
                                holderShelfWall.yuedu_pro.setBackgroundResource(R.drawable.yuedu_pro_not_zuijin);
                                holderShelfWall.yuedu_pro.setText("已读" + quan + "%");
                            }
                        }
                    } else {
                        holderShelfWall.yuedu_pro.setVisibility(View.GONE);
                    }

                } else {
                    holderShelfWall.iv_voice_type.setVisibility(View.VISIBLE);
                    holderShelfWall.yuedu_pro.setVisibility(View.GONE);
                }

                // Same checkbox rules as the list row: hidden outside edit mode, selected or
                // unselected image inside it.
                switch (editStatus) {
                    case 0://处于不编辑状态
                        holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                        holderShelfWall.iv_shelf_unchecked.setVisibility(View.GONE);
                        break;
                    case 1://处于编辑状态
                        if (book.isSelected() == false) {
                            holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);

                        } else {
                            holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                        }
                        holderShelfWall.iv_shelf_unchecked.setVisibility(View.VISIBLE);
                }
            }

            if (null != onItemClickListener) {
                holderShelfWall.ll_item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editStatus == 1) {
                            if ("0".equals(book.getIs_system())) {
                                return;
                            }
                            if (book.isSelected() == false) {
                                book.setSelected(true);
                                holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                            } else {
                                book.setSelected(false);
                                holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                            }
                            EventBus.getDefault().post(new EventShelfSelected(2));
                            return;
                        }

                        onItemClickListener.onItemClick(position);

                    }
                });
                // card_view repeats the root's handler so taps on the cover behave like taps on
                // the rest of the card.
                holderShelfWall.card_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editStatus == 1) {
                            if ("0".equals(book.getIs_system())) {
                                return;
                            }
                            if (book.isSelected() == false) {
                                book.setSelected(true);
                                holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                            } else {
                                book.setSelected(false);
                                holderShelfWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                            }
                            EventBus.getDefault().post(new EventShelfSelected(2));
                            return;
                        }

                        onItemClickListener.onItemClick(position);

                    }
                });
            }


            if (null != onItenLongClickListener) {
                // Returning true consumes the long press, so the card's click listener is not also
                // triggered.
                holderShelfWall.card_view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItenLongClickListener.onItemLongClick(position);
                        return true;
                    }
                });
            }


            Glide.with(context).load(book.getImg()).dontAnimate().placeholder(R.drawable.book_face).error(R.drawable.book_face).into(holderShelfWall.iv_wall);

        } else if (holder instanceof BookHolderModel.HolderShelfLocal) {//列表形式 本地
            // Local (SD) books show the chapter name as subtitle, replaced by a percentage when a
            // first-chapter file is found; every local item can be toggled in edit mode since
            // there is no is_system guard here.
            BookHolderModel.HolderShelfLocal holderShelfLocal = (BookHolderModel.HolderShelfLocal) holder;
            final BookShelf item = listBookShelfUser.get(position);

            holderShelfLocal.tvRecommendTitle.setText(item.getAlbum_name());
            holderShelfLocal.tvRecommendShort.setText(item.getChapter_name());

            if (editStatus == 0) {//处于不编辑状态
                holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                holderShelfLocal.iv_shelf_unchecked.setVisibility(View.GONE);
            } else {//处于编辑状态
                if (item.isSelected() == false) {
                    holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);

                } else {
                    holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                }
                holderShelfLocal.iv_shelf_unchecked.setVisibility(View.VISIBLE);
            }
            // Progress is read only when FileUtils reports chapter 1 of the album with a length
            // above 10; getReadProgress entries 1 and 2 are used as the current chapter and the
            // chapter count.
            if (FileUtils.getChapterFile(item.getAlbum_id(), 1).length() > 10) {

                int[] arr = SettingManager.getInstance().getReadProgress(item.getAlbum_id());
                int chap = arr[1];
                int chapNum = arr[2];
                double d2 = 0;
                // A chapNum of 0 leaves the ratio at 0 instead of dividing by zero; otherwise e.g.
                // chap 3 of chapNum 8 gives 0.375.
                if (chapNum != 0) {
                    d2 = ((double) chap) / chapNum;
                }
                // The percent formatter multiplies by 100 and keeps at most two decimals, so 0.375
                // prints as 37.5% and 1/3 as 33.33%, with symbols following the default locale.
                NumberFormat nf = NumberFormat.getPercentInstance();
                nf.setMaximumFractionDigits(2);//控制保留小数点后几位
                holderShelfLocal.tvRecommendShort.setText("当前阅读进度：" + nf.format(d2));

            }
            if (null != onItemClickListener) {
                holderShelfLocal.ll_local.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editStatus == 1) {
                            if (item.isSelected() == false) {
                                item.setSelected(true);
                                holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                            } else {
                                item.setSelected(false);
                                holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                            }
                            EventBus.getDefault().post(new EventShelfSelected(2));
                            return;
                        }
                        onItemClickListener.onItemClick(position);
                    }
                });
            }

            if (null != onSignalDeleteClick) {
                holderShelfLocal.iv_more_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSignalDeleteClick.onSignalDeleteClick(position);
                    }
                });
            }
            // Local books always use the bundled text-file icon as their cover.
            Glide.with(context).load(R.drawable.ic_shelf_txt).dontAnimate().placeholder(R.drawable.ic_shelf_txt).error(R.drawable.ic_shelf_txt).into(holderShelfLocal.ivRecommendCover);
        } else if (holder instanceof BookHolderModel.HolderShelfLocalWall) {//表格形式 本地
            BookHolderModel.HolderShelfLocalWall holderShelfLocalWall = (BookHolderModel.HolderShelfLocalWall) holder;
            final BookShelf item = listBookShelfUser.get(position);

            holderShelfLocalWall.tv_local_wall_name.setText(item.getAlbum_name());
            holderShelfLocalWall.tv_local_wall_status.setText(item.getChapter_name());

            if (editStatus == 0) {//处于不编辑状态
                holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                holderShelfLocalWall.iv_shelf_unchecked.setVisibility(View.GONE);
            } else {//处于编辑状态
                if (item.isSelected() == false) {
                    holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);

                } else {
                    holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                }
                holderShelfLocalWall.iv_shelf_unchecked.setVisibility(View.VISIBLE);
            }


            // Same progress rule as the local list row, written into the status line under the
            // card.
            if (FileUtils.getChapterFile(item.getAlbum_id(), 1).length() > 10) {

                int[] arr = SettingManager.getInstance().getReadProgress(item.getAlbum_id());
                int chap = arr[1];
                int chapNum = arr[2];
                double d2 = 0;
                if (chapNum != 0) {
                    d2 = ((double) chap) / chapNum;
                }
                NumberFormat nf = NumberFormat.getPercentInstance();
                nf.setMaximumFractionDigits(2);//控制保留小数点后几位
                holderShelfLocalWall.tv_local_wall_status.setText("当前阅读进度：" + nf.format(d2));

            }


            if (null != onItemClickListener) {
                holderShelfLocalWall.ll_item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editStatus == 1) {
                            if (item.isSelected() == false) {
                                item.setSelected(true);
                                holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                            } else {
                                item.setSelected(false);
                                holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                            }
                            EventBus.getDefault().post(new EventShelfSelected(2));
                            return;
                        }
                        onItemClickListener.onItemClick(position);
                    }
                });
            }


            Glide.with(context).load(R.drawable.ic_shelf_txt).dontAnimate().placeholder(R.drawable.ic_shelf_txt).error(R.drawable.ic_shelf_txt).into(holderShelfLocalWall.iv_local_wall);
        } else if (holder instanceof BookHolderModel.HolderShelfAd) {//列表形式 广告
            // Ad entries show name, chapter name and cover, have no checkbox, and ignore taps
            // while editing.
            BookHolderModel.HolderShelfAd holderShelfAd = (BookHolderModel.HolderShelfAd) holder;
            final BookShelf book = listBookShelfUser.get(position);

            //1.书名
            holderShelfAd.tv_shelf_book_name.setText(book.getAlbum_name());
            holderShelfAd.tv_shelf_intro.setText(book.getChapter_name());

            Glide.with(context).load(book.getImg()).dontAnimate().placeholder(R.drawable.book_face).error(R.drawable.book_face).into(holderShelfAd.iv_shelf);


            if (null != onItemClickListener) {
                holderShelfAd.ll_item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editStatus == 1) {
                            return;
                        }
                        onItemClickListener.onItemClick(position);
                    }
                });
            }

        } else if (holder instanceof BookHolderModel.HolderShelfWallAd) {//表格形式 广告
            // Grid ads mirror the list ad: no selection, taps ignored in edit mode.
            BookHolderModel.HolderShelfWallAd holderShelfAd = (BookHolderModel.HolderShelfWallAd) holder;
            final BookShelf book = listBookShelfUser.get(position);

            holderShelfAd.tv_wall_name.setText(book.getAlbum_name());
            holderShelfAd.tv_wall_status.setText(book.getChapter_name());

            Glide.with(context).load(book.getImg()).dontAnimate().placeholder(R.drawable.book_face).error(R.drawable.book_face).into(holderShelfAd.iv_wall);

            if (null != onItemClickListener) {
                holderShelfAd.ll_item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editStatus == 1) {
                            return;
                        }
                        onItemClickListener.onItemClick(position);
                    }
                });
            }
        }

    }

    /**
     * Counts one extra slot for each of header and footer that is set; the footer is counted from
     * mFootView even in grid mode, where footViewWall fills the slot. E.g. 10 books with both
     * views gives 12.
     */
    @Override
    public int getItemCount() {
        //自定义item数量
        if (mHeaderView == null && mFootView == null) {
            return listBookShelfUser.size();
        } //头尾都有
        else if (mHeaderView != null && mFootView != null) {
            return listBookShelfUser.size() + 2;
        }//只有头或只有尾
        else {
            return listBookShelfUser.size() + 1;
        }
    }


    @Override
    public int getItemViewType(int position) {
        //根据position 显示 加载不同的item
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        //判断是否最后一项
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

        String is_system_type;
        if (mHeaderView != null) {


            // The header shifts the index down by one, matching getRealPosition.
            BookShelf book = listBookShelfUser.get(position - 1);
            if (!book.isFromSD()) {//不是本地
                //0 关闭书架UI(列表形式) 1开启书架UI(表格形式)
                if (model == 0) {//列表形式
                    if ("3".equals(book.getIs_system())) {
                        is_system_type = "5";//广告
                    } else {
                        is_system_type = "1";
                    }
                } else {//表格形式
                    if ("3".equals(book.getIs_system())) {//广告
                        is_system_type = "6";
                    } else {
                        is_system_type = "3";
                    }
                }
            } else {//本地
                if (model == 0) {//列表形式
                    is_system_type = "2";
                } else {//表格形式
                    is_system_type = "4";
                }
            }
        } else {
            BookShelf book = listBookShelfUser.get(position);
            if (!book.isFromSD()) {//不是本地
                //0 关闭书架UI(列表形式) 1开启书架UI(表格形式)
                if (model == 0) {//列表形式
                    if ("3".equals(book.getIs_system())) {
                        is_system_type = "5";//广告
                    } else {
                        is_system_type = "1";
                    }
                } else {//表格形式
                    if ("3".equals(book.getIs_system())) {//广告
                        is_system_type = "6";
                    } else {
                        is_system_type = "3";
                    }
                }
            } else {//本地
                if (model == 0) {//列表形式
                    is_system_type = "2";
                } else {//表格形式
                    is_system_type = "4";
                }
            }
        }
        if (is_system_type.equals("")) {
            throw new NumberFormatException();
        }
        return Integer.parseInt(is_system_type);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return (TYPE_FOOT == type || TYPE_HEADER == type) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }


    /**
     * Uses the holder's layout position, which can differ from the adapter position while changes
     * are pending; header slots return from binding before this is reached, so the subtraction
     * does not yield -1 there.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        //数据集合的实际长度
        return mHeaderView == null ? position : position - 1;
    }

    /***
     * 添加头部
     */
    public void addHeaderView(View headerView) {
        // Only stores the view; counts and types are read on demand, so the new slot appears once
        // the adapter is notified of the change.
        this.mHeaderView = headerView;
    }


    /***
     * 添加底部界面
     */
    public void addFootView(View footView) {
        // Same as the header: the footer slot appears once the adapter is notified.
        this.mFootView = footView;
    }

    /**
     * 得到头布局对象
     */
    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 得到尾部view
     */
    public View getFootView() {
        return mFootView;
    }

    public void addFootViewWall(View footView) {
        // Needed before a grid-mode footer is created; the footer slot itself is counted only when
        // addFootView was also given a view.
        this.footViewWall = footView;
    }


    public void setListBanner(List<BookBanner> listBanner) {
        this.listBanner = listBanner;
    }


    public void setOnItemClickListener(BulkAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItenLongClickListener(BulkAdapter.OnItenLongClickListener onItenLongClickListener) {
        this.onItenLongClickListener = onItenLongClickListener;
    }

    /**
     * 设置底部点击
     */
    public void setOnFootClickListener(BulkAdapter.OnFootClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }

    /**
     * 设置单本删除点击
     */
    public void setOnSignalDeleteClick(BulkAdapter.OnSignalDeleteClick onSignalDeleteClick) {
        this.onSignalDeleteClick = onSignalDeleteClick;
    }


    /*************
     * 设置HEader头点击
     *******************/
    public void setOnHeaderSignClickListener(OnHeaderSignClickListener onHeaderSignClickListener) {
        this.onHeaderSignClickListener = onHeaderSignClickListener;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(int editStatus) {
        // Only stores the flag; bound rows keep their checkbox state until rebound, while click
        // handlers see the new value at once since they read the field when tapped.
        this.editStatus = editStatus;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        // Changes the type codes and decoration offsets for later queries; holders of the other
        // layout are created only after the adapter is notified.
        this.model = model;
    }

    /**
     * Returns -1 for layout managers that are neither grid nor staggered grid, e.g.
     * LinearLayoutManager.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * Uses the adapter's model, context, driverWidth and drawable, so it is created from an
     * adapter instance and its offsets follow that adapter's mode.
     */
    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        public MyItemDecoration(Context context) {
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The view layout position includes the header slot, so position 0 is the header when
            // one is set.
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

            int spanCount = getSpanCount(parent);
            int childCount = parent.getAdapter().getItemCount();

            boolean lastRaw = isLastRaw(parent, position, spanCount, childCount);// 如果是最后一行，则不需要绘制底部
            if (model == 0) {

                // List mode adds a right gap of (spanCount - 1) * driverWidth / 4 / spanCount to
                // every item but the first; with spanCount 3 that is 2 * 240 / 4 / 3 = 40 px. With
                // a non-grid manager spanCount is -1 and the integer math gives (-2 * 240 / 4) /
                // -1 = 120 px.
                int controlledWidth = (spanCount-1) * driverWidth /4 / spanCount;

                outRect.set(0, 0, position==0?0:controlledWidth, 0);
            } else {
                int left = 0;
                int right = 0;
                // In grid mode position 0 gets only a 15 dp left inset and no bottom gap.
                if (position == 0) {
                    left = dp2px(context, 15);
                    outRect.set(left, 0, right, 0);
                }  else {
                    // The remainder picks the insets: 1 gets 15 dp left and 12 dp right, 2 gets 11
                    // dp left and 15 dp right, 0 gets 15 dp left, and any other remainder,
                    // possible only with more than three columns, gets none. With a header and
                    // three columns, positions 1, 2 and 3 fill the first row.
                    if (position % spanCount == 1) {
                        left = dp2px(context, 15);
                        right = dp2px(context, 12);
                    } else if (position % spanCount == 2) {
                        left = dp2px(context, 11);
                        right = dp2px(context, 15);
                    } else if (position % spanCount == 0) {
                        left = dp2px(context, 15);
                    }
                    // Every row but the last gets a 35 dp bottom gap, judged by isLastRaw against
                    // the adapter's full item count.
                    int bottom = dp2px(context, 35);
                    outRect.set(left, 0, right, lastRaw ? 0 : bottom);
                }
            }

        }
    }



    /**
     * 绘制横向 item 分割线
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Draws one strip under each visible child, from its left margin edge to driverWidth / 4
        // (60 px) past its right margin edge, half the divider's intrinsic height tall. Only
        // attached children are visited.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin+ driverWidth / 4;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + drawable.getIntrinsicHeight()/2 ;
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * 绘制纵向 item 分割线
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        // Draws a driverWidth / 4 (60 px) wide strip against the right edge of each visible child,
        // spanning its full height including vertical margins.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + driverWidth/4;

            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }


    /**
     * 判断是否是最后一列
     */
    private boolean isLastColum(RecyclerView parent, int pos, int spanCount,
                                int childCount) {
        // For grids and vertical staggered grids the column is last when pos + 1 is a multiple of
        // spanCount, e.g. pos 2, 5 and 8 with three columns. For horizontal staggered grids the
        // count is rounded down to a multiple of spanCount and positions at or past it count as
        // last: 10 items with 3 spans rounds to 9, so only pos 9.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
            {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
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

    /**
     * 判断是否是最后一行
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The final group of up to spanCount positions forms the last row. For example, 10
            // items with 3 columns gives 9, so only position 9 qualifies.
            childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
            if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids decide by orientation: vertical counts rows rounded up, horizontal
            // treats every pos + 1 that is a multiple of spanCount as a last row, e.g. pos 2 and 5
            // with 3 spans.
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // 总行数
                int rows = childCount / spanCount;
                // Rows round up: 10 items over 3 columns make 4 rows, and pos 9 gives 9 / 3 + 1 =
                // 4, the last.
                if (childCount % spanCount != 0) {
                    rows = rows + 1;
                }
                // 如果是最后一行，则不需要绘制底部
                if (pos / spanCount + 1 == rows)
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
        // Other layout managers, such as a linear one, never report a last row, so every item
        // keeps its bottom gap.
        return false;
    }

    /**
     * Builds the SharedPrefsUtil key as the book id followed by "-chapter"; e.g. "42" gives
     * "42-chapter".
     */
    private String getChapterKey(String bookId) {
        return bookId + "-chapter";
    }

    /**
     * Adds 0.5 before truncating so positive values round to the nearest pixel: 15 dp at density
     * 1.5 is 22.5 + 0.5 = 23 px.
     */
    public int dp2px(Context c, float dpValue) {
        float scale = c.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
