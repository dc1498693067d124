/*
 * Lists the chapters of a BookContentAll, with an optional header view before them and an optional
 * footer view after them, both supplied through setters. Each chapter's view type is its
 * chapter_type string parsed as an int: type 0 builds a chapter row with the title, the update
 * time and a coin icon, and type 1 builds an intro row showing only the title. When a header is
 * set, every chapter sits one position later, so getItemViewType, getRealPosition and getItemCount
 * all shift by it. Chapter clicks report the holder and the chapter index to the listener.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.content;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContentAll;

public class NovelContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //定义两个常量，对应两种不同的type
    public static final int TYPE_HEADER = 100;
    public static final int TYPE_FOOT = 101;

    Activity context;
    LayoutInflater inflater;
    BookContentAll bookContentAll;
    OnItemClickListener onItemClickListener;

    /**
     * The header and footer are given as ready-made views and wrapped as they are, not inflated,
     * so each instance backs exactly one holder.
     */
    private View mHeaderView;
    private View mFootView;


    public NovelContentAdapter(BookContentAll bookContentAll, Activity context) {
        this.bookContentAll = bookContentAll;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                holder = new BookHolderModel.HolderBookContentHeader(mHeaderView);
                break;
            case 0:
                View view0 = inflater.inflate(R.layout.item_book_content, parent, false);
                holder = new BookHolderModel.HolderBookContent(view0);
                break;
            case 1:
                View view = inflater.inflate(R.layout.header_novel_content, parent, false);
                holder = new BookHolderModel.HolderBookContentIntro(view);
                break;
            case TYPE_FOOT:
                holder = new BookHolderModel.HolderBookCateRightFoot(mFootView);
                break;
            default:
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header and footer come fully built, so they have nothing to bind.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }

        if (getItemViewType(position) == TYPE_FOOT) {
            return;
        }

        // pos is the chapter index, which is the layout position minus one when a header occupies
        // position 0.
        final int pos = getRealPosition(holder);

        final BookContent bookContent = bookContentAll.getList().get(pos);

        if(holder instanceof BookHolderModel.HolderBookContentIntro){
            BookHolderModel.HolderBookContentIntro intro= (BookHolderModel.HolderBookContentIntro) holder;
            intro.tv_title.setText(bookContent.getTitle());
        }else if(holder instanceof BookHolderModel.HolderBookContent){
            final BookHolderModel.HolderBookContent content= (BookHolderModel.HolderBookContent) holder;
            content.tv_content_title.setText(bookContent.getTitle());
            content.tv_content_time.setText("   "+bookContent.getUptime());

            // The coin icon is hidden only when yuebi is exactly the string "0", and is shown for
            // every other value, including null.
            if("0".equals(bookContent.getYuebi())){
                content.iv_money.setVisibility(View.GONE);
            }else{
                content.iv_money.setVisibility(View.VISIBLE);
            }

            if(onItemClickListener!=null){
                content.ll_content_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured pos is reported to the listener together with the holder,
                        // so the listener gets the chapter index rather than the adapter position.
                        onItemClickListener.onItemClick(content, pos);
                    }
                });

            }
        }





    }

    @Override
    public int getItemCount() {
        // The count is the number of chapters plus one for each of the header and footer that is
        // set.
        if (mHeaderView == null && mFootView == null) {
            return bookContentAll.getList().size();
        } else if (mHeaderView != null && mFootView != null) {
            //说明有头部和脚部，那么它的总数应该是列表中的数量+2
            return bookContentAll.getList().size() + 2;
        } else {
            //另一种情况就是头部和脚部只有一个，那么它的总数应该是列表中的数量+1.有可能是头部，也有可能是脚部
            return bookContentAll.getList().size() + 1;
        }
    }


    //在这里判断是头部还是脚部是头部返回TYPE_HEADER,脚部返回TYPE_FOOT
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }

        // The footer follows the last chapter. With 10 chapters it sits at position 10 without a
        // header and at position 11 with one.
        if (mFootView != null) {
            if (mHeaderView == null && position == bookContentAll.getList().size()) {
                return TYPE_FOOT;
            } else if (position == bookContentAll.getList().size() + 1) {
                return TYPE_FOOT;
            }
        }

        // Subtracting one removes the header slot, so position 1 maps to chapter 0 when a header
        // is set.
        int index = mHeaderView == null ? position : position - 1;
        BookContent bookContent = bookContentAll.getList().get(index);
        // chapter_type must be an integer string, because Integer.parseInt throws on anything
        // else. Its value picks the branch in onCreateViewHolder.
        return Integer.parseInt(bookContent.getChapter_type());
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // The layout position is used here, so the index matches the layout as last drawn.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }


    public View getmFootView() {
        return mFootView;
    }

    /**
     * Setting the footer does not notify the RecyclerView, so the count and view types change only
     * after the caller refreshes the adapter.
     */
    public void setmFootView(View mFootView) {
        this.mFootView = mFootView;
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    /**
     * Like the footer setter, this does not notify the RecyclerView. The header must be set before
     * positions are bound, because it shifts every chapter index by one.
     */
    public void setmHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
