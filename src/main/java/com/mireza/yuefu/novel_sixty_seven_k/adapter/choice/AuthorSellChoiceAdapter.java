/*
 * Lists an author's AuthorAll.Classic works as book rows, with an optional header and footer.
 * getItemCount and getItemViewType add rows for mHeaderView and mFootView, and getRealPosition
 * maps a row back to a list index. When the adapter is built from a SellingBookActivity, the
 * author line is extended with category, state id and word count. Row taps go to the
 * OnItemClickListener.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.choice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SellingBookActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AuthorAll;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;

import java.util.List;

public class AuthorSellChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 声明常量
    public static final int TYPE_HEADER = 100;
    public static final int TYPE_FOOT = 101;
    //Header view
    private View mHeaderView;
    // Footer view
    private View mFootView;


    List<AuthorAll.Classic> list;
    Context context;
    LayoutInflater inflater;
    /**
     * Fixed once in the constructor; it decides in every bind whether the longer author line is
     * used.
     */
    boolean selling = false;

    public AuthorSellChoiceAdapter(Context context, List<AuthorAll.Classic> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        if (context instanceof SellingBookActivity) {
            selling = true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View view1 = inflater.inflate(R.layout.item_male_sell_choice, parent, false);
                // The holder type differs from the other choice adapters, but the same
                // item_male_sell_choice layout is inflated.
                BookHolderModel.HolderBookChoiceMale holderBookChoiceMale2 = new BookHolderModel.HolderBookChoiceMale(view1);
                return holderBookChoiceMale2;
            case TYPE_FOOT:
                return new BookHolderModel.HolderBookCateRightFoot(mFootView);
            case TYPE_HEADER:
                return new RecyclerView.ViewHolder(mHeaderView) {
                };
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BookHolderModel.HolderBookChoiceMale) {
            BookHolderModel.HolderBookChoiceMale holderBookChoiceMale = (BookHolderModel.HolderBookChoiceMale) holder;
            // With a header, layout position 1 is list index 0.
            final int position2 = getRealPosition(holder);
            AuthorAll.Classic bookChoice = list.get(position2);
            holderBookChoiceMale.tv_male_book_name.setText(bookChoice.getAlbum_name());
            holderBookChoiceMale.tv_male_intro.setText(bookChoice.getAlbum_info());
            String cateName = bookChoice.getCate_name();
            // Missing or empty categories fall back to the 暂无分类 label.
            if (cateName == null || "".equals(cateName)) {
                cateName = "暂无分类";
            }
            String words_num = bookChoice.getWords_num();
            // Missing or empty counts become 0; other non-numeric text makes parseLong throw
            // NumberFormatException.
            if (words_num == null || "".equals(words_num)) {
                words_num = "0";
            }
            long wordsNum = Long.parseLong(words_num);
            String wordsText = CalendarUtils.formatWan(wordsNum, "万字");
            String wanText = "";
            // When the formatted count contains 万, 字 is moved out of wordsText into wanText, so
            // the suffix appears in tv_male_author2 next to the author line.
            if (wordsText.contains("万")) {
                wordsText = wordsText.replace("字", "");
                wanText = "字";
            }
            String author = bookChoice.getAuthor();
            // Example: author A, category C and state id 2 give "A · C · 2 · " followed by the
            // formatted word count; tv_male_author2 is made visible only on this path.
            if (selling) {
                author = author + " · " + cateName + " · " + bookChoice.getState_id() + " · " + wordsText;
                holderBookChoiceMale.tv_male_author2.setVisibility(View.VISIBLE);
            }

            holderBookChoiceMale.tv_male_author.setText(author);
            holderBookChoiceMale.tv_male_author2.setText(wanText);
            // The cover loads without animation, with book_face as placeholder and error image;
            // unlike the other choice adapters, no rounding transform is applied here.
            Glide.with(context).load(bookChoice.getImg())
                    .dontAnimate().placeholder(R.drawable.book_face).error(R.drawable.book_face)
                    .into(holderBookChoiceMale.iv_male);

            if (onItemClickListener != null) {
                holderBookChoiceMale.ll_choice_selling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the adapter position rather than position2, so with a header the
                        // first classic reports 1.
                        onItemClickListener.onItemClick(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 3 classics: 3 rows plain, 4 with a header or a footer, 5 with both.
        if (mHeaderView == null && mFootView == null) {
            return list.size();
        } else if (mHeaderView == null && mFootView != null || mHeaderView != null && mFootView == null) {
            return list.size() + 1;
        } else {
            return list.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            // 第一个item应该加载Header
            return TYPE_HEADER;
        }
        // The footer row is list.size() without a header and list.size() + 1 with one; for
        // example, 3 items put it at row 3 or row 4.
        if (mFootView != null) {
            if (mHeaderView == null && position == list.size()) {
                // 最后一个,应该加载Footer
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

    /**
     * Only stored; it is read on the next count and type query and wrapped as-is by
     * onCreateViewHolder.
     */
    public void setmFootView(View mFootView) {
        this.mFootView = mFootView;
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    /**
     * Works the same way for the header view, which becomes row 0 and pushes every classic down
     * one row.
     */
    public void setmHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
