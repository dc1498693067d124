/*
 * Shows one row per Contribution with an avatar, the nickname and the creation time, and can
 * append one footer item after the last row. getItemCount and getItemViewType both depend on
 * mFootView. When it is set, the item at index list.size() has type TYPE_FOOT, onCreateViewHolder
 * wraps the stored footer view, and onBindViewHolder skips it. Rows are inflated from
 * item_contribution and held by ViewHolderContribution, and a set listener gets the tapped row's
 * index.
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

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Contribution;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;

import java.util.List;

/**
 * Contribution list: avatar, nickname and time of each user, then the optional footer view after
 * the last row.
 */
public class ContributionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer view type; data rows use 1, so the two must stay different.
     */
    public static final int TYPE_FOOT = 101;
    Context context;
    List<Contribution> list;
    LayoutInflater inflater;
    /**
     * Null means no footer; otherwise this one instance is wrapped whenever a footer holder is
     * created.
     */
    private View mFootView;

    public ContributionAdapter(Context context, List<Contribution> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOT) {
            return new BookHolderModel.HolderBookCateRightFoot(mFootView);
        }
        View view = inflater.inflate(R.layout.item_contribution, parent, false);
        return new ViewHolderContribution(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer carries no data, and list.get(list.size()) would throw, so binding stops
        // here.
        if (getItemViewType(position) == TYPE_FOOT) {
            return;
        }
        ViewHolderContribution h = (ViewHolderContribution) holder;
        Contribution contribution = list.get(position);
        h.tv_contribution_name.setText(contribution.getNickname());
        h.tv_contribution_time.setText(contribution.getCreatetime());
        // Glide applies GlideCircleTransform to the avatar; me_user_header shows while loading and
        // when the load fails.
        Glide.with(context).load(contribution.getHeadpic()).dontAnimate()
                .placeholder(R.drawable.me_user_header)
                .error(R.drawable.me_user_header)
                .transform(new GlideCircleTransform(context))
                .into(h.iv_contribution_header);
        if (onItemClickListener != null) {
            h.ll_contribution_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the index from the time of binding; the footer never gets this
                    // handler.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With 5 contributions and a footer the count is 6; without a footer it is 5.
        return mFootView == null ? list.size() : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 contributions, the footer sits at index 5, directly after the last row at index
        // 4.
        if (mFootView != null && position == list.size()) {
            return TYPE_FOOT;
        }
        return 1;
    }

    /**
     * Does not notify the adapter; the caller sets it before the adapter is attached.
     */
    public void setmFootView(View mFootView) {
        this.mFootView = mFootView;
    }

    static class ViewHolderContribution extends RecyclerView.ViewHolder {
        LinearLayout ll_contribution_root;
        ImageView iv_contribution_header;
        TextView tv_contribution_name;
        TextView tv_contribution_time;

        ViewHolderContribution(View itemView) {
            super(itemView);
            // findViewById returns null for an id missing from item_contribution, and
            // onBindViewHolder then throws when it uses that field.
            ll_contribution_root = itemView.findViewById(R.id.ll_contribution_root);
            iv_contribution_header = itemView.findViewById(R.id.iv_contribution_header);
            tv_contribution_name = itemView.findViewById(R.id.tv_contribution_name);
            tv_contribution_time = itemView.findViewById(R.id.tv_contribution_time);
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
