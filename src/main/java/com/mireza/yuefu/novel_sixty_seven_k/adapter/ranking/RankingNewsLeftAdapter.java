/*
 * Lists ranking groups, each drawn as a cover image plus up to three album titles from that
 * group's nested list. Binding picks how many title lines to show from that list's size, and a
 * click on a row's container goes to the listener set through setOnItemClickListener.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.app.Activity;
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
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingNews;

import java.util.List;

public class RankingNewsLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<BookRankingNews> listBookCate;
    Activity activity;
    LayoutInflater inflater;

    public RankingNewsLeftAdapter(List<BookRankingNews> listBookCate, Activity activity) {
        this.listBookCate = listBookCate;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ranking_news_left, parent, false);
        return new HolderCateLeft(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final HolderCateLeft mholder = (HolderCateLeft) holder;
        BookRankingNews itemDate = listBookCate.get(position);
        // Glide loads the group's image path as a bitmap and uses the book_face drawable both
        // while it loads and if the load fails. A bad or missing path therefore still shows a
        // cover.
        Glide.with(activity)
                .load(itemDate.getPath())
                .asBitmap()
                .placeholder(R.drawable.book_face)
                .error(R.drawable.book_face)
                .into(mholder.iv_cate_left);
        List<BookRankingNews.BookRankingRight> list_day_right = itemDate.getList();
        // A null or empty list hides all three title lines. INVISIBLE keeps their space, so rows
        // keep the same height whatever the count.
        if (list_day_right == null || list_day_right.size() == 0) {
            mholder.tv_cate_left1.setVisibility(View.INVISIBLE);
            mholder.tv_cate_left2.setVisibility(View.INVISIBLE);
            mholder.tv_cate_left3.setVisibility(View.INVISIBLE);
        } else {
            // The size picks how many lines are filled. A size of 2 fills lines one and two and
            // hides line three, while a size of 5 falls into the last branch and shows only the
            // first three names.
            if (list_day_right.size() == 1) {
                mholder.tv_cate_left1.setText(list_day_right.get(0).getAlbum_name());
                mholder.tv_cate_left1.setVisibility(View.VISIBLE);
                mholder.tv_cate_left2.setVisibility(View.INVISIBLE);
                mholder.tv_cate_left3.setVisibility(View.INVISIBLE);
            } else if (list_day_right.size() == 2) {
                mholder.tv_cate_left1.setText(list_day_right.get(0).getAlbum_name());
                mholder.tv_cate_left2.setText(list_day_right.get(1).getAlbum_name());
                mholder.tv_cate_left1.setVisibility(View.VISIBLE);
                mholder.tv_cate_left2.setVisibility(View.VISIBLE);
                mholder.tv_cate_left3.setVisibility(View.INVISIBLE);
            } else {
                // Each branch sets the visibility of all three lines, because a recycled row may
                // carry the settings of an earlier item with another count.
                mholder.tv_cate_left1.setText(list_day_right.get(0).getAlbum_name());
                mholder.tv_cate_left2.setText(list_day_right.get(1).getAlbum_name());
                mholder.tv_cate_left3.setText(list_day_right.get(2).getAlbum_name());
                mholder.tv_cate_left1.setVisibility(View.VISIBLE);
                mholder.tv_cate_left2.setVisibility(View.VISIBLE);
                mholder.tv_cate_left3.setVisibility(View.VISIBLE);
            }
        }

        // The click handler is attached only when a listener already exists at bind time. A
        // listener added later reaches just the rows bound after it.
        if (onItemClickListener != null) {
            mholder.ll_ranking_news.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // It passes the holder and the position from this bind, letting the host map
                    // the click back to an entry in listBookCate.
                    onItemClickListener.onItemClick(holder, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listBookCate.size();
    }

    /**
     * Left null until setOnItemClickListener is called, and it is checked in onBindViewHolder, not
     * when the click happens.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    class HolderCateLeft extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_ranking_news)
        LinearLayout ll_ranking_news;
        @BindView(R.id.iv_cate_left)
        ImageView iv_cate_left;
        @BindView(R.id.tv_cate_left1)
        TextView tv_cate_left1;
        @BindView(R.id.tv_cate_left2)
        TextView tv_cate_left2;
        @BindView(R.id.tv_cate_left3)
        TextView tv_cate_left3;

        public HolderCateLeft(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
