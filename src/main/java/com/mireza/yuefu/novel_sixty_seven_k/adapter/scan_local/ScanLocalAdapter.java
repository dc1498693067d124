/*
 * Lists local bookshelf entries, with each row showing a title, a subtitle line and a cover chosen
 * from the file type. onBindViewHolder reads the BookShelf at the position and writes the album
 * and chapter names. It then picks the cover: pdf, epub and chm paths get fixed icons by img
 * suffix, other sd-card books get the txt icon plus a reading-progress percentage in place of the
 * chapter name, and all remaining books get the default cover. Clicks on the row container go to
 * the listener, which must be set before rows are bound.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.scan_local;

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
import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.SettingManager;

import java.text.NumberFormat;
import java.util.List;

/**
 * 描述：本地书库适配器
 */
public class ScanLocalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<BookShelf> list;

    OnItemClickListener onItemClickListener;

    LayoutInflater inflater;

    public ScanLocalAdapter(List<BookShelf> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_local, parent, false);
        return new ViewHolderLocal(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The unchecked cast holds because onCreateViewHolder creates only ViewHolderLocal.
        final ViewHolderLocal h = (ViewHolderLocal) holder;

        BookShelf bookShelf = list.get(position);

        h.tvRecommendTitle.setText(bookShelf.getAlbum_name());
        h.tvRecommendShort.setText(bookShelf.getChapter_name());

        // The suffix tests are case-sensitive and run in order, so a null img skips all three and
        // falls through to the isFromSD test.
        if (bookShelf.getImg() != null && bookShelf.getImg().endsWith(".pdf")) {
            Glide.with(context)
                    .load(R.drawable.ic_shelf_pdf)
                    .dontAnimate()
                    .into(h.ivRecommendCover);
        } else if (bookShelf.getImg() != null && bookShelf.getImg().endsWith(".epub")) {
            Glide.with(context)
                    .load(R.drawable.ic_shelf_epub)
                    .dontAnimate()
                    .into(h.ivRecommendCover);
        } else if (bookShelf.getImg() != null && bookShelf.getImg().endsWith(".chm")) {
            Glide.with(context)
                    .load(R.drawable.ic_shelf_chm)
                    .dontAnimate()
                    .into(h.ivRecommendCover);
        } else if (bookShelf.isFromSD()) {
            Glide.with(context)
                    .load(R.drawable.ic_shelf_txt)
                    .dontAnimate()
                    .into(h.ivRecommendCover);
            // Progress replaces the chapter name only when the length reported for chapter 1 is
            // above 10; otherwise the subtitle keeps the chapter name.
            if (FileUtils.getChapterFile(bookShelf.getAlbum_id(), 1).length() > 10) {
                int[] progress = SettingManager.getInstance().getReadProgress(bookShelf.getAlbum_id());
                double percent = 0;
                // progress[1] divided by progress[2] gives the fraction read, so 150 of 600 gives
                // 0.25. A zero total leaves percent at 0 instead of dividing by zero.
                if (progress[2] != 0) {
                    percent = (double) progress[1] / (double) progress[2];
                }
                // The percent formatter multiplies by 100 and keeps at most two decimals, so 0.25
                // prints as 25% and 1/3 as 33.33%.
                NumberFormat numberFormat = NumberFormat.getPercentInstance();
                numberFormat.setMaximumFractionDigits(2);
                h.tvRecommendShort.setText("当前阅读进度：" + numberFormat.format(percent));
            }
        } else {
            // Both branches set the same book_face image, so isNoneCover does not change the
            // result.
            if (!SettingManager.getInstance().isNoneCover()) {
                h.ivRecommendCover.setImageResource(R.drawable.book_face);
            } else {
                //设置通用封面
                h.ivRecommendCover.setImageResource(R.drawable.book_face);
            }
        }

        //监听
        if (onItemClickListener != null) {
            h.ll_local.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per shelf entry, with no extra slots.
        return list.size();
    }

    static class ViewHolderLocal extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_local)
        LinearLayout ll_local;
        @BindView(R.id.ivRecommendCover)
        ImageView ivRecommendCover;
        @BindView(R.id.tvRecommendTitle)
        TextView tvRecommendTitle;
        @BindView(R.id.tvRecommendShort)
        TextView tvRecommendShort;


        public ViewHolderLocal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
