/*
 * Shows a fixed array of labels as rows and marks the row whose position equals selected() with
 * its own colours. A tap takes the row's current adapter position, hands it to select(), which
 * stores the choice and reports it to the listener, and then redraws every row. Subclasses such as
 * CoTimerListAdapter override only selected and select, so they reuse the layout, binding and tap
 * handling while keeping another choice and calling another callback. The choice lives in a static
 * field outside the adapter, so it is read again on every bind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;

/**
 * The rows of the speed popup, one label each. The row at GlobalDATA.CHOICE_SPEED is shown as
 * chosen; a tap makes its row the choice and reports it through Speed.
 */
public class SpeedListAdapter extends RecyclerView.Adapter<SpeedListAdapter.Holder> {

    private final Context context;
    private final String[] list;
    /**
     * Protected so that a subclass's select can report through its own callback.
     */
    protected final OnSeriClickListener listener;

    public SpeedListAdapter(Context context, String[] list, OnSeriClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /** The position kept as the current choice. */
    protected int selected() {
        return GlobalDATA.CHOICE_SPEED;
    }

    /** Keeps position as the choice and reports the tap. */
    protected void select(int position) {
        GlobalDATA.CHOICE_SPEED = position;
        listener.Speed(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_voice_speed, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Worked again at every bind: with selected() 2, row 2 gets the chosen colours and every
        // other row gets the plain ones.
        boolean chosen = position == selected();
        holder.text.setText(list[position]);
        holder.text.setTextColor(chosen ? Color.WHITE : Color.parseColor("#212121"));
        holder.text.setBackgroundColor(Color.parseColor(chosen ? "#2BE5BB" : "#EEEEEE"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, because rows
                // can move after binding; it is NO_POSITION while the row is being removed or a
                // data change awaits layout.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    select(position);
                    // The whole list is redrawn because both the old and the new chosen row must
                    // change colour.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            // The same row layout serves every subclass, so each must find a tv_speed view in
            // item_voice_speed.
            text = itemView.findViewById(R.id.tv_speed);
        }
    }
}
