/*
 * Lists book entries in a RecyclerView with an optional header row before them and an optional
 * footer row after them. getItemCount and getItemViewType place the header at 0 and the footer
 * after the last book, and getRealPosition turns an adapter position into a list index. Only book
 * rows are bound; the header and footer holders wrap the views passed to setmHeaderView and
 * setmFootView and show them unchanged. Each book row shows the name, intro, cover and a joined
 * line of author, category, state and word count.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.completed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;

import java.util.List;

public class HumanCompletedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER=100;// 头部
    public static final int TYPE_FOOT=101;// 尾部

    private View mHeaderView;
    private View mFootView;
    Context context;
    List<BookChoice> list;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public HumanCompletedAdapter(Context context,List<BookChoice> list){
        this.context=context;
        this.list=list;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView=null;
        switch (viewType){
            case 1:
                //sell_choice_limit(即male)
                mView=inflater.inflate(R.layout.item_male_sell_choice,parent,false);
                return new BookHolderModel.HolderBookChoiceMale(mView);
            case TYPE_HEADER:
                // The header gets a plain anonymous ViewHolder around mHeaderView, since it needs
                // no fields of its own.
                return new RecyclerView.ViewHolder(mHeaderView){};
            case TYPE_FOOT:
                return new BookHolderModel.HolderBookCateRightFoot(mFootView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The instanceof check binds only book rows; header and footer rows keep their views as
        // given.
        if (holder instanceof BookHolderModel.HolderBookChoiceMale){//sell_choice_limit(即male)
            BookHolderModel.HolderBookChoiceMale holderBookChoiceMale= (BookHolderModel.HolderBookChoiceMale) holder;
            // getRealPosition drops the header offset, so with a header set, layout position 1
            // reads list index 0.
            final int pos=getRealPosition(holder);
            //设置数据
            final BookChoice bookChoice=list.get(pos);
            holderBookChoiceMale.tv_male_book_name.setText(bookChoice.getAlbum_name());
            holderBookChoiceMale.tv_male_intro.setText(bookChoice.getAlbum_info());
            String cate_name=bookChoice.getCate_name();
            // A missing category becomes a fixed placeholder, and a missing word count becomes
            // "0".
            if (cate_name==null||"".equals(cate_name)){
                cate_name="暂无分类";
            }
            String words_num=bookChoice.getWords_num();
            if (words_num==null||"".equals(words_num)){
                words_num="0";
            }
            // words_num must be a decimal integer string, or parseLong throws
            // NumberFormatException.
            String str=CalendarUtils.formatWan(Long.parseLong(words_num),"万字");
            String str2="";
            // When the formatted count contains 万, the 字 character is removed here and shown in
            // the separate tv_male_author2 view instead; otherwise that view gets an empty string.
            if (str.contains("万")){
                str=str.replace("字","");
                str2="字";
            }
            // Fields are joined with " · ", so author A, category C, state S and count text N give
            // "A · C · S · N".
            String content=bookChoice.getAuthor()
                    +" · "
                    + cate_name
                    +" · "+bookChoice.getState()
                    +" · "+str;
            holderBookChoiceMale.tv_male_author.setText(content);
            holderBookChoiceMale.tv_male_author2.setText(str2);
            //加载封面
            Glide.with(context)
                    .load(bookChoice.getImg())
                    .dontAnimate()
                    .placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face)
                    .into(holderBookChoiceMale.iv_male);
            //条目点击事件
            if (onItemClickListener != null) {
                holderBookChoiceMale.ll_choice_selling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The callback receives the adapter position, which counts the header row,
                        // not the list index pos.
                        onItemClickListener.onItemClick(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        //判断当前是否含有头尾布局，有的话原数据集+1 + 1,没有的话原数据集就是数据源
        return mHeaderView == null && mFootView == null ? list.size() : mHeaderView != null && mFootView != null ? list.size() + 2 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {// 如果有头部，并且当前位置是头部位置
            return TYPE_HEADER;//返回头部布局
        }
        if (mFootView != null){// 如果有尾部局
            // Without a header the footer sits right after the last book, at list.size(); with a
            // header every row shifts by one, so it sits at size()+1.
            if (mHeaderView == null && position == list.size()) {// 如果无头部，并且position是最后一个
                return TYPE_FOOT;// 返回尾部布局
            }else if(position == list.size()+1){// 如果有头部，并且position = items.length +1，也就是尾部位置
                return TYPE_FOOT;//返回尾部布局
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
    public void setmHeaderView(View headerView) {
        this.mHeaderView = headerView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
