/*
 * Shows a list of recharge records in a RecyclerView, optionally wrapped by one header view at
 * position 0 and one footer view right after the last record. getItemCount and getItemViewType
 * both work out the layout from whether mHeaderView and mFootView are set. onCreateViewHolder
 * turns each type into a holder. onBindViewHolder skips the header and footer and fills record
 * rows, using getRealPosition to map the adapter position back to a list index. The header and
 * footer setters only store the views, so their effect on count and types shows only after the
 * RecyclerView is notified.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.recharge;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RechargeHistory;

import java.util.List;

public class RechargeHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<RechargeHistory> list;
    OnItemClickListener onItemClickListener;
    /**
     * 构造器
     *
     * @param context 上下文
     * @param list    适配器集合
     */
    public RechargeHistoryAdapter(Context context, List<RechargeHistory> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }
    //顶部布局
    public static final int TYPE_HEADER = 100;
    //底部布局
    public static final int TYPE_FOOT = 101;
    /**
     * When set, this view takes position 0 and moves every record down by one.
     */
    private View mHeaderView;
    private View mFootView;
    int selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer holders wrap the views stored in the fields instead of inflating
        // new ones. Type 1 is the only record type, and any other type returns null.
        if (viewType == TYPE_HEADER) {
            return new ViewHolderRechargeHistoryHeader(mHeaderView);
        } else if (viewType == TYPE_FOOT) {
            return new BookHolderModel.HolderBookCateRightFoot(mFootView);
        } else if (viewType == 1) {
            // With attachToRoot false, the parent only supplies layout params and the RecyclerView
            // attaches the row itself.
            View view = inflater.inflate(R.layout.item_recharge_history, parent, false);
            return new ViewHolderRechargeHistory(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header and footer have nothing to bind, and returning early here makes sure the cast
        // below only ever sees record holders.
        if (getItemViewType(position) == TYPE_HEADER) return;
        if (getItemViewType(position) == TYPE_FOOT) return;
        ViewHolderRechargeHistory viewHolder = (ViewHolderRechargeHistory) holder;
        // The index comes from the holder's layout position, not from the position argument. With
        // a header present, layout position 1 maps to list index 0.
        int realPosition = getRealPosition(viewHolder);
        RechargeHistory item = list.get(realPosition);
        viewHolder.tv_recharge_history_money.setText(item.getMoney());
        viewHolder.tv_recharge_history_time.setText(item.getCreate_time());
        // The status is compared as a string. Only an exact "0" shows the failure text, and any
        // other value, including null, shows the success text.
        if("0".equals(item.getStatus())){
            viewHolder.tv_recharge_history_status.setText("充值失败");
        }else {
            viewHolder.tv_recharge_history_status.setText("充值成功");
        }
    }
    @Override
    public int getItemCount() {
        // Example with 3 records: neither view set gives 3, exactly one set gives 4, and both set
        // give 5.
        if (mHeaderView == null && mFootView == null) {
            return list.size();
        } else if (mHeaderView == null || mFootView == null) {
            return list.size() + 1;
        } else {
            return list.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFootView == null) {
            return 1;
        }
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        } else if (mFootView != null) {
            // The footer sits right after the last record. With 3 records it is at position 3 when
            // there is no header, and at position 4 with a header. A header without a footer falls
            // through to type 1.
            if (mHeaderView == null && position == list.size()) {
                return TYPE_FOOT;
            } else if (position == list.size() + 1) {
                return TYPE_FOOT;
            }
        }
        return 1;
    }
    /**
     * 设置RecyclerView的数据项点击监听接口
     */
    public interface OnItemClickListener {
        /**
         * 数据项点击事件
         *
         * @param position 索引
         */
        void onItemClick(int position);
    }
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // This subtracts one only when a header exists, because the footer always comes after the
        // records.
        return mHeaderView == null ? position : position - 1;
    }

    static class ViewHolderRechargeHistory extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_recharge_history)
        ImageView iv_recharge_history;
        @BindView(R.id.tv_recharge_history_money)
        TextView tv_recharge_history_money;
        @BindView(R.id.tv_recharge_history_time)
        TextView tv_recharge_history_time;
        @BindView(R.id.tv_recharge_history_status)
        TextView tv_recharge_history_status;
        public ViewHolderRechargeHistory(View view) {
            super(view);
            // This fills the @BindView fields through the matching ViewBinding class, and it
            // throws if the row layout lacks any of the ids.
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderRechargeHistoryHeader extends RecyclerView.ViewHolder {
        public ViewHolderRechargeHistoryHeader(View view) {
            super(view);
        }
    }
    public View getmFootView() {
        return mFootView;
    }

    public void setmFootView(View view) {
        // This only assigns the view. The caller has to notify the adapter so that getItemCount
        // and getItemViewType take effect.
        mFootView = view;
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    public void setmHeaderView(View view) {
        mHeaderView = view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
