/*
 * Shows a list of MeRecommend entries as rows of icon and title, with a recharge label visible
 * only on the first row. The adapter keeps the caller's list by reference, inflates item_me for
 * each row and binds each entry by its position. Taps on a row and taps on its recharge label go
 * to two separate listeners, set through the setters. Both listener fields are read only when the
 * tap happens.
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

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.MeRecommend;

import java.util.List;

/**
 * Menu of the me tab: icon and title of each MeRecommend. The first entry, the coin one, also
 * carries the recharge button.
 */
public class MeRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the caller's later changes appear once the adapter is notified; a null
     * list fails in getItemCount.
     */
    List<MeRecommend> list;
    Context context;
    LayoutInflater inflater;

    public MeRvAdapter(List<MeRecommend> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_me, parent, false);
        return new ViewHolderMe(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolderMe h = (ViewHolderMe) holder;
        MeRecommend recommend = list.get(position);
        h.iv_me_icon.setImageResource(recommend.getRes_id());
        h.tv_me_title.setText(recommend.getName());
        // Set in both branches because holders are recycled: a holder first bound at position 0
        // would otherwise keep its visible recharge label when rebound at another position.
        h.tv_me_recharge.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The position is captured when the row is bound, so after items move the adapter must be
        // notified for taps to report the new index.
        h.ll_me_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null is checked at tap time, so a listener set after binding still receives
                // taps.
                if (onItemClickListener != null) onItemClickListener.onItemClick(holder, position);
            }
        });
        h.tv_me_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRechargeClickListener != null) onRechargeClickListener.onRechargeClick(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolderMe extends RecyclerView.ViewHolder {
        LinearLayout ll_me_root;
        ImageView iv_me_icon;
        TextView tv_me_title;
        TextView tv_me_recharge;

        ViewHolderMe(View itemView) {
            super(itemView);
            ll_me_root = itemView.findViewById(R.id.ll_me_root);
            iv_me_icon = itemView.findViewById(R.id.iv_me_icon);
            tv_me_title = itemView.findViewById(R.id.tv_me_title);
            tv_me_recharge = itemView.findViewById(R.id.tv_me_recharge);
        }
    }

    OnItemClickListener onItemClickListener;
    OnRechargeClickListener onRechargeClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRechargeClickListener(OnRechargeClickListener onRechargeClickListener) {
        this.onRechargeClickListener = onRechargeClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    public interface OnRechargeClickListener {
        void onRechargeClick(RecyclerView.ViewHolder holder, int position);
    }
}
