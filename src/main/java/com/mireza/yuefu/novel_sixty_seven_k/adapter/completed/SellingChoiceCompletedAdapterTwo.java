/*
 * Shows book cards in a list that appears endless, with each card showing the album name, the
 * category (or a fixed fallback label when there is none) and a rounded cover loaded through
 * Glide. It reports more positions than there are books and maps each adapter position back into
 * the list with a modulo, both when binding and when a click is reported to the listener. The
 * constructor derives a card width and height from the screen width, the side margin and the
 * theme's listDivider width, using the same formula as SellingChoiceCompletedAdapter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.completed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.customview.easy.glide.GlideRoundTransform;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.List;

public class SellingChoiceCompletedAdapterTwo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<BookChoice> list;
    LayoutInflater inflater;

    OnItemClickListener onItemClickListener;

    private int[] attrs = new int[]{android.R.attr.listDivider};
    Drawable drawable;
    int width;
    int height;

    public SellingChoiceCompletedAdapterTwo(Context context, List<BookChoice> list) {

        this.context = context;
        this.list = list;

        inflater = LayoutInflater.from(context);

        final TypedArray a = context.obtainStyledAttributes(attrs);
        drawable = a.getDrawable(0);
        a.recycle();


        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.limit_exemption_margin);
        // This fits four columns and three dividers inside the two side margins. For example,
        // (1080 - 60 - 6) / 4 = 253, and the height is then 253 * 47 / 35 = 339.
        width = (ScreenUtils.getScreenWidth() - dimensionPixelSize * 2 - drawable.getIntrinsicWidth() * 3) / 4;
        height = width * 47 / 35;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sell_choice_completed_rv, parent, false);
        return new BookHolderModel.HolderBookChoiceCompleted(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BookHolderModel.HolderBookChoiceCompleted) {

            final BookHolderModel.HolderBookChoiceCompleted holdersl = (BookHolderModel.HolderBookChoiceCompleted) holder;
            // Positions wrap around the list: with 5 books, position 12 binds book 12 % 5 = 2.
            BookChoice choice = list.get(position%list.size());

            holdersl.tv_limit_exemption_name.setText(choice.getAlbum_name());

            String cate_name = choice.getCate_name();
            // A null or empty category is shown as the fixed fallback label instead of blank text.
            if(cate_name==null||"".equals(cate_name)){
                cate_name="暂无分类";
            }

            holdersl.tv_cate_name.setText(cate_name);

            /**
             * 自定义圆角的glide
             */
            Glide.with(context).load(choice.getImg()).dontAnimate().transform(new GlideRoundTransform(context)).placeholder(R.drawable.book_face).error(R.drawable.book_face).into(holdersl.iv_limit_exemption);

            if (onItemClickListener != null) {
                holdersl.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener receives the wrapped list index, not the raw adapter
                        // position, so position 12 with 5 books reports 2.
                        onItemClickListener.onItemClick(position%list.size());
                    }
                });

            }
        }
    }


    // endless scrolling: positions wrap around the list
    @Override
    public int getItemCount() {
        // Returning 0 for an empty list also keeps onBindViewHolder from taking a modulo by zero.
        if (list == null || list.isEmpty()) {
            return 0;
        }
        // Reporting Integer.MAX_VALUE positions lets scrolling run on for as long as the user
        // scrolls, while each position wraps back into the list.
        return Integer.MAX_VALUE;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
