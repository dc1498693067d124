/*
 * Lists BookChoice records as book rows in a RecyclerView, with an optional header and footer
 * view. When these views are set, getItemCount and getItemViewType reserve row 0 for mHeaderView
 * and the last row for mFootView. getRealPosition subtracts the header offset so onBindViewHolder
 * reads the right record. Each book row shows the name and trimmed intro, an author line joined
 * with category, state and word count, the author and category on their own, and a cover image.
 * Taps go to the OnItemClickListener.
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

public class SellChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 声明常量
    public static final int TYPE_HEADER = 100;
    /**
     * These values differ from the book row type 1, so the three row kinds can be told apart.
     */
    public static final int TYPE_FOOT = 101;
    //Header view
    private View mHeaderView;
    // Footer view
    private View mFootView;


    List<BookChoice> list;
    Context context;
    LayoutInflater inflater;

    public SellChoiceAdapter(Context context, List<BookChoice> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1, TYPE_HEADER and TYPE_FOOT are built here; the header and footer holders wrap
        // the mHeaderView and mFootView instances themselves.
        switch (viewType) {
            case TYPE_HEADER:
                return new RecyclerView.ViewHolder(mHeaderView) {
                };
            case 1:
                View view1 = inflater.inflate(R.layout.item_male_sell_choice, parent, false);
                BookHolderModel.HolderBookChoiceMale2 holderBookChoiceMale2 = new BookHolderModel.HolderBookChoiceMale2(view1);
                return holderBookChoiceMale2;
            case TYPE_FOOT:
                return new BookHolderModel.HolderBookCateRightFoot(mFootView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BookHolderModel.HolderBookChoiceMale2) {
            BookHolderModel.HolderBookChoiceMale2 holderBookChoiceMale2 = (BookHolderModel.HolderBookChoiceMale2) holder;
            // With a header, layout position 1 maps to list index 0.
            int realPosition = getRealPosition(holder);
            BookChoice bookChoice = list.get(realPosition);
            holderBookChoiceMale2.tv_male_book_name.setText(bookChoice.getAlbum_name());
            // The intro must be non-null because it is trimmed.
            holderBookChoiceMale2.tv_male_intro.setText(bookChoice.getAlbum_info().trim());
            String cateName = bookChoice.getCate_name();
            // Only the combined line uses the 暂无分类 fallback; tv_book_type gets the raw category.
            if (cateName == null || "".equals(cateName)) {
                cateName = "暂无分类";
            }

            String words_num = bookChoice.getWords_num();
            // A missing or empty count becomes 0; other non-numeric text makes parseLong throw
            // NumberFormatException.
            if (words_num == null || "".equals(words_num)) {
                words_num = "0";
            }
            long wordsNum = Long.parseLong(words_num);
            String wordsText = CalendarUtils.formatWan(wordsNum, "万字");
            String wanText = "";
            // If the formatted count contains 万, 字 is cut from wordsText and shown instead through
            // tv_male_author2.
            if (wordsText.contains("万")) {
                wordsText = wordsText.replace("字", "");
                wanText = "字";
            }

            // Example: author A, category C and state S give "A · C · S · " followed by the
            // formatted count.
            String author = bookChoice.getAuthor() + " · " + cateName + " · " + bookChoice.getState() + " · " + wordsText;

            holderBookChoiceMale2.tv_male_author.setText(author);
            holderBookChoiceMale2.tv_book_author.setText(bookChoice.getAuthor());
            holderBookChoiceMale2.tv_book_type.setText(bookChoice.getCate_name());
            holderBookChoiceMale2.tv_male_author2.setText(wanText);
            // The cover loads without animation through GlideRoundTransform, with book_face as
            // placeholder and as error image.
            Glide.with(context).load(bookChoice.getImg())
                    .dontAnimate().transform(new GlideRoundTransform(context))
                    .placeholder(R.drawable.book_face).error(R.drawable.book_face)
                    .into(holderBookChoiceMale2.iv_male);
            if (onItemClickListener != null) {
                holderBookChoiceMale2.ll_choice_selling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the adapter position, which counts the header; with a header,
                        // the first book reports 1.
                        onItemClickListener.onItemClick(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 3 books: 3 rows with neither view, 4 with one of them, 5 with both.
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
        // Without a header the footer is row list.size(); with one it is row list.size() + 1, so
        // for 3 books it is row 3 or row 4.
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
     * Only stores the view; onCreateViewHolder wraps this same instance, and counts change on the
     * next query.
     */
    public void setmFootView(View mFootView) {
        this.mFootView = mFootView;
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    /**
     * A header view set here becomes row 0 and shifts every book down by one.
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
