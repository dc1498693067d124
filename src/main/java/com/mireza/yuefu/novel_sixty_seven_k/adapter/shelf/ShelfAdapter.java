/*
 * Binds a shelf of BookShelf entries into a RecyclerView that shows them either as list rows
 * (model 0) or as a cover grid (any other model), with an optional header row and an optional
 * footer row. getItemViewType maps each entry to a numeric type from its isFromSD flag, its
 * is_system value and the current model. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder fills it and routes clicks to the listener interfaces. The editStatus and model
 * fields are read by all of these and by the inner MyItemDecoration, which sets item gaps and
 * draws dividers with the theme's list divider.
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
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel.HolderShelf;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel.HolderShelfAd;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel.HolderShelfFoot;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel.HolderShelfFootWall;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel.HolderShelfHeader;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel.HolderShelfLocal;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel.HolderShelfLocalWall;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel.HolderShelfWall2;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel.HolderShelfWallAd;
import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookBanner;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideRoundTransform;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.SettingManager;

import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter positions and list indexes differ by one whenever a header view is set. A footer, if
 * set, always sits just after the last book. Every place that turns a position into a list index
 * has to apply the same shift, or rows bind the wrong book.
 */
public class ShelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag for the debug logs written by MyItemDecoration.getItemOffsets.
     */
    private String TAG = "ShelfAdapter";
    Context context;
    List<BookShelf> listBookShelfUser;
    List<BookBanner> listBanner;
    LayoutInflater inflater;

    Drawable drawable;

    private View mHeaderView;
    private View mFootView;
    View footViewWall;

    public static final int TYPE_HEADER = 100;//顶部签到
    public static final int TYPE_FOOT = 101;//底部提示语
    public static final int TYPE_FOOT_WALL = 102;//底部为空

    boolean isStartViewFlower = false;

    /**
     * Click listeners read this field when the click happens, not when the row is bound, so a
     * change here takes effect for those guards on rows that are already showing.
     */
    int editStatus = 0;// 0:正常，1：编辑状态
    /**
     * Read from SettingManager in the constructor. It decides the row types that getItemViewType
     * returns, which footer type is used, and the offset rules in MyItemDecoration.
     */
    int model;// 0:列表，1：照片墙
    //装饰者要用到属性
    int driverWidth = 240;
    /**
     * Resolved once in the constructor against the context's theme to get the list-divider
     * drawable that MyItemDecoration draws.
     */
    private int[] attrs = {
            android.R.attr.listDivider
    };

    /**
     * Computed once in the constructor and applied only to local-book cover holders in
     * onCreateViewHolder.
     */
    int width;//照片墙View的宽度
    int height;//照片墙View的高度

    /**
     * Each listener is optional. When one is null, onBindViewHolder attaches no click handler for
     * it, so set these before rows are bound.
     */
    OnItemClickListener onItemClickListener;
    OnItenLongClickListener onItenLongClickListener;
    OnFootClickListener onFootClickListener;
    OnSignalDeleteClick onSignalDeleteClick;
    OnHeaderSignClickListener onHeaderSignClickListener;

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list appear on the
     * next bind or count. The display model is loaded here, so a different model later needs
     * setModel plus a rebind.
     */
    public ShelfAdapter(Context context, List<BookShelf> beans) {
        this.listBookShelfUser = beans;
        this.context = context;
        inflater = LayoutInflater.from(context);
        model = SettingManager.getInstance().getShelfModel();

        // The TypedArray must be recycled after reading. The drawable is kept in the adapter for
        // the decoration's whole lifetime.
        TypedArray a = context.obtainStyledAttributes(attrs);
        drawable = a.getDrawable(0);
        a.recycle();

        // Worked example on a 1080-pixel-wide screen: (1080 - 240) / 3 = 280 pixels wide, and 280
        // * 7 / 5 = 392 pixels high, a 5:7 cover ratio across three columns.
        width = (ScreenUtils.getScreenWidth() - driverWidth) / 3;
        height = width * 7 / 5;
    }

    /**
     * Types 1 to 6 come from getItemViewType for book rows, and the TYPE_ constants cover the
     * header and footers. Any other value falls through the switch and returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1://列表正常书籍
                View viewModel = inflater.inflate(R.layout.item_shelf, parent, false);
                return new HolderShelf(viewModel);
            case 2://列表本地书籍
                View viewModelSD = inflater.inflate(R.layout.item_local, parent, false);
                return new HolderShelfLocal(viewModelSD);
            case 3://正常封面模式
                View viewWall = inflater.inflate(R.layout.item_shelf_wall, parent, false);
                return new HolderShelfWall2(viewWall);
            case 4://本地封面模式
                View viewWallLocal2 = inflater.inflate(R.layout.item_local_wall, parent, false);
                // Only the local-book cover holder is resized at creation. Its cover gets the
                // computed width and height, and the name and status labels get the same width so
                // their text wraps under the cover.
                HolderShelfLocalWall localWall = new HolderShelfLocalWall(viewWallLocal2);

                ViewGroup.LayoutParams layoutParams = localWall.iv_local_wall.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                localWall.iv_local_wall.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParamsName = localWall.tv_local_wall_name.getLayoutParams();
                layoutParamsName.width = width;
                layoutParamsName.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                localWall.tv_local_wall_name.setLayoutParams(layoutParamsName);

                ViewGroup.LayoutParams layoutParamsStatus = localWall.tv_local_wall_status.getLayoutParams();
                layoutParamsStatus.width = width;
                layoutParamsStatus.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                localWall.tv_local_wall_status.setLayoutParams(layoutParamsStatus);
                return localWall;
            case 5://广告列表模式
                View viewShelfAd = inflater.inflate(R.layout.item_shelf_ad, parent, false);
                return new HolderShelfAd(viewShelfAd);
            case 6://广告封面模式
                View viewShelfWallAd = inflater.inflate(R.layout.item_shelf_wall_ad, parent, false);
                return new HolderShelfWallAd(viewShelfWallAd);
            // The header and footer holders wrap the single views passed in through addHeaderView,
            // addFootView and addFootViewWall instead of inflating new ones. Those views must be
            // set before a position of that type can be laid out.
            case TYPE_HEADER:
                return new HolderShelfHeader(mHeaderView);
            case TYPE_FOOT:
                return new HolderShelfFoot(mFootView);
            case TYPE_FOOT_WALL:
                return new HolderShelfFootWall(footViewWall);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {

        if (getItemViewType(p) == TYPE_HEADER) {
            final HolderShelfHeader bookHolder = (HolderShelfHeader) holder;
            if (onHeaderSignClickListener != null) {
                bookHolder.tv_sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While in edit mode a tap on the sign-in control is ignored, so the shelf
                        // can't navigate away during editing.
                        if (editStatus == 1) {//编辑状态
                            return;
                        }
                        onHeaderSignClickListener.onHeaderSignClick(v);
                    }
                });
            }

        } else if (getItemViewType(p) == TYPE_FOOT) {
            HolderShelfFoot foot = (HolderShelfFoot) holder;
            if (onFootClickListener != null) {
                foot.ll_shelf_foot_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editStatus == 1) {//编辑状态
                            return;
                        }
                        onFootClickListener.onFootClick();
                    }
                });
            }
        } else if (getItemViewType(p) == TYPE_FOOT_WALL) {
            HolderShelfFootWall footWall = (HolderShelfFootWall) holder;
            if (onFootClickListener != null) {
                footWall.ll_empty_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editStatus == 1) {//编辑状态
                            return;
                        }
                        onFootClickListener.onFootClick();
                    }
                });
            }
        } else {
            // Computed from the holder's layout position at bind time. The click handlers capture
            // this final value, so a click reports the list index the row had when it was last
            // bound.
            final int pos = getRealPosition(holder);

            if (holder instanceof HolderShelf) {
                final HolderShelf holderShelf = (HolderShelf) holder;
                final BookShelf book = listBookShelfUser.get(pos);

                holderShelf.tv_shelf_book_name.setText(book.getAlbum_name());
                String chapterName = book.getChapter_name();
                // An empty or null chapter name clears the label. Clearing matters because holders
                // are reused and would otherwise keep the previous book's text.
                if (chapterName != null && chapterName.length() > 0) {
                    holderShelf.tv_shelf_lastest_chapter.setText("最新:" + chapterName);
                } else {
                    holderShelf.tv_shelf_lastest_chapter.setText("");
                }

                String isNewVersionStatus = book.getIs_new();
                // An is_new value of "0" shows the unread dot. Any other value, including null,
                // hides it.
                if ("0".equals(isNewVersionStatus)) {
                    holderShelf.ivUnReadDot.setVisibility(View.VISIBLE);
                } else {
                    holderShelf.ivUnReadDot.setVisibility(View.GONE);
                }

                String book_status = book.getState();
                // A null, empty or literal "null" state is shown as "完本". Any other state is shown
                // as is, so both branches below end up showing book_status.
                if (book_status == null || "".equals(book_status) || "null".equals(book_status)) {
                    book_status = "完本";
                }

                if ("完本".equals(book_status)) {
                    holderShelf.tv_shelf_intro.setText(book_status);
                } else {
                    holderShelf.tv_shelf_intro.setText(book.getState());
                }

                // Entries whose is_system is "0" show the author and, in edit mode, keep the check
                // icon's space but hide it, because they can't be selected for deletion.
                if ("0".equals(book.getIs_system())) {//正常小说
                    holderShelf.tv_shelf_author.setText(book.getAuthor());
                    holderShelf.tv_shelf_author.setTextColor(Color.parseColor("#999999"));
                    if (editStatus == 0) {//正常状态
                        holderShelf.iv_shelf_unchecked.setVisibility(View.GONE);
                    } else if (editStatus == 1) {//编辑状态
                        holderShelf.iv_shelf_unchecked.setVisibility(View.INVISIBLE);
                    }

                } else {//系统小说
                    //获取未读章节
                    String weChapter = book.getWeidu();
                    int haveReadChapters = 0;//未读章节数
                    if (weChapter != null && !"".equals(weChapter)) {
                        // Integer.parseInt throws on non-numeric text, so a malformed weidu value
                        // from the entry stops the bind.
                        haveReadChapters = Integer.parseInt(weChapter);
                    }
                    String all_chapter_num = book.getAll_chapter_num();//总章节数
                    SharedPrefsUtil.getValue(getChapterKey(book.getAlbum_id()), 1);
                    String bookId = SharedPrefsUtil.getValue("book_id", "");

                    // The zero check on the total chapter count keeps the division below from
                    // dividing by zero. A missing or zero total falls back to showing the author.
                    if (all_chapter_num != null && !"".equals(all_chapter_num) && Integer.parseInt(all_chapter_num) != 0) {
                        // The arithmetic is done in int before it becomes a float, so the
                        // percentage is truncated. Example: total 200 and weidu 50 give (200 - 50)
                        // * 100 / 200 = 75, shown as "已读75%".
                        float progress = (Integer.parseInt(all_chapter_num) - haveReadChapters) * 100 / Integer.parseInt(all_chapter_num);
                        int inprogress = (int) progress;
                        // A result of 0 happens when weidu is at least the total, for example 200
                        // of 200. The book whose id matches the stored "book_id" then shows
                        // "最近阅读1%" instead of 0%, and other books show their author.
                        if (inprogress == 0) {
                            if (book.getAlbum_id().equals(bookId)) {
                                holderShelf.tv_shelf_author.setText("最近阅读" + 1 + "%");
                                holderShelf.tv_shelf_author.setTextColor(Color.parseColor("#ff21ce83"));
                            } else {
                                holderShelf.tv_shelf_author.setText(book.getAuthor());
                                holderShelf.tv_shelf_author.setTextColor(Color.parseColor("#999999"));
                            }

                        } else {
                            if (book.getAlbum_id().equals(bookId)) {
                                holderShelf.tv_shelf_author.setText("最近阅读" + inprogress + "%");
                                holderShelf.tv_shelf_author.setTextColor(Color.parseColor("#ff21ce83"));
                            } else {
                                holderShelf.tv_shelf_author.setText("已读" + inprogress + "%");
                                holderShelf.tv_shelf_author.setTextColor(Color.parseColor("#999999"));
                            }
                        }
                    } else {
                        holderShelf.tv_shelf_author.setText(book.getAuthor());
                        holderShelf.tv_shelf_author.setTextColor(Color.parseColor("#999999"));
                    }

                    // In normal mode the icon is reset to the unselected image and hidden, so a
                    // holder reused from an edit-mode bind doesn't show a stale tick.
                    if (editStatus == 0) {//正常状态
                        holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                        holderShelf.iv_shelf_unchecked.setVisibility(View.GONE);
                    } else if (editStatus == 1) {//编辑状态
                        if (book.isSelected()) {
                            holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                        } else {
                            holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                        }
                        holderShelf.iv_shelf_unchecked.setVisibility(View.VISIBLE);

                    }
                }

                if (onItemClickListener != null) {
                    holderShelf.ll_item_root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In edit mode a tap toggles selection instead of opening the book.
                            // Entries with is_system "0" do nothing because they can't be
                            // selected.
                            if (editStatus == 1) {//编辑状态

                                if ("0".equals(book.getIs_system())) {//正常小说
                                    return;
                                } else {//系统小说
                                    if (book.isSelected()) {
                                        book.setSelected(false);
                                        holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                                    } else {
                                        book.setSelected(true);
                                        holderShelf.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                                    }
                                    // Posted after every toggle so that subscribers can recount
                                    // the selected books.
                                    EventBus.getDefault().post(new EventShelfSelected(2));//刷新"选中个数"
                                    return;
                                }


                            }
                            onItemClickListener.onItemClick(pos);
                        }
                    });
                }

                // The more/edit button reports the captured list index whatever the edit state is.
                if (onSignalDeleteClick != null) {
                    holderShelf.iv_more_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onSignalDeleteClick.onSignalDeleteClick(pos);
                        }
                    });
                }

                // Glide loads the cover with the local book_face drawable as both placeholder and
                // error image, and rounds it with GlideRoundTransform. Only list rows use the
                // rounding.
                Glide.with(context)
                        .load(book.getImg())
                        .dontAnimate()
                        .placeholder(R.drawable.book_face)
                        .error(R.drawable.book_face)
                        .transform(new GlideRoundTransform(context))
                        .into(holderShelf.iv_shelf);

            } else if (holder instanceof HolderShelfWall2) {
                final HolderShelfWall2 wall = (HolderShelfWall2) holder;
                final BookShelf shelf = listBookShelfUser.get(pos);

                wall.tv_wall_name.setText(shelf.getAlbum_name());

                String isNewVersionStatus = shelf.getIs_new();
                if ("0".equals(isNewVersionStatus)) {
                    wall.ivUnReadDot.setVisibility(View.VISIBLE);
                } else {
                    wall.ivUnReadDot.setVisibility(View.GONE);
                }

                // The cover-grid row follows the same rules as the list row, but progress goes
                // into the yuedu_pro badge instead of the author line, and the badge is hidden for
                // entries with is_system "0".
                if ("0".equals(shelf.getIs_system())) {//正常小说
                    wall.tv_wall_status.setText(shelf.getAuthor());
                    wall.yuedu_pro.setVisibility(View.GONE);
                    if (editStatus == 0) {//正常状态
                        wall.iv_shelf_unchecked.setVisibility(View.GONE);
                    } else if (editStatus == 1) {//编辑状态
                        wall.iv_shelf_unchecked.setVisibility(View.INVISIBLE);
                    }

                } else {//系统小说
                    //获取未读章节
                    String weChapter = shelf.getWeidu();
                    int haveReadChapters = 0;//未读章节数
                    if (weChapter != null && !"".equals(weChapter)) {
                        haveReadChapters = Integer.parseInt(weChapter);
                    }
                    String all_chapter_num = shelf.getAll_chapter_num();//总章节数
                    SharedPrefsUtil.getValue(getChapterKey(shelf.getAlbum_id()), 1);
                    String bookId = SharedPrefsUtil.getValue("book_id", "");

                    if (all_chapter_num != null && !"".equals(all_chapter_num) && Integer.parseInt(all_chapter_num) != 0) {
                        // Uses the same truncating integer percentage as the list row. For
                        // example, total 120 and weidu 90 give (120 - 90) * 100 / 120 = 25.
                        float progress = (Integer.parseInt(all_chapter_num) - haveReadChapters) * 100 / Integer.parseInt(all_chapter_num);
                        int inprogress = (int) progress;
                        // At 0% the badge is hidden unless this is the book stored under
                        // "book_id". That book shows "最近阅读1%" on the recent-read background.
                        if (inprogress == 0) {
                            wall.yuedu_pro.setVisibility(View.GONE);
                            if (shelf.getAlbum_id().equals(bookId)) {
                                wall.yuedu_pro.setVisibility(View.VISIBLE);
                                wall.yuedu_pro.setBackgroundResource(R.drawable.yuedu_pro_zuijin);
                                wall.yuedu_pro.setText("最近阅读" + 1 + "%");
                            }

                        } else {
                            wall.yuedu_pro.setVisibility(View.VISIBLE);

                            if (shelf.getAlbum_id().equals(bookId)) {
                                wall.yuedu_pro.setBackgroundResource(R.drawable.yuedu_pro_zuijin);

                                wall.yuedu_pro.setText("最近阅读" + inprogress + "%");
                            } else {
                                wall.yuedu_pro.setBackgroundResource(R.drawable.yuedu_pro_not_zuijin);
                                wall.yuedu_pro.setText("已读" + inprogress + "%");
                            }
                        }
                    } else {
                        wall.yuedu_pro.setVisibility(View.GONE);
                    }


                    if (editStatus == 0) {//正常状态
                        wall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                        wall.iv_shelf_unchecked.setVisibility(View.GONE);
                    } else if (editStatus == 1) {//编辑状态
                        if (shelf.isSelected()) {
                            wall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                        } else {
                            wall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                        }
                        wall.iv_shelf_unchecked.setVisibility(View.VISIBLE);

                    }
                }

                // Unlike the list row, this handler doesn't check editStatus, so a tap on a grid
                // cover always reaches onItemClick.
                if (onItemClickListener != null) {
                    wall.card_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick(pos);
                        }
                    });
                }

                // Returning true consumes the long press, so no ordinary click also fires after
                // it.
                if (onItenLongClickListener != null) {
                    wall.card_view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            onItenLongClickListener.onItemLongClick(pos);
                            return true;
                        }
                    });
                }

                Glide.with(context)
                        .load(shelf.getImg())
                        .dontAnimate()
                        .error(R.drawable.book_face)
                        .placeholder(R.drawable.book_face)
                        .into(wall.iv_wall);

            } else if (holder instanceof HolderShelfLocal) {
                final HolderShelfLocal holderShelfLocal = (HolderShelfLocal) holder;
                final BookShelf item = listBookShelfUser.get(pos);
                holderShelfLocal.tvRecommendTitle.setText(item.getAlbum_name());
                holderShelfLocal.tvRecommendShort.setText(item.getChapter_name());

                if (editStatus == 0) {//正常状态
                    holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                    holderShelfLocal.iv_shelf_unchecked.setVisibility(View.GONE);
                } else {//编辑状态
                    if (item.isSelected()) {
                        holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                    } else {
                        holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                    }
                    holderShelfLocal.iv_shelf_unchecked.setVisibility(View.VISIBLE);

                }

                // Progress is shown only when chapter 1's file for this album id reports a length
                // above 10. Otherwise the label keeps the chapter name set above.
                if (FileUtils.getChapterFile(item.getAlbum_id(), 1).length() > 10) {

                    // 阅读进度
                    int[] position = SettingManager.getInstance().getReadProgress(item.getAlbum_id());
                    double progress_pro = 0;
                    if (position[2] != 0) {
                        // getReadProgress returns an array whose element 1 is divided by element
                        // 2. With values 3 and 12 the ratio is 0.25. A zero divisor leaves the
                        // ratio at 0 instead of dividing by zero.
                        progress_pro = (double) position[1] / (double) position[2];
                    }
                    // The percent formatter multiplies by 100 and follows the device locale, so
                    // 0.25 typically becomes "25%" and 1/3 becomes "33.33%" with at most two
                    // decimals.
                    NumberFormat percentFormat = NumberFormat.getPercentInstance();//获取格式化对象
                    percentFormat.setMaximumFractionDigits(2);//设置百分数精确度2即保留两位小数
                    String presentRead = percentFormat.format(progress_pro);
                    holderShelfLocal.tvRecommendShort.setText("当前阅读进度："+presentRead);
                }
                if (onItemClickListener != null) {
                    holderShelfLocal.ll_local.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Local books can be selected in edit mode whatever their is_system
                            // value, and each toggle posts the same recount event as system
                            // novels.
                            if (editStatus == 1) {//编辑状态
                                if (item.isSelected()) {
                                    item.setSelected(false);
                                    holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                                } else {
                                    item.setSelected(true);
                                    holderShelfLocal.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                                }
                                EventBus.getDefault().post(new EventShelfSelected(2));//刷新"选中个数"
                                return;
                            }
                            onItemClickListener.onItemClick(pos);
                        }
                    });
                }

                if (onSignalDeleteClick != null) {
                    holderShelfLocal.iv_more_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onSignalDeleteClick.onSignalDeleteClick(pos);
                        }
                    });
                }

                // Local books always show the bundled ic_shelf_txt icon instead of a cover from
                // the network.
                Glide.with(context)
                        .load(R.drawable.ic_shelf_txt)
                        .dontAnimate()
                        .placeholder(R.drawable.ic_shelf_txt)
                        .error(R.drawable.ic_shelf_txt)
                        .into(holderShelfLocal.ivRecommendCover);
            } else if (holder instanceof HolderShelfLocalWall) {

                // Same rules as the local list row, with the computed sizes already applied to
                // this holder in onCreateViewHolder.
                final HolderShelfLocalWall holderShelfLocalWall = (HolderShelfLocalWall) holder;
                final BookShelf item = listBookShelfUser.get(pos);
                holderShelfLocalWall.tv_local_wall_name.setText(item.getAlbum_name());
                holderShelfLocalWall.tv_local_wall_status.setText(item.getChapter_name());
                if (editStatus == 0) {//正常状态
                    holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                    holderShelfLocalWall.iv_shelf_unchecked.setVisibility(View.GONE);
                } else {//编辑状态
                    if (item.isSelected()) {
                        holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                    } else {
                        holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                    }
                    holderShelfLocalWall.iv_shelf_unchecked.setVisibility(View.VISIBLE);

                }

                if (FileUtils.getChapterFile(item.getAlbum_id(), 1).length() > 10) {

                    // 阅读进度
                    int[] position = SettingManager.getInstance().getReadProgress(item.getAlbum_id());
                    double progress_pro = 0;
                    if (position[2] != 0) {
                        progress_pro = (double) position[1] / (double) position[2];
                    }
                    NumberFormat percentFormat = NumberFormat.getPercentInstance();//获取格式化对象
                    percentFormat.setMaximumFractionDigits(2);//设置百分数精确度2即保留两位小数
                    String presentRead = percentFormat.format(progress_pro);
                    holderShelfLocalWall.tv_local_wall_status.setText("当前阅读进度："+presentRead);
                }
                if (onItemClickListener != null) {
                    holderShelfLocalWall.ll_item_root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (editStatus == 1) {//编辑状态
                                if (item.isSelected()) {
                                    item.setSelected(false);
                                    holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_two);
                                } else {
                                    item.setSelected(true);
                                    holderShelfLocalWall.iv_shelf_unchecked.setImageResource(R.drawable.delete_bg_selected);
                                }
                                EventBus.getDefault().post(new EventShelfSelected(2));//刷新"选中个数"
                                return;
                            }
                            onItemClickListener.onItemClick(pos);
                        }
                    });
                }

                Glide.with(context)
                        .load(R.drawable.ic_shelf_txt)
                        .dontAnimate()
                        .placeholder(R.drawable.ic_shelf_txt)
                        .error(R.drawable.ic_shelf_txt)
                        .into(holderShelfLocalWall.iv_local_wall);
            } else if (holder instanceof HolderShelfAd) {
                // Entries whose is_system is "3" are bound here in list mode. They show name,
                // chapter text and cover, with no progress and no selection state.
                HolderShelfAd ad = (HolderShelfAd) holder;
                final BookShelf shelf = listBookShelfUser.get(pos);

                ad.tv_shelf_book_name.setText(shelf.getAlbum_name());
                ad.tv_shelf_intro.setText(shelf.getChapter_name());

                Glide.with(context)
                        .load(shelf.getImg())
                        .dontAnimate()
                        .placeholder(R.drawable.book_face)
                        .error(R.drawable.book_face)
                        .into(ad.iv_shelf);

                if (onItemClickListener != null) {
                    ad.ll_item_root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Ad rows ignore taps in edit mode but can't be selected.
                            if (editStatus == 1) {//编辑状态
                                return;
                            }
                            onItemClickListener.onItemClick(pos);
                        }
                    });
                }
            } else if (holder instanceof HolderShelfWallAd) {
                HolderShelfWallAd ad = (HolderShelfWallAd) holder;
                final BookShelf shelf = listBookShelfUser.get(pos);

                ad.tv_wall_name.setText(shelf.getAlbum_name());
                ad.tv_wall_status.setText(shelf.getChapter_name());

                Glide.with(context)
                        .load(shelf.getImg())
                        .dontAnimate()
                        .placeholder(R.drawable.book_face)
                        .error(R.drawable.book_face)
                        .into(ad.iv_wall);

                if (onItemClickListener != null) {
                    ad.ll_item_root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (editStatus == 1) {//编辑状态
                                return;
                            }
                            onItemClickListener.onItemClick(pos);
                        }
                    });
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Each of the header and footer adds one position. For example, 5 books with both set give
        // 7 positions: header at 0, books at 1 to 5, footer at 6.
        if (mHeaderView == null && mFootView == null) {
            return listBookShelfUser.size();
        } else if (mHeaderView == null && mFootView != null || mHeaderView != null && mFootView == null) {
            return listBookShelfUser.size() + 1;
        } else {
            return listBookShelfUser.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header, when set, always takes position 0.
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        // The footer type depends on model: TYPE_FOOT for the list and TYPE_FOOT_WALL for the
        // cover grid. The grid case is created from footViewWall, so that view must also be
        // supplied when the grid is used with a footer.
        if (mFootView != null) {
            // Without a header the footer sits at index size. With 5 books it is position 5.
            if (mHeaderView == null && position == listBookShelfUser.size()) {//最后一个
                if (model == 0) {
                    return TYPE_FOOT;
                } else {
                    return TYPE_FOOT_WALL;
                }
            }
            // With a header the footer sits one further on. With 5 books it is position 6.
            if (position == listBookShelfUser.size() + 1) {//最后一个
                if (model == 0) {
                    return TYPE_FOOT;
                } else {
                    return TYPE_FOOT_WALL;
                }
            }
        }
        // Starts as type 5, the list-mode ad row. Only list-mode entries whose is_system is "3"
        // keep this value.
        String typeStr = "5";
        if (mHeaderView != null) {
            // The header occupies position 0, so book positions are shifted down by one to reach
            // the list index.
            BookShelf bookShelf = listBookShelfUser.get(position - 1);
            if (!bookShelf.isFromSD()) {//非本地书籍
                if (model == 0) {
                    if (!"3".equals(bookShelf.getIs_system())) {
                        typeStr = "1";
                    }
                } else {
                    // In grid mode is_system "3" gives type 6 (ad cover) and anything else gives
                    // type 3 (normal cover).
                    if ("3".equals(bookShelf.getIs_system())) {//广告类型
                        typeStr = "6";
                    } else {
                        typeStr = "3";
                    }
                }
            } else {//本地书籍
                // Local books ignore is_system and get type 2 in the list and type 4 in the grid.
                if (model == 0) {
                    typeStr = "2";
                } else {
                    typeStr = "4";
                }
            }
        } else {
            BookShelf bookShelf = listBookShelfUser.get(position);
            if (!bookShelf.isFromSD()) {//非本地书籍
                if (model == 0) {
                    if (!"3".equals(bookShelf.getIs_system())) {
                        typeStr = "1";
                    }
                } else {
                    if ("3".equals(bookShelf.getIs_system())) {//广告类型
                        typeStr = "6";
                    } else {
                        typeStr = "3";
                    }
                }
            } else {//本地书籍
                if (model == 0) {
                    typeStr = "2";
                } else {
                    typeStr = "4";
                }
            }
        }

        if (typeStr.equals("")) {
            throw new NumberFormatException();
        }
        // The type was built as a string, so it is parsed back to the int that RecyclerView uses
        // to pick and recycle holders.
        return Integer.parseInt(typeStr);

    }

    //让类别为TYPE_FOOT或者TYPE_HEADER的item占领一行
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only a GridLayoutManager gets a span lookup. Other layout managers use their own sizing.
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager g = (GridLayoutManager) manager;
            g.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // The header and the list footer span the full row. Every other type,
                    // including TYPE_FOOT_WALL, takes one cell.
                    return TYPE_FOOT == type || TYPE_HEADER == type ? g.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Uses the layout position, which can differ from the adapter position while changes are
     * pending. The header shift matches getItemViewType.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    /**
     * Only stores the view. Item count and positions change at once, so call this before the
     * adapter is attached or notify the RecyclerView afterwards.
     */
    public void addHeaderView(View view) {
        mHeaderView = view;
    }

    public void addFootView(View footView) {
        mFootView = footView;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getFootView() {
        return mFootView;
    }

    /**
     * The view used for the TYPE_FOOT_WALL holder. Its position still depends on mFootView being
     * set.
     */
    public void addFootViewWall(View view) {
        footViewWall = view;
    }

    /**
     * Stored only. No code in this adapter reads the banner list.
     */
    public void setListBanner(List<BookBanner> listBanner) {
        this.listBanner = listBanner;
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
     * Only stores the flag (0 normal, 1 edit). Check icons and their visibility change only when
     * rows are rebound, so call a notify method after changing it.
     */
    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public int getModel() {
        return model;
    }

    /**
     * Changes the row types and footer type used from now on. Visible rows keep their old layout
     * until the data set is refreshed.
     */
    public void setModel(int model) {
        this.model = model;
    }

    //读取保存的阅读位置（结果未使用）
    private void getYueDuPro(String bookId) {
        SharedPrefsUtil.getValue(getChapterKey(bookId), 1);
        SharedPrefsUtil.getValue(getStartPosKey(bookId), 0);
        SharedPrefsUtil.getValue(getEndPosKey(bookId), 0);
    }

    /**
     * The key is the album id plus a suffix. For example, id "42" gives "42-chapter".
     */
    private String getChapterKey(String bookId) {
        return bookId + "-chapter";
    }

    private String getStartPosKey(String bookId) {
        return bookId + "-startPos";
    }

    private String getEndPosKey(String bookId) {
        return bookId + "-endPos";
    }

    /**
     * Receives the list index captured at bind time, already corrected for the header.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Called only from cover-grid rows, with the list index.
     */
    public interface OnItenLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Called from the more/edit button on list and local list rows, with the list index.
     */
    public interface OnSignalDeleteClick {
        void onSignalDeleteClick(int position);
    }

    /**
     * Shared by both footer types. Its callback is skipped while in edit mode.
     */
    public interface OnFootClickListener {
        void onFootClick();
    }

    /**
     * Receives the tapped sign-in view from the header row.
     */
    public interface OnHeaderSignClickListener {
        void onHeaderSignClick(View v);
    }

    //分割线
    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * The argument is not stored. Offsets and sizes come from the enclosing adapter's context,
         * model, driverWidth and divider drawable.
         */
        public MyItemDecoration(Context context) {
        }

        /**
         * Horizontal dividers are drawn under each attached child, then vertical strips to its
         * right, behind the item views.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        }

        /**
         * Offsets depend on the layout position, so header and footer positions are counted in the
         * same index space as books. The cover-grid rules assume a header at position 0.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //得到当前的itemView在RecyclerView中的位置
            int layoutPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            //当前RecyclerView的列数
            int spanCount = getSpanCount(parent);
            // Uses the adapter count, which includes header and footer, so the last-row test
            // counts them too.
            int childCount = parent.getAdapter().getItemCount();

            //是否是最后一行
            boolean isLastRaw = isLastRaw(parent, layoutPosition, spanCount, childCount);
            Log.d(TAG, layoutPosition + "  " + spanCount + "  " + childCount + "  " + isLastRaw);

            //列表模式：除第一项外右侧留出均分的分割线宽度
            if (model == 0) {
                // Worked example with 3 spans: (3 - 1) * 240 / 4 / 3 = 40 pixels of right gap per
                // item. In list mode there is normally one span, which gives 0.
                int mediumWidth = (spanCount - 1) * driverWidth / 4 / spanCount;
                outRect.set(0, 0, layoutPosition == 0 ? 0 : mediumWidth, 0);
            } else {
                //偏移量写死，最多支持三列的排布
                if (layoutPosition == 0) {
                    // Position 0 gets only a 15 dp left inset and no bottom gap.
                    outRect.set(dp2px(context, 15), 0, 0, 0);
                } else {
                    int left = 0;
                    int right = 0;
                    int top = 0;
                    // Each grid cell gets a 35 dp bottom gap unless it falls in the last row.
                    int bottom = dp2px(context, 35);
                    //最后一行不留底部间距
                    if (isLastRaw) {
                        bottom = 0;
                    }
                    // With 3 spans and a header at 0, positions 1, 4, 7 take the first-column
                    // insets (15 dp left, 12 dp right), positions 2, 5, 8 take the middle insets
                    // (11 dp left, 15 dp right), and positions 3, 6, 9 take 15 dp on the left
                    // only.
                    if (layoutPosition % spanCount == 1) {//第一个位置
                        left = dp2px(context, 15);
                        right = dp2px(context, 12);
                    } else if (layoutPosition % spanCount == 2) {//中间位置
                        left = dp2px(context, 11);
                        right = dp2px(context, 15);
                    } else if (layoutPosition % spanCount == 0) {//最后位置
                        left = dp2px(context, 15);
                    }

                    Log.d(TAG, left + "   " + top + "   " + right + "   " + bottom);

                    outRect.set(left, top, right, bottom);
                }

            }

        }

        /**
         * Rounds to the nearest pixel. For example, 15 dp at density 3.0 gives 15 * 3 + 0.5 =
         * 45.5, cast to 45.
         */
        public int dp2px(Context context, float dpVal) {
            return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        //获取每行显示的个数
        private int getSpanCount(RecyclerView parent) {
            // 列数
            int spanCount = -1;
            // Returns -1 when the layout manager is neither a GridLayoutManager nor a
            // StaggeredGridLayoutManager.
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }

            return spanCount;
        }

        //是否是最后一列
        //原理就是判断一下当前的这个item的右边还有没有view
        //position 是从0开始  如果是4列的 3,7,11等就是最后一列
        private boolean isLastColum(RecyclerView parent, int pos, int spanCount,
                                    int childCount) {
            // For a vertical grid with 4 spans, (pos + 1) % 4 == 0 holds for positions 3, 7, 11.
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
                    // In a horizontal staggered grid the count is rounded down to a multiple of
                    // the span count. With 10 items and 3 spans that gives 9, so positions from 9
                    // on are in the last column.
                    childCount = childCount - childCount % spanCount;
                    if (pos >= childCount) {
                        return true;
                    }
                }
            }

            return false;
        }

        //是否是最后一行
        private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {

            // Returns false for layout managers other than the two grid types, so they always get
            // the bottom gap.
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

            if (layoutManager instanceof GridLayoutManager) {
                // Everything in the final group of up to spanCount positions counts as the last
                // row. With 10 items and 3 spans that is position 9 only.
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                if (pos >= childCount) {
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    // Vertical staggered grid: rows are the count divided by spans, rounded up.
                    // With 10 items and 3 spans that is 4 rows, so positions 9 to 11 give pos / 3
                    // + 1 == 4.
                    childCount = childCount % spanCount == 0 ? childCount / spanCount : (childCount / spanCount) + 1;
                    if ((pos / spanCount + 1) == childCount) {//如果是最后一行，则不需要绘制底部
                        return true;
                    }
                } else {
                    // For a horizontal staggered grid, the item at the end of each span group (pos
                    // + 1 a multiple of spanCount) counts as last in its row.
                    if ((pos + 1) % spanCount == 0) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Walks only the children currently attached, so off-screen items cost nothing. Each strip
         * starts under the child and extends driverWidth / 4 = 60 pixels past its right edge to
         * meet the vertical strip.
         */
        public void drawHorizontal(Canvas c, RecyclerView parent) {
            //子项的个数
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                //item分割线的左边界
                int left = child.getLeft() - params.leftMargin;
                //item分割线的右边界
                int right = child.getRight() + params.rightMargin + (driverWidth / 4);
                //item分割线的上边界
                int top = child.getBottom() + params.bottomMargin;
                //item分割线的下边界
                int bottom = top + (drawable.getIntrinsicHeight() / 2);
                // The strip is half the divider's intrinsic height tall. The same drawable
                // instance is re-bounded and drawn for every child.
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
        }

        /**
         * Draws a 60 pixel (driverWidth / 4) strip to the right of each attached child, spanning
         * its full height including margins.
         */
        public void drawVertical(Canvas c, RecyclerView parent) {
            //子项的数目
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                //item分割线的上边界
                int top = child.getTop() - params.topMargin;
                //item分割线的下边界
                int bottom = child.getBottom() + params.bottomMargin;
                //item分割线的左边界
                int left = child.getRight() + params.rightMargin;
                //item分割线的右边界
                int right = left + (driverWidth / 4);
                // Reuses the shared divider drawable, so the bounds must be set immediately before
                // each draw call.
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
        }
    }

}
