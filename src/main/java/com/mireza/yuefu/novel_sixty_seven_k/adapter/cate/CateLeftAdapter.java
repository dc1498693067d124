/*
 * Lists BookCate names as a single-choice column: the row at selectedPosition shows a colored
 * indicator and colored text, and the other rows show neither. The two colors are read once in the
 * constructor. The selected index and the click listener are adapter fields read in
 * onBindViewHolder, so changes to either appear only after rows rebind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.cate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;

import java.util.List;

public class CateLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Defaults to 0, so the first category is selected until another index is set.
     */
    int selectedPosition;
    int text_color_normal;
    int text_color_selected;

    public CateLeftAdapter(List<BookCate> listBookCate, Activity activity) {
        this.listBookCate=listBookCate;
        this.activity=activity;
        inflater=LayoutInflater.from(activity);

        text_color_normal=activity.getResources().getColor(R.color.choice_title_text_color);
        text_color_selected=activity.getResources().getColor(R.color.skin_red);
    }
    List<BookCate> listBookCate;
    Activity activity;
    LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_cate_left, parent, false);
        return new HolderCateLeft(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            final int position=pos;
            final RecyclerView.ViewHolder holder1=holder;
            HolderCateLeft holderCateLeft=(HolderCateLeft)holder1;
            BookCate bookCate=listBookCate.get(position);
            holderCateLeft.tv_cate_name.setText(bookCate.getCate_name());
            if(selectedPosition==position){
                holderCateLeft.view.setVisibility(View.VISIBLE);
                holderCateLeft.tv_cate_name.setTextColor(text_color_selected);
                // Only this branch colors the indicator; the other branch hides it, so any color
                // left from an earlier bind is never visible.
                holderCateLeft.view.setBackgroundColor(text_color_selected);
            }else{
                holderCateLeft.view.setVisibility(View.GONE);
                holderCateLeft.tv_cate_name.setTextColor(text_color_normal);
            }

            // The listener must already be set when the row binds; each click reports the position
            // captured in this bind.
            if(onItemClickListener!=null){
                holderCateLeft.fm_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(holder1, position);
                    }
                });
            }
    }

    @Override
    public int getItemCount() {
        return listBookCate.size();
    }

    /**
     * Sends no change notification; the caller must trigger a rebind for the indicator to move.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition=position;
    }


    class HolderCateLeft extends RecyclerView.ViewHolder{
        @BindView(R.id.fm_item)
        FrameLayout fm_item;
        @BindView(R.id.tv_cate_name)
        TextView tv_cate_name;
        @BindView(R.id.view)
        View view;
        public HolderCateLeft(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 单击事件回调接口
     *
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    OnItemClickListener onItemClickListener;

    /**
     * 设置点击事件监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
