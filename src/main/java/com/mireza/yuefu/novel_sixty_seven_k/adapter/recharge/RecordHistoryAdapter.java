/*
 * Lists chapter purchase records in a RecyclerView, with an optional header view at position 0 and
 * an optional footer view just after the last record. The presence of mHeaderView and mFootView
 * decides getItemCount and getItemViewType. onCreateViewHolder builds a holder for each of the
 * three types. onBindViewHolder fills only record rows, mapping the adapter position to a list
 * index through getRealPosition. It shows the book name, chapter count, coin cost, time and cover
 * image. The setters just store the header and footer views, so the RecyclerView sees the change
 * only after a notify call.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.recharge;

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
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RecordHistory;

import java.util.List;

public class RecordHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<RecordHistory> list;
    OnItemClickListener onItemClickListener;
    /**
     * 构造器
     *
     * @param context 上下文
     * @param list    适配器集合
     */
    public RecordHistoryAdapter(Context context, List<RecordHistory> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }
    //顶部布局
    public static final int TYPE_HEADER = 100;
    //底部布局
    public static final int TYPE_FOOT = 101;
    /**
     * A non-null header takes position 0 and pushes every record one position later.
     */
    private View mHeaderView;
    private View mFootView;
    int selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders reuse the stored views rather than inflating layouts. Type 1
        // inflates a record row, and an unknown type returns null.
        if (viewType == TYPE_HEADER) {
            return new ViewHolderRecordHistoryHeader(mHeaderView);
        } else if (viewType == TYPE_FOOT) {
            return new BookHolderModel.HolderBookCateRightFoot(mFootView);
        } else if (viewType == 1) {
            // Passing the parent with attachToRoot false gives the row correct layout params
            // without adding it to the parent yet.
            View view = inflater.inflate(R.layout.item_record_history, parent, false);
            return new ViewHolderRecordHistory(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These early returns leave the header and footer unbound and keep the cast below to
        // record holders only.
        if (getItemViewType(position) == TYPE_HEADER) return;
        if (getItemViewType(position) == TYPE_FOOT) return;
        ViewHolderRecordHistory viewHolder = (ViewHolderRecordHistory) holder;
        // The holder's layout position is used here, so with a header, layout position 3 reads
        // list index 2.
        int realPosition = getRealPosition(viewHolder);
        RecordHistory item = list.get(realPosition);
        viewHolder.tv_male_book_name.setText(item.getAlbum_name());
        // The count is shown inside the text for chapters bought, and the coin cost gets a leading
        // minus sign to show a deduction.
        viewHolder.tv_male_author.setText("购入" + item.getCount() + "章");
        viewHolder.tv_male_author2.setText("-" + item.getCoin() + "阅币");
        viewHolder.tv_male_intro.setText(item.getCreatetime());
        // Glide ties the load to the context, shows book_face while loading and also when the load
        // fails, and skips the fade-in animation.
        Glide.with(context).load(item.getAlbum_img()).dontAnimate().placeholder(R.drawable.book_face).error(R.drawable.book_face).into(viewHolder.iv_male);

    }
    @Override
    public int getItemCount() {
        // Example with 5 records: 5 with no extra views, 6 with only a header or only a footer,
        // and 7 with both.
        if (mHeaderView == null && mFootView == null) {
            return list.size();
        } else if (mHeaderView == null || mFootView == null) {
            return list.size() + 1;
        } else {
            return list.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFootView == null) {
            return 1;
        }
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        } else if (mFootView != null) {
            // The footer follows the last record. With 5 records it is at position 5 without a
            // header and at 6 with one. A header with no footer falls through to type 1.
            if (mHeaderView == null && position == list.size()) {
                return TYPE_FOOT;
            } else if (position == list.size() + 1) {
                return TYPE_FOOT;
            }
        }
        return 1;
    }
    /**
     * 设置RecyclerView的数据项点击监听接口
     */
    public interface OnItemClickListener {
        /**
         * 数据项点击事件
         *
         * @param position 索引
         */
        void onItemClick(int position);
    }
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // One is subtracted only for the header, since the footer never comes before a record.
        return mHeaderView == null ? position : position - 1;
    }


    static class ViewHolderRecordHistory extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_choice_selling)
        LinearLayout ll_choice_selling;
        @BindView(R.id.iv_male)
        ImageView iv_male;
        @BindView(R.id.tv_male_book_name)
        TextView tv_male_book_name;
        @BindView(R.id.tv_male_author)
        TextView tv_male_author;
        @BindView(R.id.tv_male_author2)
        TextView tv_male_author2;
        @BindView(R.id.tv_male_intro)
        TextView tv_male_intro;

        public ViewHolderRecordHistory(View view) {
            super(view);
            // This binds the six @BindView fields via the ViewBinding class, and it throws if any
            // id is absent from item_record_history.
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderRecordHistoryHeader extends RecyclerView.ViewHolder {
        public ViewHolderRecordHistoryHeader(View view) {
            super(view);
        }
    }
    public View getmFootView() {
        return mFootView;
    }

    public void setmFootView(View view) {
        // This only stores the view. The caller must notify the adapter before the new item count
        // and view types are used.
        mFootView = view;
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    public void setmHeaderView(View view) {
        mHeaderView = view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
