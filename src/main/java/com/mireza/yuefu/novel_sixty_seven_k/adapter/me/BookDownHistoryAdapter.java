/*
 * Shows the downloaded books in a RecyclerView, with an optional header row before them and an
 * optional footer row after them, and handles each row's shelf and delete buttons.
 * onBindViewHolder fills a row from the DownLoadEntitiy at the header-adjusted index and gives its
 * buttons a fresh MyOnClickListener. That listener sends shelf requests through NovelModel and
 * waits on EventBus for the matching success or failure event; for a delete it asks for
 * confirmation before removing the book's database record and text directory. The adapter
 * registers for Prog events in its constructor and draws download progress on the row of the book
 * each event names, until a Prog with a false flag arrives. isDownEnd, which that handler and the
 * delete confirm both change, decides which confirmation popup a delete of the last entry shows.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindowForDown;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DownLoadEntitiy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddToShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddToShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDownUpdateHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRefreshAllShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRemoveFromShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRemoveFromShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.Prog;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.read_book.DownloadBookService3;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.DbHelper;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.file.DeleteFileUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookDownHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types for the header and footer rows. Ordinary rows report type 1 from getItemViewType,
     * so these values must stay different from 1.
     */
    public static final int TYPE_HEADER = 100;
    public static final int TYPE_FOOT = 101;
    /**
     * Either view may be null. getItemCount, getItemViewType, getRealPosition and onEventPro all
     * shift positions by whether these views are set.
     */
    private View mHeaderView, mFootView;
    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference as passed in. The click listeners and event handlers index into it with
     * positions captured at bind time, so the list must not be reordered under a bound row.
     */
    List<DownLoadEntitiy> list;
    int selectedPosition;
    /**
     * The most recently bound row, filled in by onBindViewHolder.
     */
    ViewHolderBrowseHistory viewHolderRecharge;
    /**
     * The list this adapter is attached to; onEventPro finds the downloading book's row in it.
     */
    RecyclerView recyclerView;

    /**
     * Stays true until a Prog with a false flag arrives. For the last entry, a delete shows
     * CommonPopupWindowForDown while this is true and CommonPopupWindow once it is false. The
     * download-stopping confirm sets it back to true.
     */
    private boolean isDownEnd = true;

    OnItemClickListener onItemClickListener;

    public BookDownHistoryAdapter(Context context, List<DownLoadEntitiy> list) {
        super();
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);

        // Registers the adapter for the Prog events handled by onEventPro. onEventPro unregisters
        // it when a Prog with a false flag arrives, and later Prog events no longer reach it
        // unless it is registered again.
        EventBusUtil.register(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so onEventPro can look up the holder for a list index. Until the adapter is
        // attached this stays null, and onEventPro then finds no row.
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown view type. That case cannot come from this adapter's own
        // getItemViewType, which returns only the header type, the footer type or 1.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_HEADER:
                // The header and footer holders wrap the views given to setmHeaderView and
                // setmFootView instead of inflating a layout, so those views must be set by the
                // time their positions are created.
                viewHolder = new ViewHolderBrowseHistoryHeader(mHeaderView);
                break;
            case TYPE_FOOT:
                viewHolder = new BookHolderModel.HolderBookCateRightFoot(mFootView);
                break;
            case 1:
                View view = inflater.inflate(R.layout.item_browse_history, parent, false);
                viewHolder = new ViewHolderBrowseHistory(view);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header and footer rows carry no data, so binding stops before any list lookup.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (getItemViewType(position) == TYPE_FOOT) {
            return;
        }
        viewHolderRecharge = (ViewHolderBrowseHistory) holder;
        //真实的position
        final int pos = getRealPosition(holder);
        DownLoadEntitiy entitiy = list.get(pos);
        // The time view is hidden on every row, so the album info set into it below does not show.
        viewHolderRecharge.tv_browse_history_time.setVisibility(View.GONE);
        // A name longer than 8 chars is cut to its first 8 chars plus "...". For example, a
        // 10-char name keeps chars 0 to 7. getAlbum_name must not be null here.
        if (entitiy.getAlbum_name().length() > 8) {
            viewHolderRecharge.tv_browse_history_name.setText(entitiy.getAlbum_name().substring(0, 8) + "...");
        } else {
            viewHolderRecharge.tv_browse_history_name.setText(entitiy.getAlbum_name());
        }
        viewHolderRecharge.tv_browse_history_time.setText(entitiy.getAlbum_info());
        viewHolderRecharge.tv_book_down_athur.setText(entitiy.getAuthor());
        // The shelf flag is a string, and null, empty or the literal "null" count as "2". The
        // value "1" shows the remove button (ll_browse_add_shelf2); "2" shows the add button. Any
        // other value leaves both buttons as the recycled row had them.
        String shujia = entitiy.getShujia();
        if (shujia == null || "".equals(shujia) || "null".equals(shujia)) {
            shujia = "2";
        }
        if ("1".equals(shujia)) {
            viewHolderRecharge.ll_browse_add_shelf1.setVisibility(View.GONE);
            viewHolderRecharge.ll_browse_add_shelf2.setVisibility(View.VISIBLE);
        } else if ("2".equals(shujia)) {
            viewHolderRecharge.ll_browse_add_shelf1.setVisibility(View.VISIBLE);
            viewHolderRecharge.ll_browse_add_shelf2.setVisibility(View.GONE);
        }

        // Glide shows book_face while the cover loads and when the load fails.
        Glide.with(context).load(entitiy.getImg()).dontAnimate().placeholder(R.drawable.book_face).error(R.drawable.book_face).into(viewHolderRecharge.iv_browse_history);
        // The row click is wired only if an item listener exists at bind time. A row bound before
        // setOnItemClickListener gets no new listener until it is bound again.
        if (onItemClickListener != null) {
            viewHolderRecharge.ll_choice_selling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pos was captured when the row was bound, not read when the click happens.
                    onItemClickListener.onItemClick(pos);
                }
            });
        }

        // A new listener on each bind carries this row's holder and index. One instance serves all
        // three buttons and tells them apart by view id.
        MyOnClickListener myOnClickListener = new MyOnClickListener();
        // Stores the header-adjusted pos, the index into list.
        myOnClickListener.init(viewHolderRecharge, pos);
        viewHolderRecharge.ll_browse_add_shelf1.setOnClickListener(myOnClickListener);
        viewHolderRecharge.ll_browse_add_shelf2.setOnClickListener(myOnClickListener);
        viewHolderRecharge.iv_browse_delete.setOnClickListener(myOnClickListener);
    }

    @Override
    public int getItemCount() {
        //mHeaderView为空就是没有头部，不为空就是有头部
        //mFooterView为空就是没有尾部，不为空就是有尾部
        //当头部和尾部都没有的时候就是原来的布局
        if (mHeaderView == null && mFootView == null) {
            return list.size();
        } else if (mHeaderView != null && mFootView != null) {
            //因为头部会需要显示一个位置，尾部也会需要显示一个位置，所以我们直接长度+2
            return list.size() + 2;
        } else {
            //头部和尾部两者不同时具备的时候我们就直接加1
            return list.size() + 1;
        }
    }

    /**
     * With a header the footer sits at list.size()+1; without one it sits at list.size(). For
     * example, three entries with both views give header 0, entries 1 to 3 and footer 4.
     */
    @Override
    public int getItemViewType(int position) {
        //有头部，并且是第一个position的位置，我们就将之返回为一个头部类型
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (mFootView != null) {
            if (mHeaderView == null && position == list.size()) {
                return TYPE_FOOT;
            }
            if (position == list.size() + 1) {
                return TYPE_FOOT;
            }
        }
        return 1;
    }

    /**
     * 获取position，当添加了头部的时候，position会比真实少1
     *
     * @param holder
     * @return
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Uses the layout position. With a header, layout position 3 gives list index 2.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    public View getmFootView() {
        return mFootView;
    }

    /**
     * No notify call is made here, so the caller has to refresh the adapter after setting or
     * clearing the footer.
     */
    public void setmFootView(View mFootView) {
        this.mFootView = mFootView;
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    /**
     * As with the footer, no notify call is made, yet every entry's position shifts by one when
     * the header is set or cleared.
     */
    public void setmHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }

    /**
     * Row holder whose fields are filled by the generated ViewBinding during ButterKnife.bind. pb
     * and tv_pro show download progress and are shown or hidden by onEventPro and by the
     * download-stopping confirm.
     */
    class ViewHolderBrowseHistory extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_browse_history)
        ImageView iv_browse_history;
        @BindView(R.id.tv_browse_history_name)
        TextView tv_browse_history_name;
        @BindView(R.id.tv_browse_history_time)
        TextView tv_browse_history_time;
        @BindView(R.id.tv_book_down_athur)
        TextView tv_book_down_athur;
        @BindView(R.id.iv_browse_delete)
        ImageView iv_browse_delete;
        @BindView(R.id.ll_browse_add_shelf1)
        LinearLayout ll_browse_add_shelf1;
        @BindView(R.id.ll_browse_add_shelf2)
        LinearLayout ll_browse_add_shelf2;
        @BindView(R.id.tv_pro)
        TextView tv_pro;
        @BindView(R.id.pb)
        ZzHorizontalProgressBar pb;

        @BindView(R.id.ll_choice_selling)
        LinearLayout ll_choice_selling;

        public ViewHolderBrowseHistory(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Wraps the header view as it is, with no bound fields or data.
     */
    static class ViewHolderBrowseHistoryHeader extends RecyclerView.ViewHolder {

        public ViewHolderBrowseHistoryHeader(View itemView) {
            super(itemView);
        }
    }

    /**
     * Click handler for one row's delete, add-to-shelf and remove-from-shelf buttons. It keeps the
     * holder and the list index given to init. After a shelf click it also acts as an EventBus
     * subscriber, matching result events to its row by book id.
     */
    class MyOnClickListener implements View.OnClickListener {
        ViewHolderBrowseHistory viewHolderRecharge;
        int position;

        /**
         * Must be called before the listener is attached, because onClick and the event handlers
         * read both fields without checks.
         */
        public void init(ViewHolderBrowseHistory viewHolderRecharge, int position) {
            this.viewHolderRecharge = viewHolderRecharge;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Shelf clicks register this listener. It unregisters only when a shelf result for its
            // own book id arrives.
            if (v.getId() != R.id.iv_browse_delete) {
                EventBusUtil.register(this);
            }
            switch (v.getId()) {
                case R.id.iv_browse_delete:
                    // The popup shown depends on list size, on whether position is the last index,
                    // and on isDownEnd. Only the last entry can get the download-stopping popup,
                    // and only while isDownEnd is true. A null or empty list shows nothing.
                    if (list != null && list.size() == 1) {
                        if (isDownEnd == false) {
                            CommonPopupWindow window = new CommonPopupWindow((Activity) context, new CommonPopupWindow.OnClickListener() {
                                @Override
                                public void onClick(CommonPopupWindow window, View view) {
                                    window.dismiss();
                                }
                            }, new CommonPopupWindow.OnClickListener() {
                                @Override
                                public void onClick(CommonPopupWindow window, View view) {
                                    // Removes the DbHelper record and the directory under
                                    // Constant.PATH_TXT named by the album id, then posts
                                    // EventDownUpdateHistory. The adapter's list is not edited
                                    // here.
                                    DbHelper.getInstance(context).delete(list.get(position).getAlbum_id());
                                    String filePath = Constant.PATH_TXT + list.get(position).getAlbum_id();
                                    LogUtils.e("cjh  adapter deleteSinglePath " + filePath);
                                    DeleteFileUtil.deleteDirectory(filePath);
                                    EventBus.getDefault().post(new EventDownUpdateHistory(""));
                                    window.dismiss();
                                }
                            });
                            window.ll_et_container.setVisibility(View.GONE);
                            window.tv_title.setText("确定要清除?");
                            window.showAtLocation(v, Gravity.CENTER, 0, 0);
                        } else {
                            CommonPopupWindowForDown window = new CommonPopupWindowForDown((Activity) context, new CommonPopupWindowForDown.OnClickListener() {
                                @Override
                                public void onClick(CommonPopupWindowForDown window, View view) {
                                    window.dismiss();
                                }
                            }, new CommonPopupWindowForDown.OnClickListener() {
                                @Override
                                public void onClick(CommonPopupWindowForDown window, View view) {
                                    // Stops DownloadBookService3 first, then removes the record
                                    // and the book's directory and clears the download collection
                                    // through CollectionsManager.
                                    Intent intent = new Intent(context, DownloadBookService3.class);
                                    context.stopService(intent);
                                    DbHelper.getInstance(context).delete(list.get(position).getAlbum_id());
                                    String filePath = Constant.PATH_TXT + list.get(position).getAlbum_id();
                                    LogUtils.e("cjh  adapter deleteSinglePath " + filePath);
                                    DeleteFileUtil.deleteDirectory(filePath);
                                    CollectionsManager.getInstance().removeCollectionListDown();

                                    // Blanks the saved current book id and position along with the
                                    // download.
                                    SharedPrefsUtil.putValue("current_bookid", "");
                                    SharedPrefsUtil.putValue("current_position", "");

                                    // Hides this row's progress at once rather than waiting for a
                                    // Prog event.
                                    viewHolderRecharge.pb.setVisibility(View.GONE);
                                    viewHolderRecharge.tv_pro.setVisibility(View.GONE);

                                    EventBus.getDefault().post(new EventDownUpdateHistory(""));
                                    // On the main thread this runs onEventPro at once, if it is
                                    // registered. That sets isDownEnd false and unregisters the
                                    // adapter, so the assignment below must come after the post to
                                    // leave isDownEnd true.
                                    EventBus.getDefault().post(new Prog(0, 0, "", false));
                                    window.dismiss();
                                    isDownEnd = true;
                                }
                            });
                            window.ll_et_container.setVisibility(View.GONE);
                            window.tv_title.setText("确定要清除?");
                            window.showAtLocation(v, Gravity.CENTER, 0, 0);
                        }
                    } else if (list != null && list.size() > 1) {
                        // With more than one entry, only the last index goes through the isDownEnd
                        // check. Every other entry gets the plain CommonPopupWindow.
                        if (position == list.size() - 1) {
                            if (isDownEnd == false) {
                                CommonPopupWindow window = new CommonPopupWindow((Activity) context, new CommonPopupWindow.OnClickListener() {
                                    @Override
                                    public void onClick(CommonPopupWindow window, View view) {
                                        window.dismiss();
                                    }
                                }, new CommonPopupWindow.OnClickListener() {
                                    @Override
                                    public void onClick(CommonPopupWindow window, View view) {
                                        DbHelper.getInstance(context).delete(list.get(position).getAlbum_id());
                                        String filePath = Constant.PATH_TXT + list.get(position).getAlbum_id();
                                        LogUtils.e("cjh  adapter deleteSinglePath " + filePath);
                                        DeleteFileUtil.deleteDirectory(filePath);
                                        EventBus.getDefault().post(new EventDownUpdateHistory(""));
                                        window.dismiss();
                                    }
                                });
                                window.ll_et_container.setVisibility(View.GONE);
                                window.tv_title.setText("确定要清除?");
                                window.showAtLocation(v, Gravity.CENTER, 0, 0);
                            } else {
                                CommonPopupWindowForDown window = new CommonPopupWindowForDown((Activity) context, new CommonPopupWindowForDown.OnClickListener() {
                                    @Override
                                    public void onClick(CommonPopupWindowForDown window, View view) {
                                        window.dismiss();
                                    }
                                }, new CommonPopupWindowForDown.OnClickListener() {
                                    @Override
                                    public void onClick(CommonPopupWindowForDown window, View view) {
                                        Intent intent = new Intent(context, DownloadBookService3.class);
                                        context.stopService(intent);
                                        DbHelper.getInstance(context).delete(list.get(position).getAlbum_id());
                                        String filePath = Constant.PATH_TXT + list.get(position).getAlbum_id();
                                        LogUtils.e("cjh  adapter deleteSinglePath " + filePath);
                                        DeleteFileUtil.deleteDirectory(filePath);
                                        CollectionsManager.getInstance().removeCollectionListDown();

                                        SharedPrefsUtil.putValue("current_bookid", "");
                                        SharedPrefsUtil.putValue("current_position", "");

                                        viewHolderRecharge.pb.setVisibility(View.GONE);
                                        viewHolderRecharge.tv_pro.setVisibility(View.GONE);

                                        EventBus.getDefault().post(new EventDownUpdateHistory(""));
                                        EventBus.getDefault().post(new Prog(0, 0, "", false));
                                        window.dismiss();
                                        isDownEnd = true;
                                    }
                                });
                                window.ll_et_container.setVisibility(View.GONE);
                                window.tv_title.setText("确定要清除?");
                                window.showAtLocation(v, Gravity.CENTER, 0, 0);
                            }
                        } else {
                            CommonPopupWindow window = new CommonPopupWindow((Activity) context, new CommonPopupWindow.OnClickListener() {
                                @Override
                                public void onClick(CommonPopupWindow window, View view) {
                                    window.dismiss();
                                }
                            }, new CommonPopupWindow.OnClickListener() {
                                @Override
                                public void onClick(CommonPopupWindow window, View view) {
                                    DbHelper.getInstance(context).delete(list.get(position).getAlbum_id());
                                    String filePath = Constant.PATH_TXT + list.get(position).getAlbum_id();
                                    LogUtils.e("cjh  adapter deleteSinglePath " + filePath);
                                    DeleteFileUtil.deleteDirectory(filePath);
                                    EventBus.getDefault().post(new EventDownUpdateHistory(""));
                                    window.dismiss();
                                }
                            });
                            window.ll_et_container.setVisibility(View.GONE);
                            window.tv_title.setText("确定要清除?");
                            window.showAtLocation(v, Gravity.CENTER, 0, 0);
                        }
                    }
                    break;
                case R.id.ll_browse_add_shelf1:
                    // The dialog cannot be cancelled, so it stays up until a matching success or
                    // failure event dismisses it.
                    showDialog("正在加入..");
                    NovelModel.getInstance().addToShelf(list.get(position).getAlbum_id());
                    break;
                case R.id.ll_browse_add_shelf2:
                    showDialog("正在移除..");
                    NovelModel.getInstance().removeFromShelf(list.get(position).getAlbum_id(), 1);
                    break;
            }
        }

        /**
         * The event handlers get the dialog again through LoadingDialog.getInstance(context, 1)
         * and dismiss it that way.
         */
        private void showDialog(String msg) {
            LoadingDialog ld = LoadingDialog.getInstance(context, 1);
            ld.setCancelOutside(false);
            ld.setShowMessage(true);
            ld.setCancelable(false);
            ld.setMessage(msg);
            ld.show();
        }

        /**
         * Each registered listener receives every EventAddToShelf, and the book id check keeps
         * only the one for the requested book. That listener unregisters, sets the shelf flag to
         * "1", saves it through DbHelper, swaps the buttons, dismisses the dialog, stores the book
         * id and posts EventRefreshAllShelf. list.get(position) reads the list as it is now, so
         * the index must still point at this row's book.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventAddToShelf(EventAddToShelf event) {

            DownLoadEntitiy entitiy = list.get(position);
            //小说id
            String book_id = entitiy.getAlbum_id();
            String book_id1 = event.getBook_id();
            if (!book_id.equals(book_id1)) {
                return;
            }
            EventBusUtil.unregister(this);
            entitiy.setShujia("1");
            DbHelper.getInstance(context).update(entitiy);
            viewHolderRecharge.ll_browse_add_shelf1.setVisibility(View.GONE);
            viewHolderRecharge.ll_browse_add_shelf2.setVisibility(View.VISIBLE);
            LoadingDialog ld = LoadingDialog.getInstance(context, 1);
            ld.dismiss();
            CustomToast.INSTANCE.showToast(context, "加入书架成功", 0);
            SharedPrefsUtil.putValue("book_id", book_id1);
            EventBus.getDefault().post(new EventRefreshAllShelf());
        }

        /**
         * On a matching failure only the dialog is dismissed and the event's message shown. The
         * shelf flag and buttons stay as they were.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventAddToShelfIOE(EventAddToShelfIOE event) {
            DownLoadEntitiy entitiy = list.get(position);
            String book_id = entitiy.getAlbum_id();
            String book_id1 = event.getBook_id();
            if (!book_id.equals(book_id1)) {
                return;
            }
            EventBusUtil.unregister(this);
            LoadingDialog ld = LoadingDialog.getInstance(context, 1);
            ld.dismiss();
            String msg = event.getMsg();
            CustomToast.INSTANCE.showToast(context, msg, 0);
        }

        /**
         * Counterpart of onEventAddToShelf for removal: it sets the shelf flag back to "2", which
         * shows the add button again. It does not store a book id.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventRemoveFromShelf(EventRemoveFromShelf event) {
            DownLoadEntitiy entitiy = list.get(position);
            String book_id = entitiy.getAlbum_id();
            String book_id1 = event.getBook_id();
            if (!book_id.equals(book_id1)) {
                return;
            }
            EventBusUtil.unregister(this);
            entitiy.setShujia("2");
            DbHelper.getInstance(context).update(entitiy);
            viewHolderRecharge.ll_browse_add_shelf1.setVisibility(View.VISIBLE);
            viewHolderRecharge.ll_browse_add_shelf2.setVisibility(View.GONE);
            LoadingDialog ld = LoadingDialog.getInstance(context, 1);
            ld.dismiss();
            CustomToast.INSTANCE.showToast(context, "移除书架成功", 0);
            EventBus.getDefault().post(new EventRefreshAllShelf());
        }

        /**
         * Counterpart of onEventAddToShelfIOE for removal failures.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventRemoveFromShelfIOE(EventRemoveFromShelfIOE event) {
            DownLoadEntitiy entitiy = list.get(position);
            String book_id = entitiy.getAlbum_id();
            String book_id1 = event.getBook_id();
            if (!book_id.equals(book_id1)) {
                return;
            }
            EventBusUtil.unregister(this);
            LoadingDialog ld = LoadingDialog.getInstance(context, 1);
            ld.dismiss();
            String msg = event.getMsg();
            CustomToast.INSTANCE.showToast(context, msg, 0);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Runs on the main thread for each Prog posted while the adapter is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPro(Prog prog) {
        if (prog != null) {
            int pro = prog.getNum();
            int ta = prog.getAllCount();
            // Progress is drawn on the row of the book being downloaded, when that row is shown.
            ViewHolderBrowseHistory holder = null;
            // Scans the whole list and keeps the last match. findViewHolderForAdapterPosition
            // returns null when that row is not laid out, so a book that is off screen gets no
            // progress drawn. The +1 steps over the header row.
            for (int i = 0; i < list.size() && recyclerView != null; i++) {
                if (prog.getAlbum_id().equals(list.get(i).getAlbum_id())) {
                    holder = (ViewHolderBrowseHistory) recyclerView.findViewHolderForAdapterPosition(mHeaderView == null ? i : i + 1);
                }
            }
            LogUtils.e("chh " + pro + "  ta5 " + ta + prog.isFlag());
            // A false flag ends the progress display: the adapter unregisters, isDownEnd becomes
            // false, and the row's progress views are hidden if the row is shown.
            if (prog.isFlag() == false) {
                EventBusUtil.unregister(this);
                LogUtils.e("cjh  111  " + prog.isFlag());
                isDownEnd = prog.isFlag();
                if (holder != null) {
                    holder.pb.setVisibility(View.GONE);
                    holder.tv_pro.setVisibility(View.GONE);
                }
            } else if (holder != null) {
                holder.pb.setVisibility(View.VISIBLE);
                holder.tv_pro.setVisibility(View.VISIBLE);

                LogUtils.e("cjh  112  " + prog.isFlag());
                // Bar and text use the raw counts. For example, num 12 and allCount 40 give
                // "12/40", with the bar at 12 of a maximum of 40.
                String s = pro + "/" + ta;
                holder.pb.setMax(ta);
                holder.pb.setProgress(pro);
                holder.tv_pro.setText(s);
            }
        }
    }

    /**
     * Receives the index into the data list, already adjusted for the header.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
