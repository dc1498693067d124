/*
 * Shows a list of BookNews as cards in a RecyclerView, with an optional header view before them
 * and an optional footer view after them. getItemCount and getItemViewType derive the layout from
 * which of mHeaderView and mFootView are set. onCreateViewHolder turns the view type into a
 * holder, and onBindViewHolder maps the adapter position back to a list index through
 * getRealPosition before filling the card. Clicks on a card go to an optional OnItemClickListener.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.book_news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.customview.easy.glide.GlideRoundTransform;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookNews;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;

import java.util.List;

public class BookNewsDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnItemClickListener onItemClickListener;
    Context context;
    List<BookNews> list;
    LayoutInflater inflater;
    public BookNewsDetailsAdapter(Context context, List<BookNews> list){
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder ;
        switch (viewType){
            case TYPE_HEADER:
                // The header has no holder class of its own, so an anonymous ViewHolder subclass
                // wraps mHeaderView. getItemViewType produces this type only when a header has
                // been set.
                return new RecyclerView.ViewHolder(mHeaderView) {};
            case 1:
                View view1 = inflater.inflate(R.layout.item_male_sell_choice, parent, false);
                mHolder = new BookHolderModel.HolderBookChoiceMale2(view1);
                return mHolder;
            case TYPE_FOOT:
                return new BookHolderModel.HolderBookCateRightFoot(mFootView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BookHolderModel.HolderBookChoiceMale2){
            BookHolderModel.HolderBookChoiceMale2 holder2 = (BookHolderModel.HolderBookChoiceMale2) holder;
            int realPosition = getRealPosition(holder);
            BookNews book = list.get(realPosition);
            holder2.tv_male_book_name.setText(book.getAlbum_name());
            holder2.tv_male_intro.setText(book.getAlbum_info());
            holder2.tv_book_author.setText(book.getAuthor());
            holder2.tv_book_type.setText(book.getCate_name());


            String cate_name = book.getCate_name();
            if (cate_name == null || "".equals(cate_name)){
                cate_name = "暂无分类";
            }
            String words_num = book.getWords_num();
            if (words_num == null || "".equals(words_num)){
                words_num = "0";
            }
            // A null or empty words_num was replaced with 0 just above. A non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            String formatWan = CalendarUtils.formatWan(Long.parseLong(words_num), "万字");
            String unit = "";
            // When the formatted text contains 万, the 字 character is removed from it and shown on
            // its own in tv_male_author2. Otherwise that second view gets an empty string.
            if (formatWan.contains("万")){
                formatWan = formatWan.replace("字","");
                unit = "字";
            }
            // For author A, category C and state S this gives "A · C · S · " followed by the
            // formatted count.
            String mess = book.getAuthor() + " · " + cate_name + " · " + book.getState() + " · " + formatWan;
            holder2.tv_male_author.setText(mess);
            holder2.tv_male_author2.setText(unit);

            Glide.with(context)
                    .load(book.getImg())
                    .dontAnimate()
                    .transform(new GlideRoundTransform(context,2))
                    .placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face)
                    .into(holder2.iv_male);
            // The listener is attached only if it was set before this bind. It receives the
            // adapter position, which counts the header slot when a header is present.
            if (onItemClickListener != null){
                holder2.ll_choice_selling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onItemClickListener.onItemClick(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Each header or footer that is set adds one row: a list of 3 gives 3, 4 or 5 items.
        if (mHeaderView == null && mFootView == null){
            return list.size();
        }else if (mHeaderView == null || mFootView == null){
            return list.size() + 1;
        }else {
            return list.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        //有头部View，并且是第一个item
        if (mHeaderView != null && position == 0){
            return TYPE_HEADER;
        }

        //有底部View，并且是最后一个item
        if ((mFootView != null)){
            //没有头部View的情况
            if (mHeaderView == null && position == list.size()){
                return TYPE_FOOT;
            }
            //有头部View的情况
            if (position == list.size()+1){
                return TYPE_FOOT;
            }
        }

        // With a header, a list of 3 and a footer, position 0 is TYPE_HEADER, positions 1 to 3 are
        // content type 1 and position 4 is TYPE_FOOT. Without a header, the footer sits at
        // position 3.
        return 1;
    }

    public int getRealPosition(RecyclerView.ViewHolder viewHolder){
        int position = viewHolder.getLayoutPosition();
        // Subtracts the header slot, so layout position 1 maps to list index 0 when a header
        // exists.
        return mHeaderView == null ? position : position-1;
    }

    private View mHeaderView;
    private View mFootView;
    /**
     * Both codes differ from the content type 1 that getItemViewType returns and
     * onCreateViewHolder handles.
     */
    public final static int TYPE_HEADER = 100;
    public final static int TYPE_FOOT = 101;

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

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
