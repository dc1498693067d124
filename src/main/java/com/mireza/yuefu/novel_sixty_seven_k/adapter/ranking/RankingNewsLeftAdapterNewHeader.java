/*
 * Shows a fixed run of three images, one per entry of listBookCate, each loaded from the first
 * book in that entry's list. Every row uses the same layout and holder, whatever its view type.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingNews;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideRoundTransform;

import java.util.List;

public class RankingNewsLeftAdapterNewHeader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    List<BookRankingNews> listBookCate;

    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public RankingNewsLeftAdapterNewHeader(List<BookRankingNews> listBookCate,
                                           Activity activity) {
        this.listBookCate = listBookCate;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_ranking_news_newtwo_image, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        ViewHolder myViewHolder = (ViewHolder) holder;

        // Row p shows the top book of entry p of listBookCate, so each entry's list needs a book.
        List<BookRankingNews.BookRankingRight> listTow =
                listBookCate.get(position).getList();

        // Loads the first book's cover through GlideRoundTransform with argument 5; no placeholder
        // or error image is set.
        Glide.with(activity)
                .load((listTow.get(0).getImg()))//URL
                .transform(new GlideRoundTransform(activity, 5))
                .into(myViewHolder.iv_header_rk);


    }


    /**
     * Holder whose constructor binds iv_header_rk from the row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header_rk)
        ImageView iv_header_rk;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        // The count is fixed at 3 regardless of the list. listBookCate must hold at least three
        // entries, or binding position 2 throws, and entries after the third are never shown.
        return 3;
    }


    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}
