/*
 * Shows search results as a RecyclerView list, with an optional header view before them and an
 * optional footer view after them. getItemViewType maps positions to header, footer or ordinary
 * type 1, getItemCount adds a slot for each extra view set, and getRealPosition removes the header
 * offset to index list. Result rows show a type icon for column 5, name, intro, author in two
 * places, category name, a word count and a Glide cover without cropping. Set the header and
 * footer views before layout, because onCreateViewHolder wraps whatever view each field holds when
 * it runs.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SearchCommon;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;

import java.util.List;

public class SearchCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 定义两个常量变量,代表脚布局和头布局
     */
    public static final int TYPE_HEADER = 100;
    /**
     * Kept apart from 1, the ordinary row type, so the three kinds of row never collide.
     */
    public static final int TYPE_FOOT = 101;
    Context context;
    List<SearchCommon> list;
    /**
     * 准备两个布局,mHeaderView和mFootView代表头和尾
     */
    private View mHeaderView;
    private View mFootView;
    int selectedPosition;
    OnItemClickListener onItemClickListener;

    LayoutInflater inflater;

    public SearchCommonAdapter(Context context, List<SearchCommon> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Every row that is neither header nor footer is inflated from the choice layout.
            case 1:
                View view = inflater.inflate(R.layout.item_male_sell_choice, parent, false);
                return new BookHolderModel.HolderBookChoiceMale2(view);
            /**
             * 判断类型是header时,返回HeaderViewHolder,引用输入的View
             */
            case TYPE_HEADER:
                return new ViewHolderRecordHistoryHeader(mHeaderView);
            case TYPE_FOOT:
                return new BookHolderModel.HolderBookCateRightFoot(mFootView);
            default:
                // getItemViewType only yields 1, TYPE_HEADER or TYPE_FOOT, so it never leads here.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Header and footer come from their setters already built, so binding skips them.
        if (this.getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (this.getItemViewType(position) == TYPE_FOOT) {
            return;
        }

        if (holder instanceof BookHolderModel.HolderBookChoiceMale2) {
            BookHolderModel.HolderBookChoiceMale2 h = (BookHolderModel.HolderBookChoiceMale2) holder;
            // With a header present, layout position 1 maps to list.get(0); without one, positions
            // map directly.
            int pp = getRealPosition(holder);
            SearchCommon searchCommon;
            searchCommon = list.get(pp);
            // The icon shows only when column_id is the string 5. Equals is called on the literal,
            // so a null column_id hides the icon instead of throwing.
            if ("5".equals(searchCommon.getColumn_id())) {
                h.iv_type.setVisibility(View.VISIBLE);
            } else {
                h.iv_type.setVisibility(View.GONE);
            }
            h.tv_male_book_name.setText(searchCommon.getAlbum_name());
            h.tv_male_intro.setText(searchCommon.getAlbum_info());

            String type = searchCommon.getCate_name();
            String unit = "";
            if (type != null && !"".equals(type)) {

            }

            String words_num = searchCommon.getWords_num();
            // An empty or null count becomes zero before parsing; any other non-numeric text would
            // make parseLong throw.
            if (words_num == null || "".equals(words_num)) {
                words_num = "0";
            }
            String wordNum = CalendarUtils.formatWan(Long.parseLong(words_num), "万字");
            if (wordNum.contains("万")) {
                wordNum = wordNum.replace("字", "");
                unit = "字";
            }

            String text_author = searchCommon.getAuthor();
            h.tv_male_author.setText(text_author);

            h.tv_male_author2.setText(wordNum + unit);

            // The author goes into a second text view as well as tv_male_author.
            h.tv_book_author.setText(searchCommon.getAuthor());

            // A null or empty category is passed to setText unchanged.
            h.tv_book_type.setText(searchCommon.getCate_name());

            //Glide加载封面图片
            Glide.with(context)
                    .load(searchCommon.getImg())
                    .dontAnimate()
                    .placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face)
                    .into(h.iv_male);

            //监听
            if (onItemClickListener != null) {
                h.ll_choice_selling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the adapter position, which includes the header slot, so callers
                        // reading list must subtract one when a header is set.
                        onItemClickListener.onItemClick(position);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {

        // Count examples with 4 results: no extra view gives 4, header or footer alone gives 5,
        // and both give 6.
        if (mHeaderView == null && mFootView == null) {
            return list.size();
        } else if (mHeaderView == null && mFootView != null || mHeaderView != null && mFootView == null) {
            return list.size() + 1;
        } else {
            return list.size() + 2;
        }
    }

    /**
     * 因为头布局已被占用position == 0,所以要position-1
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Only the header shifts positions; the footer sits after the last result.
        return mHeaderView == null ? position : position - 1;
    }

    /**
     * 判断当前item是HeadView、FootView还是普通item
     */
    @Override
    public int getItemViewType(int position) {
        // The header owns position 0 whenever it is set.
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        // With a header the footer sits at list.size() + 1; without one it sits at list.size().
        if (mFootView != null) {
            //有HeaderView且有FootView时的最后一项
            if (position == list.size() + 1) {
                return TYPE_FOOT;
            }
            //无HeaderView有FootView
            if (mHeaderView == null && position == list.size()) {
                return TYPE_FOOT;
            }

        }
        // Any position not taken by header or footer is a result row.
        return 1;
    }

    public View getmFootView() {
        return mFootView;
    }

    public void setmFootView(View mFootView) {
        // Only stores the view and calls no notify method, so the RecyclerView sees the change
        // only on its next refresh.
        this.mFootView = mFootView;
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    public void setmHeaderView(View mHeaderView) {
        // Setting a header adds one slot at the top, which getRealPosition subtracts again.
        this.mHeaderView = mHeaderView;
    }

    static class ViewHolderRecordHistoryHeader extends RecyclerView.ViewHolder {
        public ViewHolderRecordHistoryHeader(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
