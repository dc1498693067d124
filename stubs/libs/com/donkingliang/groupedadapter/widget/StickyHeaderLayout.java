/* Stand-in for com.donkingliang.groupedadapter's StickyHeaderLayout, written for this project from
   its callers: a frame around a RecyclerView with a GroupedRecyclerViewAdapter that, while sticky,
   keeps a copy of the header of the topmost group pinned at its top, pushed up by the next header. */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Takes the first RecyclerView added as its list and stacks a frame for the pinned header above
 * it. The pin is redone on each scroll, and later on the UI thread (via post) after any data
 * change. The header holder is made once per adapter and rebound only when the top group changes;
 * setting boundGroup to -1 forces a rebind. For example, if the next header's top is at 30 and the
 * frame is 50 high, the frame is moved by -20.
 */
public class StickyHeaderLayout extends FrameLayout {
    private boolean sticky = true;
    private RecyclerView recyclerView;
    private FrameLayout stickyLayout;
    private BaseViewHolder stickyHolder;
    private GroupedRecyclerViewAdapter observedAdapter;
    /** The group the pinned header shows, -1 when it must be bound again. */
    private int boundGroup = -1;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            postUpdate();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            postUpdate();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            postUpdate();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            postUpdate();
        }
    };

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        postUpdate();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (recyclerView == null && child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    update();
                }
            });
            stickyLayout = new FrameLayout(getContext());
            super.addView(stickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void postUpdate() {
        boundGroup = -1;
        post(new Runnable() {
            @Override
            public void run() {
                update();
            }
        });
    }

    private void update() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof GroupedRecyclerViewAdapter)) {
            stickyLayout.setVisibility(GONE);
            return;
        }
        GroupedRecyclerViewAdapter grouped = (GroupedRecyclerViewAdapter) adapter;
        if (grouped != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(observer);
            }
            observedAdapter = grouped;
            grouped.registerAdapterDataObserver(observer);
            stickyLayout.removeAllViews();
            stickyHolder = null;
            boundGroup = -1;
        }
        View first = recyclerView.getChildAt(0);
        int position = first == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(first);
        int group = position == RecyclerView.NO_POSITION ? -1 : grouped.getGroupPositionForPosition(position);
        if (!sticky || group < 0 || !grouped.hasHeader(group)) {
            stickyLayout.setVisibility(GONE);
            return;
        }
        if (stickyHolder == null) {
            stickyHolder = grouped.onCreateViewHolder(stickyLayout, GroupedRecyclerViewAdapter.TYPE_HEADER);
            stickyLayout.addView(stickyHolder.itemView);
        }
        if (group != boundGroup) {
            grouped.onBindHeaderViewHolder(stickyHolder, group);
            boundGroup = group;
        }
        stickyLayout.setVisibility(VISIBLE);
        // The next group's header pushes the pinned one up as it reaches it.
        float offset = 0;
        int nextHeader = grouped.getPositionForGroupHeader(group + 1);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (recyclerView.getChildAdapterPosition(child) == nextHeader && group + 1 < grouped.getGroupCount()
                    && grouped.hasHeader(group + 1)) {
                offset = Math.min(0, child.getTop() - stickyLayout.getHeight());
                break;
            }
        }
        stickyLayout.setTranslationY(offset);
    }
}
