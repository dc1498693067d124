/*
 * Shows a book's chapter list in a full-width popup where the reader can reverse the order, jump
 * to a chapter, or switch to a bulk-download popup. The constructor copies the given chapters into
 * listDataCopy and hands that same list object to the nested adapter. When the adapter reverses
 * that list in place, the popup's own lookup by position sees the same order. The adapter colours
 * each row from currentChapter and from whether the chapter is cached, and reports taps back to
 * the popup. The popup then forwards each entry's getRealPosition() to its own listener. Views are
 * bound in the constructor and unbound in dismiss(), so calls that touch them work only until the
 * popup is dismissed.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.SettingManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReadBookContentPopupWindow extends PopupWindow {

    /**
     * Own copy of bookContents, so reversing it leaves the caller's list in its order; shared by
     * reference with the adapter, which reorders it.
     */
    List<BookContent> listDataCopy = new ArrayList<>();

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvBookReadTocTitle)
    TextView tvBookReadTocTitle;
    @BindView(R.id.tvBookReadTocOrder)
    TextView tvBookReadTocOrder;
    @BindView(R.id.llBookReadTop)
    LinearLayout llBookReadTop;
    @BindView(R.id.rv_novel_content)
    FastScrollRecyclerView rv_novel_content;
    @BindView(R.id.bt_content_down_load)
    Button bt_content_down_load;

    /**
     * Set by ButterKnife.bind in the constructor and cleared on the first dismiss(); null
     * afterwards means the views are already released.
     */
    private Unbinder unbind;
    NovelContentReadAdapter adapter;
    OnDismissListener onDismissListener;
    OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * bookContents fill the visible list, contentList goes to the adapter and to the bulk-download
     * popup, currentChapter is compared against each entry's getRealPosition() + 1, and count_coin
     * is passed on unchanged.
     */
    public ReadBookContentPopupWindow(final Activity context, String bookId, List<BookContent> bookContents, final List<BookContent> contentList, int currentChapter, String title, final String count_coin) {
        super(context);
        listDataCopy.addAll(bookContents);

        View view = LayoutInflater.from(context).inflate(R.layout.popup_read_book_content, null);
        setContentView(view);
        // Must run before any use of the bound fields below; binding finds every annotated view by
        // id in the inflated layout.
        unbind = ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(false);
        // PopupWindow skips its own touch dispatch when the interceptor returns true, so while
        // outside touches are disabled the event is pushed to the content view by hand and then
        // consumed; without the manual dispatch the list and buttons would receive no touches.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isOutsideTouchable()) {
                    View contentView = getContentView();
                    if (contentView != null) contentView.dispatchTouchEvent(event);
                }
                return isFocusable() && !isOutsideTouchable();
            }
        });
        // Relays the framework's dismiss callback to this class's own OnDismissListener; it runs
        // inside super.dismiss(), after the views have already been unbound.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });

        tvBookReadTocOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is chosen after reversing, from the adapter's new flag, using the same
                // text pair as the constructor so the two agree.
                reverse();
                if (adapter.isReverse()) {
                    tvBookReadTocOrder.setText("正序");
                } else {
                    tvBookReadTocOrder.setText("倒序");
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        bt_content_down_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored uid counts as not logged in; that case only shows a toast and
                // leaves the popup open.
                String uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    CustomToast.INSTANCE.showToast(context, "请登录后重试", Toast.LENGTH_SHORT);
                } else {
                    // The list popup is dismissed, and so unbound, before the download popup is
                    // shown at the bottom of the activity's decor view, with the full contentList
                    // rather than the displayed copy.
                    dismiss();
                    showMassDownloadPopupWindow(context.getWindow().getDecorView(), context, contentList, count_coin);
                }
            }
        });

        tvBookReadTocTitle.setText(title);
        // The initial label follows the saved reverse flag, the same flag the adapter reads in its
        // constructor to decide whether to reverse listDataCopy.
        if (SettingManager.getInstance().isContentReverse()) {
            tvBookReadTocOrder.setText("正序");
        } else {
            tvBookReadTocOrder.setText("倒序");
        }

        // listDataCopy is passed by reference, so the adapter's in-place reverse() also reorders
        // this class's list.
        adapter = new NovelContentReadAdapter(context,bookId, listDataCopy, contentList, currentChapter);


        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv_novel_content.setLayoutManager(manager);
        rv_novel_content.setAdapter(adapter);

        adapter.setOnItemClickListener(new NovelContentReadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // position is the adapter's index into listDataCopy, valid here because both
                // places index the same list object.
                final BookContent bookRead = listDataCopy.get(position);
                // Entries whose chapter_type is "1" are drawn as intro rows and are ignored when
                // tapped.
                if ("1".equals(bookRead.getChapter_type())) {
                    return;
                }
                // The listener gets the entry's stored real position, not the list index, so the
                // value does not depend on display order; e.g. if entries carry real positions 0
                // to 9, after reversal index 0 reports 9.
                int real = bookRead.getRealPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(real);
                }
            }
        });
    }

    /**
     * Unbinding nulls the bound views.
     */
    @Override
    public void dismiss() {
        // unbind is nulled after use because the binding's unbind() throws IllegalStateException
        // on a second call, and dismiss() can run more than once.
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        super.dismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Takes the same numbering the adapter compares against, getRealPosition() + 1, and redraws
     * all rows; it does nothing if the adapter was never created.
     */
    public void setCurrentChapter(int chapter) {
        if(adapter!=null){
            adapter.setCurrentChapter(chapter);
        }

    }

    /**
     * position indexes the list in its current order, so after reverse() the same chapter sits at
     * a different index; uses rv_novel_content, which is null after dismiss().
     */
    public void setSelection(int position) {
        rv_novel_content.scrollToPosition(position);
    }

    /**
     * Flips the order, saves it and redraws, but leaves the order label as it is; only the label's
     * click handler updates that text.
     */
    public void reverse() {
        if (adapter != null) {
            adapter.reverse();
        }
    }

    /**
     * Affects only rows bound afterwards, since the adapter does not redraw on this call.
     */
    public void setEpub(boolean isEpub) {
        if (adapter != null) {
            adapter.setEpub(isEpub);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
private void showMassDownloadPopupWindow(View view, Activity context, List<BookContent> contentList, String count_coin) {
    MassDownloadPopupWindow popWindow = new MassDownloadPopupWindow(context, contentList, count_coin,3);
    popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
}


    /**
     * Adapter over the shared listDataCopy with optional header and footer slots around the
     * chapter rows; each row's type comes from the entry's chapter_type.
     */
    static class NovelContentReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * View-type codes for the header and footer slots, kept apart from the 0 and 1 that
         * chapter_type yields.
         */
        public static final int TYPE_HEADER = 100;
        //定义底部View类型的常量
        public static final int TYPE_FOOT = 101;
        private View mHeaderView;
        private View mFootView;
        /**
         * listDataCopy drives every row; list is read only for its size at construction.
         */
        List<BookContent> listDataCopy;
        List<BookContent> list;

        private boolean isEpub = false;
        /**
         * A row is highlighted when this equals its entry's getRealPosition() + 1.
         */
        private int currentChapter;
        boolean reverse = false;
        int size;
        OnItemClickListener onItemClickListener;
        Activity context;
        private String bookId;
        LayoutInflater inflater;

        public NovelContentReadAdapter(Activity context,String bookId, List<BookContent> listDataCopy, List<BookContent> list, int currentChapter) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.currentChapter = currentChapter;
            this.bookId = bookId;
            this.listDataCopy = listDataCopy;
            this.list = list;
            this.size = list.size();
            // Starts from the saved flag and reverses the shared list once here, so the popup and
            // the adapter see the reversed order from the first bind.
            this.reverse = SettingManager.getInstance().isContentReverse();

            if (reverse) {
                Collections.reverse(this.listDataCopy);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //判断创建哪一种ViewHolder
            RecyclerView.ViewHolder holder = null;
            View view = null;
            // Types 1 and 0 inflate the intro and chapter-row layouts; the header and footer types
            // reuse the views set through setmHeaderView/setmFootView, and any other viewType
            // leaves holder null.
            switch (viewType) {
                case TYPE_HEADER://直接返回header
                    holder = new BookHolderModel.HolderBookContentHeader(mHeaderView);
                    break;
                case TYPE_FOOT://直接返回foot
                    holder = new BookHolderModel.HolderBookCateRightFoot(mFootView);
                    break;
                case 1:
                    view = inflater.inflate(R.layout.header_novel_content, parent, false);
                    holder = new BookHolderModel.HolderBookContentIntro(view);
                    break;
                case 0:
                    view = inflater.inflate(R.layout.item_book_read_toc_list, parent, false);
                    holder = new BookHolderModel.HolderBookReadContent(view);
                    break;
            }
            return holder;
        }


        //首先判断是否是header和foot，是的话直接return
        //否的话，因为多了一个头部，所以将position--就是要绑定数据的position
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //如果是头部或者底部，直接return
            if (getItemViewType(position) == TYPE_HEADER) {
                return;
            } else if (getItemViewType(position) == TYPE_FOOT) {
                return;
            }

            // With no header view, pos is the layout position itself; with one, the header slot is
            // subtracted.
            final int pos = getRealPosition(holder);
            final BookContent bookRead = listDataCopy.get(pos);
            if (holder instanceof BookHolderModel.HolderBookContentIntro) {
                ((BookHolderModel.HolderBookContentIntro) holder).tv_title.setText(bookRead.getTitle());

            } else if (holder instanceof BookHolderModel.HolderBookReadContent) {
                final BookHolderModel.HolderBookReadContent viewHolder = (BookHolderModel.HolderBookReadContent) holder;
                viewHolder.tvTocItem.setText(bookRead.getTitle());
                Drawable drawable;
                // chapter is one more than the entry's real position, e.g. real position 4 gives
                // chapter 5, which is highlighted when currentChapter is 5 and is also the number
                // used to look up the cached chapter file.
                int chapter = listDataCopy.get(pos).getRealPosition() + 1;
                if (currentChapter == chapter) {
                    viewHolder.tvTocItem.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_toc_item_activated);
                } else {
                    // The current chapter takes priority; otherwise epub books always get the
                    // download icon without a file check, and other books get it only when
                    // getChapterFile(...).length() exceeds 10.
                    if (isEpub || FileUtils.getChapterFile(bookId,chapter).length() > 10) {
                        viewHolder.tvTocItem.setTextColor(ContextCompat.getColor(context, R.color.light_black));
                        drawable = ContextCompat.getDrawable(context, R.drawable.ic_toc_item_download);
                    } else {
                        viewHolder.tvTocItem.setTextColor(ContextCompat.getColor(context, R.color.light_black));
                        drawable = ContextCompat.getDrawable(context, R.drawable.ic_toc_item_normal);
                    }
                }
                // setCompoundDrawables draws with the drawable's bounds, so without this the icon
                // would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.tvTocItem.setCompoundDrawables(drawable, null, null, null);
                // A click listener is attached only if one was set before this row was bound; pos
                // is captured per bind, and reverse() redraws all rows so the captured index
                // follows the new order.
                if (onItemClickListener != null) {
                    viewHolder.tvTocItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick(viewHolder,pos);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count is the number of entries plus one slot for each header or footer present,
            // e.g. 20 entries with both gives 22.
            if (mHeaderView == null && mFootView == null) {
                return listDataCopy.size();
            } else if (mHeaderView == null || mFootView == null) {
                //head+content 或者 content+foot
                return listDataCopy.size() + 1;
            } else {
                //head+foot+content
                return listDataCopy.size() + 2;
            }
        }

        @Override
        public int getItemViewType(int position) {
            //如果有头部，position == 0返回头部
            if (mHeaderView != null && position == 0) {
                return TYPE_HEADER;
            }
            //如果有底部，并且position == listDataCopy.size()(因为多了头部，所以要+1)
            if (mFootView != null) {
                //+---+---+---+---+---+---+
                //|   |   |   |   |   |   |
                //| H | C | C | C | C | F |
                //|   |   |   |   |   |   |
                //当底部存在但头部不存在时，返回底部viewType,listDataCopy.size()代表了底部位置
                if (mHeaderView == null && position == listDataCopy.size()) {
                    return TYPE_FOOT;
                }
                //当底部和头部都存在时，返回底部ViewType,listDataCopy.size() + 1代表了底部
                if (position == listDataCopy.size() + 1) {
                    return TYPE_FOOT;
                }
            }
            // Positions that are not header or footer index listDataCopy directly; chapter_type
            // must parse as an int or parseInt throws, and a null entry or type falls back to
            // chapter-row type 0.
            final BookContent bookRead = listDataCopy.get(position);
            if (bookRead != null && bookRead.getChapter_type() != null) {
                return Integer.parseInt(bookRead.getChapter_type());
            }

            return 0;
        }

        public int getRealPosition(RecyclerView.ViewHolder holder) {
            // Example: with a header, layout position 3 maps to list index 2.
            int position = holder.getLayoutPosition();
            return mHeaderView == null ? position : position - 1;
        }

        public View getmFootView() {
            return mFootView;
        }

        public void setmFootView(View mFootView) {
            this.mFootView = mFootView;
        }


        public View getmHeaderView() {
            return mHeaderView;
        }

        public void setmHeaderView(View mHeaderView) {
            this.mHeaderView = mHeaderView;
        }


        public interface OnItemClickListener{
            public void onItemClick(RecyclerView.ViewHolder holder, int position);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Redraws every row so both the old and the new current chapter are recoloured.
         */
        public void setCurrentChapter(int chapter) {
            currentChapter = chapter;
            notifyDataSetChanged();
        }

        public void setEpub(boolean epub) {
            isEpub = epub;
        }

        /**
         * Saves the new flag, which the next adapter reads in its constructor; the shared list is
         * reversed in place and all rows are redrawn.
         */
        public void reverse() {
            this.reverse = !this.reverse;
            SettingManager.getInstance().saveContentReverse(this.reverse);
            Collections.reverse(listDataCopy);
            notifyDataSetChanged();
        }

        public boolean isReverse() {
            return reverse;
        }
    }
}
