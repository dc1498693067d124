/*
 * Builds the episode-choice grid from grouped episodes, with one cell more than there are groups.
 * The chosen cell is kept in the shared static GlobalDATA.CHOICE_JI rather than in the adapter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceCateInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;

import java.util.List;

/**
 * The cells of the episode-choice popup: cell 0 is "all", cell n the episodes of group n-1 shown
 * as their range, e.g. groups of 50 and 30 give "全部", "1-50集", "51-80集". The cell at
 * GlobalDATA.CHOICE_JI is shown as chosen; a tap makes it the choice and reports it through
 * ChoiceJi.
 */
public class ChoiceListAdapter extends RecyclerView.Adapter<ChoiceListAdapter.Holder> {

    private final Context context;
    private final List<List<VoiceCateInfo.ListBean>> list;
    /**
     * Called on every tap without a null check, so it must be non-null.
     */
    private final OnSeriClickListener listener;

    public ChoiceListAdapter(Context context, List<List<VoiceCateInfo.ListBean>> list, OnSeriClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_voice_choice_ji, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        if (position == 0) {
            holder.text.setText("全部");
        } else {
            // A cell's first episode is one more than the sizes of all earlier groups: with groups
            // of 50 and 30, position 2 sums 50 to get first 51, and the last is 51 + 30 - 1 = 80.
            int first = 1;
            for (int i = 0; i < position - 1; i++) {
                first += list.get(i).size();
            }
            holder.text.setText(first + "-" + (first + list.get(position - 1).size() - 1) + "集");
        }
        // Compared with the shared value on each bind, so a choice changed elsewhere shows once
        // the list rebinds.
        boolean chosen = position == GlobalDATA.CHOICE_JI;
        holder.text.setTextColor(chosen ? Color.WHITE : Color.parseColor("#212121"));
        holder.text.setBackgroundColor(Color.parseColor(chosen ? "#2BE5BB" : "#EEEEEE"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than taken from the bound position, which can be stale
                // after changes; NO_POSITION means the row is being removed, and the tap is
                // ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    GlobalDATA.CHOICE_JI = position;
                    // Rebinds every cell so the old choice loses its highlight and the new one
                    // gains it.
                    notifyDataSetChanged();
                    listener.ChoiceJi(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra cell for "全部", so an empty list still shows that one cell.
        return list.size() + 1;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_choice_ji);
        }
    }

    /** An even gap around every cell of the grid. */
    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        public MyItemDecoration(Context context) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 4dp on each side, so neighbouring cells end up 8dp apart and the outer cells 4dp
            // from the edge.
            int gap = ScreenUtils.dpToPx(4);
            outRect.set(gap, gap, gap, gap);
        }
    }
}
