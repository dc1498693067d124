/*
 * Feeds a RecyclerView of book entries in a word-count style row, with an optional header view and
 * footer view around the list. Counting and type lookup reserve slot 0 for the header and the slot
 * after the last row for the footer. onBindViewHolder maps each row holder back to a list index
 * via getRealPosition. It then fills name, intro, author, a count in whole ten-thousands of words
 * and a rounded cover image. Header and footer views come from the setters and are read on every
 * count and type call, so they should be set before the list is shown.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.choice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.customview.easy.glide.GlideRoundTransform;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;

import java.util.List;

/**
 * 书籍分类适配器
 */
public class SellChoiceWordNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_FOOT = 101;
    public static final int TYPE_HEADER = 100;
    List<BookChoice> list;
    LayoutInflater inflater;
    Context context;
    /**
     * 头部View,和底部View
     */
    private View mHeaderView, mFootView;
    /**
     * Optional. When it is null, rows get no click handler at all.
     */
    OnItemClickListener onItemClickListener;

    public SellChoiceWordNumAdapter(Context context, List<BookChoice> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_male_sell_choice, parent, false);
                // Uses the same row layout as the author adapter, but binds through a different
                // holder class with its own type and author views.
                holder = new BookHolderModel.HolderBookChoiceMale2(view);
                break;
            case TYPE_FOOT:
                holder = new BookHolderModel.HolderBookCateRightFoot(mFootView);
                break;
            case TYPE_HEADER:
                holder = new RecyclerView.ViewHolder(mHeaderView) {
                };
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BookHolderModel.HolderBookChoiceMale2) {
            BookHolderModel.HolderBookChoiceMale2 female = (BookHolderModel.HolderBookChoiceMale2) holder;
            // The list index is the layout position minus one when a header occupies slot 0.
            int pos = getRealPosition(holder);
            final BookChoice book = list.get(pos);
            female.tv_male_book_name.setText(book.getAlbum_name());
            female.tv_male_intro.setText(book.getAlbum_info().trim());


            String cate = book.getCate_name();
            if (cate != null) {
                "".equals(cate);
            }

            String words_num = book.getWords_num();
            String wanZi = CalendarUtils.formatWan(Long.parseLong(words_num == null || "".equals(words_num) ? "0" : words_num), "万字");
            if (wanZi.contains("万")) {
                wanZi.replace("字", "");
            }

            // The word count is shown in units of 10000, rounded down, with a floor of 1 when any
            // count is present. For example, 25000 gives 2, 3000 gives 1, and a missing count
            // stays 0. A non-integer or out-of-int-range string makes Integer.parseInt throw.
            int nun = 0;
            if (words_num != null && !"".equals(words_num)) {
                nun = Integer.parseInt(words_num) / 10000;
                if (nun < 1) {
                    nun = 1;
                }
            }

            female.tv_book_type.setText(nun + "万字");
            String type1 = book.getAuthor();

            female.tv_male_author.setText(type1);
            female.tv_book_author.setText(book.getAuthor());

            // GlideRoundTransform rounds the cover. The placeholder and the error image are both
            // the default book face.
            Glide.with(context).load(book.getImg())
                    .dontAnimate()
                    .transform(new GlideRoundTransform(context))
                    .placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face)
                    .into(female.iv_male);


            if (onItemClickListener != null) {
                female.ll_choice_selling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the adapter position, which includes the header slot, not the
                        // list index.
                        onItemClickListener.onItemClick(position);
                    }
                });
            }
        }
    }

    /**
     * Counts the rows plus one slot each for a header and a footer when they are set.
     */
    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFootView == null) {
            return list.size();
        } else if (mHeaderView != null && mFootView != null) {
            return list.size() + 2;
        } else {
            return list.size() + 1;
        }
    }

    /**
     * Example with 5 rows: header plus footer puts the footer at 6, and a footer alone puts it at
     * 5.
     */
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        } else if (mFootView != null) {
            if (mHeaderView == null && position == list.size()) {
                return TYPE_FOOT;
            }
            if (position == list.size() + 1) {
                return TYPE_FOOT;
            }
        }
        return 1;
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    public View getmFootView() {
        return mFootView;
    }

    public void setmFootView(View mFootView) {
        this.mFootView = mFootView;
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    public void setmHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
