/*
 * Lists MeRecommendQQ entries, each shown in an item_me_qq row as "QQ: " followed by its number.
 * Rows are bound by position from a list kept by reference. A tap anywhere on a row passes its
 * holder and bound position to the listener given through setOnItemClickListener.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.MeRecommendQQ;

import java.util.List;

/**
 * The QQ contacts of the feedback page, one number per cell.
 */
public class MeRvQQAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference; after the caller changes it, the adapter must be notified so the count
     * and the bound rows agree.
     */
    List<MeRecommendQQ> list;
    Context context;
    LayoutInflater inflater;

    public MeRvQQAdapter(List<MeRecommendQQ> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_me_qq, parent, false);
        return new ViewHolderQQ(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolderQQ h = (ViewHolderQQ) holder;
        h.tv_qq.setText("QQ: " + list.get(position).getQq());
        // The whole row view takes the tap; the listener field is read only when the tap happens,
        // so it may be set or replaced after binding.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolderQQ extends RecyclerView.ViewHolder {
        TextView tv_qq;

        ViewHolderQQ(View itemView) {
            super(itemView);
            // Looked up once per inflated row, so binding only sets the text.
            tv_qq = itemView.findViewById(R.id.tv_qq);
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}
