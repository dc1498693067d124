/*
 * RecyclerView adapter that shows a list of browse-history records, optionally with one header
 * view before them and one footer view after them. getItemCount, getItemViewType and
 * getRealPosition share one position layout: header at 0, then the records, then the footer. Each
 * bound row gets a fresh MyOnClickListener whose buttons add the book to the shelf, remove it, or
 * delete the record through the NovelModel and LoginModel singletons while a loading dialog shows.
 * The results come back as EventBus events handled on the main thread, which update the record,
 * the first matching download entity in the local database, the row's buttons and the list.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DownLoadEntitiy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddToShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddToShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDeleteBrowseHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDeleteBrowseHistoryIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRefreshShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRemoveFromShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRemoveFromShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BrowseHistory;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.DbHelper;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowseHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Extra view types for the header and footer; every record row uses type 1.
     */
    public static final int TYPE_HEADER = 100;
    public static final int TYPE_FOOT = 101;
    Context context;
    List<BrowseHistory> list;
    LayoutInflater inflater;
    int selectedPosition;
    private View mHeaderView;
    private View mFootView;

    public BrowseHistoryAdapter(Context context, List<BrowseHistory> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the types returned by getItemViewType (100, 101 and 1) reach here; any other value
        // yields a null holder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                // Header and footer holders wrap the single views passed to the setters rather
                // than inflating new ones.
                holder = new ViewHolderBrowseHistoryHeader(mHeaderView);
                break;
            case TYPE_FOOT:
                holder = new BookHolderModel.HolderBookCateRightFoot(mFootView);
                break;
            case 1:
                View view = inflater.inflate(R.layout.item_browse_history,parent,false);
                holder = new ViewHolderBrowseHistory(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows carry no record data, so there is nothing to bind.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (getItemViewType(position) == TYPE_FOOT) {
            return;
        }
        ViewHolderBrowseHistory viewHolderBrowseHistory = (ViewHolderBrowseHistory) holder;
        // Turns the holder's layout position into a list index, for example layout position 3 with
        // a header becomes index 2. The click listeners below capture this index.
        final int pos = getRealPosition(holder);
        BrowseHistory browseHistory = list.get(pos);
        String column_id = browseHistory.getColumn_id();

        // Column id "5" shows the type badge; any other value hides it, so a recycled view never
        // keeps a stale badge.
        if ("5".equals(column_id)){
            viewHolderBrowseHistory.history_iv_type.setVisibility(View.VISIBLE);
        } else {
            viewHolderBrowseHistory.history_iv_type.setVisibility(View.GONE);
        }

        viewHolderBrowseHistory.tv_browse_history_name.setText(browseHistory.getAlbum_name());
        viewHolderBrowseHistory.tv_browse_history_time.setText(browseHistory.getCreatetime());
        viewHolderBrowseHistory.tv_book_down_athur.setText(browseHistory.getAuthor());

     String shujia = browseHistory.getShujia();

     // A missing, empty or literal "null" shelf flag counts as "2", which shows the add button.
     // "1" shows the remove button instead. Any other value leaves both buttons as the recycled
     // view last had them.
     if (shujia == null || "".equals(shujia) || "null".equals(shujia)){
         shujia = "2";
     }

        if ("1".equals(shujia)) {
            viewHolderBrowseHistory.ll_browse_add_shelf1.setVisibility(View.GONE);
            viewHolderBrowseHistory.ll_browse_add_shelf2.setVisibility(View.VISIBLE);
        }else if ("2".equals(shujia)) {
            viewHolderBrowseHistory.ll_browse_add_shelf1.setVisibility(View.VISIBLE);
            viewHolderBrowseHistory.ll_browse_add_shelf2.setVisibility(View.GONE);

        }
        // The book cover is used as both placeholder and error image, so a row never shows a blank
        // cover.
        Glide.with(context).load(browseHistory.getImg()).dontAnimate().placeholder(R.drawable.book_face).error(R.drawable.book_face).into(viewHolderBrowseHistory.iv_browse_history);

    // The row click is wired only if a listener is set when the row binds. With none set, a
    // recycled view keeps whatever click handler it had before.
    if (onItemClickListener != null) {
        viewHolderBrowseHistory.ll_choice_selling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(pos);
            }
        });
        }

        // A new listener is made at every bind so that it holds this holder and this row's current
        // index.
        MyOnClickListener myOnClickListener = new MyOnClickListener();
        myOnClickListener.init(viewHolderBrowseHistory,pos);
        viewHolderBrowseHistory.ll_browse_add_shelf1.setOnClickListener(myOnClickListener);
        viewHolderBrowseHistory.ll_browse_add_shelf2.setOnClickListener(myOnClickListener);
        viewHolderBrowseHistory.iv_browse_delete.setOnClickListener(myOnClickListener);
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for each view that is set. For example, 5 records with both
        // header and footer gives 7 items.
        if (mHeaderView == null && mFootView == null) {
            return list.size();
        } else if (mHeaderView == null && mFootView != null || mHeaderView != null && mFootView == null) {
            return list.size() + 1;
        } else {
            return list.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With both header and footer and 5 records: position 0 is the header, 1 to 5 are records,
        // and 6 (list.size() + 1) is the footer. With only a footer, position 5 (list.size()) is
        // the footer.
        if (mHeaderView == null && mFootView == null) {
            return 1;
        }
        if (mHeaderView != null && position == 0) {
            //如果是头布局，返回头布局类型
            return TYPE_HEADER;
        } else if (mFootView != null) {
            //如果底部不为空并且头布局为空，最后一个位置为底部布局
            if (mHeaderView == null && position == list.size()) {
                return TYPE_FOOT;
            }
            //否则 list.size() + 1 的位置为底部布局
            if (position == list.size() + 1) {
                return TYPE_FOOT;
            }

        }
        return 1;
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Subtracts one only when a header occupies position 0.
        return mHeaderView == null ? position : position - 1;
    }

    public View getmFootView() {
        return mFootView;
    }

    /**
     * Neither setter notifies the adapter, so a caller that changes the header or footer after the
     * list has been shown must refresh it.
     */
    public void setmFootView(View mFootView) {
        this.mFootView = mFootView;
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    public void setmHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolderBrowseHistoryHeader extends RecyclerView.ViewHolder {

        public ViewHolderBrowseHistoryHeader(View itemView) {
            super(itemView);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

     static class ViewHolderBrowseHistory extends RecyclerView.ViewHolder {

         @BindView(R.id.ll_choice_selling)
         LinearLayout ll_choice_selling;
         @BindView(R.id.iv_browse_history)
         ImageView iv_browse_history;
         @BindView(R.id.tv_browse_history_name)
         TextView tv_browse_history_name;
         @BindView(R.id.tv_browse_history_time)
         TextView tv_browse_history_time;
         @BindView(R.id.tv_book_down_athur)
         TextView tv_book_down_athur;
         @BindView(R.id.ll_browse_add_shelf1)
         LinearLayout ll_browse_add_shelf1;
         @BindView(R.id.ll_browse_add_shelf2)
         LinearLayout ll_browse_add_shelf2;
         @BindView(R.id.iv_browse_delete)
         ImageView iv_browse_delete;
         @BindView(R.id.history_iv_type)
         ImageView history_iv_type;

        public ViewHolderBrowseHistory(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Handles the add, remove and delete buttons of one row. It registers on the event bus at each
     * click, and every handler returns early unless the event's id matches this row's album id, so
     * listeners of other rows ignore it. Public, since EventBus calls its handlers by reflection.
     */
    public class MyOnClickListener implements View.OnClickListener{
        /**
         * Holder and list index captured at bind; the event handlers below use them to find the
         * record and update its buttons.
         */
        ViewHolderBrowseHistory viewHolderRecharge;
        int position;
        public void init(ViewHolderBrowseHistory viewHolderRecharge,int position){
            this.viewHolderRecharge = viewHolderRecharge;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            // Registers before sending the request so the result event is received. Each handler
            // unregisters only when an event for this row's album id arrives.
            EventBusUtil.register(this);
            switch (v.getId()){
                case R.id.ll_browse_add_shelf1:
                    showDialog("正在加入..");
                    // The request is keyed by album id, and the matching success or failure event
                    // echoes it back as the book id.
                    NovelModel.getInstance().addToShelf(list.get(position).getAlbum_id());
                    break;
                case R.id.ll_browse_add_shelf2:
                    showDialog("正在移除..");
                    NovelModel.getInstance().removeFromShelf(list.get(position).getAlbum_id(),1);
                    break;
                case R.id.iv_browse_delete:
                    showDialog("正在删除..");
                 LoginModel.getInstance().deleteBrowseHistory(list.get(position).getAlbum_id());
                    break;
            }

        }
       private void showDialog(String title){
           // The dialog cannot be cancelled, so it stays up until a handler dismisses it through
           // the same getInstance call.
           LoadingDialog ld = LoadingDialog.getInstance(context, 1);
           ld.setCancelOutside(false);
           ld.setShowMessage(true);
           ld.setCancelable(false);
           ld.setMessage(title);
           ld.show();

       }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventAddToShelf(EventAddToShelf event){
            // The event bus delivers each event to every registered row listener, so this id
            // comparison keeps the result to the row that asked for it.
            BrowseHistory browseHistory = list.get(position);
            String album_id = browseHistory.getAlbum_id();
            String book_id = event.getBook_id();
            if (!album_id.equals(book_id)) return;
            EventBusUtil.unregister(this);
            // Marks the record as on the shelf and mirrors the flag into the first downloaded
            // entity for this album, if one exists, so both stores agree.
            browseHistory.setShujia("1");
            List<DownLoadEntitiy> downLoadEntitiyList = DbHelper.getInstance(context).searchFormAlbum_id(book_id);

            if (downLoadEntitiyList != null && downLoadEntitiyList.size() > 0){
                DownLoadEntitiy downLoadEntitiy = downLoadEntitiyList.get(0);
                downLoadEntitiy.setShujia("1");
                DbHelper.getInstance(context).update(downLoadEntitiy);
            }
            // Switches the row to its remove button at once, without rebinding.
            viewHolderRecharge.ll_browse_add_shelf1.setVisibility(View.GONE);
            viewHolderRecharge.ll_browse_add_shelf2.setVisibility(View.VISIBLE);
            LoadingDialog.getInstance(context, 1).dismiss();
            CustomToast.INSTANCE.showToast(context,"加入书架成功",0);
            // Stores the added book's id under the "book_id" preference before the refresh event
            // is posted.
            SharedPrefsUtil.putValue("book_id",book_id);
            EventBus.getDefault().post(new EventRefreshShelf());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventAddToShelfIOE(EventAddToShelfIOE event){
            // On failure the record and buttons stay as they were; only the dialog is dismissed
            // and the event's message shown.
            BrowseHistory browseHistory = list.get(position);
            String album_id = browseHistory.getAlbum_id();
            String book_id = event.getBook_id();
            if (!album_id.equals(book_id)) return;
            EventBusUtil.unregister(this);
            LoadingDialog.getInstance(context, 1).dismiss();
            String msg = event.getMsg();
            CustomToast.INSTANCE.showToast(context,msg,0);

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventRemoveFromShelf(EventRemoveFromShelf event){
            BrowseHistory browseHistory = list.get(position);
            String album_id = browseHistory.getAlbum_id();
            String book_id = event.getBook_id();

            if (!album_id.equals(book_id)) return;
            EventBusUtil.unregister(this);
            // Mirror of the add handler: flag "2" in the record and the download entity, then the
            // row shows its add button again.
            browseHistory.setShujia("2");
            List<DownLoadEntitiy> downLoadEntitiyList = DbHelper.getInstance(context).searchFormAlbum_id(book_id);
            if (downLoadEntitiyList != null && downLoadEntitiyList.size() > 0){
                DownLoadEntitiy downLoadEntitiy = downLoadEntitiyList.get(0);
                downLoadEntitiy.setShujia("2");
                DbHelper.getInstance(context).update(downLoadEntitiy);
            }
            viewHolderRecharge.ll_browse_add_shelf1.setVisibility(View.VISIBLE);
            viewHolderRecharge.ll_browse_add_shelf2.setVisibility(View.GONE);
            LoadingDialog.getInstance(context, 1).dismiss();
            CustomToast.INSTANCE.showToast(context,"移除书架成功",0);
            EventBus.getDefault().post(new EventRefreshShelf());
        }
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventRemoveFromShelfIOE(EventRemoveFromShelfIOE event){
            // On failure the shelf state stays unchanged; only the dialog is dismissed and the
            // message shown.
            BrowseHistory browseHistory = list.get(position);
            String album_id = browseHistory.getAlbum_id();
            String book_id = event.getBook_id();
            if (!album_id.equals(book_id)) return;
            EventBusUtil.unregister(this);
            LoadingDialog.getInstance(context, 1).dismiss();
            String msg = event.getMsg();
            CustomToast.INSTANCE.showToast(context,msg,0);

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventDeleteBrowseHistory(EventDeleteBrowseHistory event){
            BrowseHistory browseHistory = list.get(position);
            String album_id1 = browseHistory.getAlbum_id();
            String album_id2 = event.getAlbum_id();
            // Matches on album id, because delete events carry an album id rather than a book id.
            if (!album_id1.equals(album_id2)) return;
            EventBusUtil.unregister(this);
            LoadingDialog.getInstance(context, 1).dismiss();

            // The old size is read before removal to count the rows that shift up.
            int oldSize = list.size();
            list.remove(position);
            // Converts the list index back to an adapter position by skipping the header.
            int adapterPosition = mHeaderView == null ? position : position + 1;
            notifyItemRemoved(adapterPosition);
            // Rebinds every row after the removed one so their new listeners capture the shifted
            // indexes. For example, with 6 records and a header, removing index 2 removes item 3
            // and changes 3 items from position 3.
            notifyItemRangeChanged(adapterPosition, oldSize-position-1);
            CustomToast.INSTANCE.showToast(context,"删除记录成功",0);
        }
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventDeleteBrowseHistoryIOE(EventDeleteBrowseHistoryIOE event){
            // On failure the record stays in the list; the dialog is dismissed and the event's
            // message is shown.
            BrowseHistory browseHistory = list.get(position);
            String album_id = browseHistory.getAlbum_id();
            String album_id2 = event.getAlbum_id();
            if (!album_id.equals(album_id2)) return;
            EventBusUtil.unregister(this);
            LoadingDialog.getInstance(context, 1).dismiss();
            String msg = event.getMsg();
            CustomToast.INSTANCE.showToast(context,msg,0);

        }

    }


}
