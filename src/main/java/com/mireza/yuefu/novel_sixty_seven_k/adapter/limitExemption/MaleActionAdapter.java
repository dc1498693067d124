/*
 * Lays out a vertical list of book groups, giving each ActionBook three consecutive rows: a header
 * with the group title, a row holding a nested four-column grid, and a footer, with the last
 * group's footer left out. Both the row type and the group come from the row position, the type
 * from position % 3 and the group from position / 3, so all three row kinds depend on this fixed
 * stride. Each grid holder owns an inner BookDataAdapter; binding points it at the row's group and
 * refreshes it. Header taps report the header's row position through OnItemClickListener, which
 * must be set before headers are bound to take effect.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ActionBook;

import java.util.ArrayList;
import java.util.List;

public class MaleActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG=MaleActionAdapter.class.getSimpleName();
    /**
     * Groups to show; a null or empty list shows no rows. Every grid holder passes this same list
     * to its BookDataAdapter.
     */
    List<ActionBook> list;
    Context context;
    List<ActionBook.ActionBookDetails> data;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;
    /**
     * View types returned by getItemViewType; their values don't follow row order (the header is
     * 1, the grid 0).
     */
    static final int TYPE_HEADER = 1;
    static final int TYPE_ITEM_RV = 0;
    static final int TYPE_FOOTER=2;
    private int FLAG = 0;

    public MaleActionAdapter(Context context,List<ActionBook> list) {
        this.list = list;
        this.context = context;
        data = new ArrayList<ActionBook.ActionBookDetails>();
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = View.inflate(context, R.layout.item_action_header, null);
            return new HeaderHolder(view);
        }else if (viewType == TYPE_ITEM_RV) {
            View view = inflater.inflate(R.layout.item_rv, parent, false);
            // FLAG counts grid holders as they are created (0, 1, 2, …) and becomes the inner
            // adapter's tag. Binding then sets the tag to the group of the row being shown.
            return new ItemRvHolder(view,FLAG++);
        }else if(viewType==TYPE_FOOTER){
            View view = View.inflate(context, R.layout.item_action_foot, null);
            return new FooterHolder(view);
        }
        // Not reached for the types getItemViewType produces, since it yields only the three
        // above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The grid holder sets up its content in its constructor; binding points it at this
        // row's group.
        if (holder instanceof ItemRvHolder) {
            // The cast relies on ItemRvHolder installing a BookDataAdapter in its constructor.
            BookDataAdapter adapter_book = (BookDataAdapter) ((ItemRvHolder) holder).recyclerView.getAdapter();
            // Row 4 is a grid row (4 % 3 = 1) in group 4 / 3 = 1. A recycled holder may still
            // carry another group's tag, so the tag is reset and the inner grid refreshed on every
            // bind.
            adapter_book.setTag(position/3);
            adapter_book.notifyDataSetChanged();
        } else if (holder instanceof HeaderHolder) {
            setHeadData((HeaderHolder) holder,position);
            setHeadListener((HeaderHolder) holder,position);
        }else if(holder instanceof FooterHolder){

        }
    }

    /**
     * The click handler is attached only if a listener exists at bind time. It reports the row
     * position, not the group, so the header of group 1 reports 3.
     */
    private void setHeadListener(final HeaderHolder holder,final int position) {
        if (onItemClickListener != null) {
            holder.ll_action_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    private void setHeadData(HeaderHolder holder,int position) {
        //每三项（头、列表、尾）对应一个分组
        holder.action_title.setText(list.get(position/3).getTitle());
    }

    @Override
    public int getItemCount() {
        // Three rows per group minus the final footer: 2 groups give 5 rows (H, G, F, H, G). A
        // null or empty list gives 0.
        return list!=null&&!list.isEmpty()?list.size()*3-1:0;
    }

    @Override
    public int getItemViewType(int position) {
        // Examples: 0 gives a header, 4 a grid, 5 a footer.
        int result=position%3;
        if(result==0)
        {
            return TYPE_HEADER;
        }else if(result==1){
            return  TYPE_ITEM_RV;
        }else {
            return TYPE_FOOTER;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ItemRvHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        List<ActionBook> listRV=list;
        public ItemRvHolder(@NonNull View view,int position) {
            super(view);
            recyclerView = view.findViewById(R.id.rv_content_item);
            // Four columns; nested scrolling is turned off so scrolling is left to the outer list.
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);
            BookDataAdapter adapter_book = new BookDataAdapter(listRV);
            recyclerView.setAdapter(adapter_book);
            // The first tag is the creation count from onCreateViewHolder; onBindViewHolder
            // replaces it with the group index before the row is shown.
            adapter_book.setTag(position);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.action_title)
        TextView action_title;
        @BindView(R.id.ll_action_header)
        LinearLayout ll_action_header;

        public HeaderHolder(@NonNull View view) {
            super(view);
            // Fills action_title and ll_action_header through
            // MaleActionAdapter$HeaderHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder{
        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
