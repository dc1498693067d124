/*
 * Lists DsWallet history entries, optionally framed by a header view and a footer view supplied
 * through the setters. getItemCount and getItemViewType shift the entries to make room for those
 * extra rows. The header sits at position 0, the footer follows the last entry, and entries use
 * view type 1. onBindViewHolder skips header and footer rows, and getRealPosition maps an entry's
 * position back to a list index. For example, with 3 entries and both extra views there are 5
 * positions: 0 is the header, 1 to 3 are entries 0 to 2, and 4 is the footer.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.recharge;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.DsWallet;

import java.util.List;

public class DsHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both constants are chosen to differ from the entry type 1 used below.
     */
    public static final int TYPE_HEADER = 100;
    public static final int TYPE_FOOT = 101;
    Context context;
    int selectedPosition;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;
    List<DsWallet> list;
    private View mFootView;
    private View mHeaderView;

    public DsHistoryAdapter(Context context, List<DsWallet> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        switch (viewType) {

            // View type 1 is the ordinary history entry.
            case 1:

                View itemView = inflater.inflate(R.layout.item_ds_history, viewGroup, false);

                return new ViewHolderDsHistory(itemView);

            case TYPE_HEADER:

                // The header row wraps the stored header view itself, so mHeaderView must be set
                // before this type is requested.
                return new ViewHolderDsHistoryHeader(mHeaderView);

            case TYPE_FOOT:

                return new BookHolderModel.HolderBookCateRightFoot(mFootView);

            default:
                // getItemViewType returns only 1, TYPE_HEADER or TYPE_FOOT, so this branch is not
                // reached through it.
                return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Header and footer rows carry no entry data.
        if (getItemViewType(i) == TYPE_HEADER) return;
        if (getItemViewType(i) == TYPE_FOOT) return;


        DsHistoryAdapter.ViewHolderDsHistory viewHolderDsHistory = (DsHistoryAdapter.ViewHolderDsHistory) viewHolder;

        // The parameter is replaced by the list index. With a header present, layout position 1
        // becomes index 0.
        i = getRealPosition(viewHolder);
        DsWallet dsWallet = list.get(i);
        // The entry body is shown wrapped in double quotes.
        viewHolderDsHistory.tv_ds_history_gift_name.setText("\"" + dsWallet.getBody() + "\"");
        viewHolderDsHistory.tv_ds_history_book_name.setText(dsWallet.getAlbum_name());
        viewHolderDsHistory.tv_ds_history_time.setText(dsWallet.getCreatetime());


    }

    @Override
    public int getItemCount() {

        // Each extra view adds one row. For 3 entries that gives 3, 4 with one extra view, or 5
        // with both.
        if (mHeaderView == null && mFootView == null) {
            return list.size();
        } else if (mHeaderView != null && mFootView != null) {
            return list.size() + 2;
        } else {
            return list.size() + 1;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With no extra views, every position is an entry.
        if (mHeaderView == null && mFootView == null) {
            return 1;
        }
        if (position == 0 && mHeaderView != null) {
//            第一个item应该加载Header
            return TYPE_HEADER;

        }

        // The footer's position depends on whether a header shifts everything down by one.
        if (mFootView != null) {

            if (mHeaderView == null) {

                // Without a header, entries occupy 0 to size-1, so the footer is at size. With 3
                // entries that is position 3.
                if (position == list.size()) {

                    return TYPE_FOOT;
                }

            } else if (position == list.size() + 1) {
                // With a header, the footer is at size+1. With 3 entries that is position 4.
                return TYPE_FOOT;
            }
        }
        return 1;
    }

    static class ViewHolderDsHistory extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_choice_selling)
        LinearLayout ll_choice_selling;

        @BindView(R.id.tv_ds_history_gift_name)
        TextView tv_ds_history_gift_name;

        @BindView(R.id.tv_ds_history_book_name)
        TextView tv_ds_history_book_name;

        @BindView(R.id.tv_ds_history_time)
        TextView tv_ds_history_time;

        @BindView(R.id.iv_ds_history_gift)
        ImageView iv_ds_history_gift;

        public ViewHolderDsHistory(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderDsHistoryHeader extends RecyclerView.ViewHolder {

        public ViewHolderDsHistoryHeader(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Converts the holder's layout position into a list index by undoing the header shift.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    public View getmFootView() {
        return mFootView;
    }

    /**
     * Changes the row count and types, so the list must be refreshed for the new footer to show.
     */
    public void setmFootView(View mFootView) {
        this.mFootView = mFootView;
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    /**
     * Setting the header shifts every entry down by one position.
     */
    public void setmHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
