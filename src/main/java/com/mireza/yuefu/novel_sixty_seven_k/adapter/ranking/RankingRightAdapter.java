/*
 * Binds a list of ranking books into item_ranking_right rows. When a footer view has been given
 * through addFootView, one more position is added for it after the last book. getItemCount and
 * getItemViewType both decide on mFootView, and onCreateViewHolder and onBindViewHolder follow the
 * view type, so the footer is wrapped as it is and never bound. Row taps report only the position.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingRightAll;

import java.util.List;

/**
 * Books of one ranking list: cover, name, intro and monthly votes, then the optional footer view
 * after the last row.
 */
public class RankingRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Differs from the row type 1 returned by getItemViewType, which is how the footer is told
     * apart from book rows.
     */
    public static final int TYPE_FOOT = 101;
    Activity activity;
    List<BookRankingRightAll.BookRankingRight> list;
    LayoutInflater inflater;
    private View mFootView;

    public RankingRightAdapter(Activity activity, List<BookRankingRightAll.BookRankingRight> list) {
        this.activity = activity;
        this.list = list;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOT) {
            // Wraps the given footer view itself instead of inflating a new one.
            return new BookHolderModel.HolderBookCateRightFoot(mFootView);
        }
        View view = inflater.inflate(R.layout.item_ranking_right, parent, false);
        return new BookHolderModel.HolderRankingRight(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_FOOT) {
            return;
        }
        BookHolderModel.HolderRankingRight h = (BookHolderModel.HolderRankingRight) holder;
        BookRankingRightAll.BookRankingRight book = list.get(position);
        h.tv_ranking_right_book_name.setText(book.getAlbum_name());
        h.tv_ranking_right_intro.setText(book.getAlbum_info());
        h.tv_ranking_right_yp.setText("月票");
        h.tv_ranking_right_yp_count.setText(book.getFans_yp());
        // Shows book_face while the cover loads and when it fails; dontAnimate drops the fade so
        // recycled rows swap covers at once.
        Glide.with(activity).load(book.getImg()).dontAnimate()
                .placeholder(R.drawable.book_face)
                .error(R.drawable.book_face)
                .into(h.iv_ranking_right);
        if (onItemClickListener != null) {
            h.ll_item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With 10 books and a footer the count is 11, and position 10 is the footer.
        return mFootView == null ? list.size() : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position right after the last book is the footer; with no footer set, every
        // position is a book row.
        if (mFootView != null && position == list.size()) {
            return TYPE_FOOT;
        }
        return 1;
    }

    /**
     * Does not notify the adapter; the caller sets it before the adapter is attached.
     */
    public void addFootView(View footView) {
        this.mFootView = footView;
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
