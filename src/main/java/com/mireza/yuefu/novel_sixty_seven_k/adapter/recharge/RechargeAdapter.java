/*
 * Lists recharge options, each showing its coin value and its price in yuan. Exactly one option,
 * the one at selectedPosition, shows the highlight image and extra label. setSelectedPosition only
 * stores the index; clicks report the bound position to the listener. The caller must then update
 * the selection and redraw for the highlight to move. Every row uses one layout and holder type.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.recharge;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Recharge;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Starts at 0, so the first option is highlighted until another index is set.
     */
    int selectedPosition;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;
    List<Recharge> list;
    private View mFootView;
    private View mHeaderView;

    public RechargeAdapter(Context context, List<Recharge> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = inflater.inflate(R.layout.item_recharge, viewGroup, false);

        return new ViewHolderRecharge(itemView);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {


        RechargeAdapter.ViewHolderRecharge ViewHolderRecharge = (RechargeAdapter.ViewHolderRecharge) viewHolder;

        // position indexes list directly, since this adapter adds no header or footer rows.
        final Recharge recharge = list.get(position);
        ViewHolderRecharge.tv_title.setText(recharge.getCoin());
        // The price gets a yuan sign, so a money value of 30 shows as "￥30".
        ViewHolderRecharge.tv_open_vip.setText("￥" + recharge.getMoney());

        // INVISIBLE rather than GONE keeps every row the same height whether or not it is
        // highlighted.
        if (selectedPosition == position) {
            ViewHolderRecharge.iv_title.setVisibility(View.VISIBLE);
            ViewHolderRecharge.tv_show.setVisibility(View.VISIBLE);
        } else {
            ViewHolderRecharge.iv_title.setVisibility(View.INVISIBLE);
            ViewHolderRecharge.tv_show.setVisibility(View.INVISIBLE);
        }

        // Clicks are wired only when a listener was set before the row was bound.
        if (onItemClickListener != null) {
            ViewHolderRecharge.rl_month.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    onItemClickListener.onItemClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {


        return list.size();


    }

    static class ViewHolderRecharge extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_month)
        RelativeLayout rl_month;
        @BindView(R.id.iv_title)
        ImageView iv_title;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_show)
        TextView tv_show;
        @BindView(R.id.tv_open_vip)
        TextView tv_open_vip;

        public ViewHolderRecharge(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the index. Rows show the new highlight when they are next bound, for example
     * after a data-set refresh.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
