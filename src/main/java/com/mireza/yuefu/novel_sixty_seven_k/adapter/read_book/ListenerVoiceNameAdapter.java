/*
 * Shows an array of voice names as a single-choice list. isClicks holds one flag per name, and
 * only the chosen one is true. The constructor picks the starting choice from the stored "postion"
 * preference. A row click moves the choice to that row, redraws every row and passes the position
 * to the listener. Binding colors the chosen name green and the rest white, and hides the divider
 * under the last name. Clicks are wired only on rows bound after a listener is set.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.read_book;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class ListenerVoiceNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    LayoutInflater inflater;
    String data[];
    private OnItemClickListener onItemClickListener;
    /**
     * Same length as data, so an adapter position indexes both.
     */
    private List<Boolean> isClicks;

    public ListenerVoiceNameAdapter(Context context, String data[]) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        isClicks = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            isClicks.add(i, false);
        }
        // The stored index defaults to 0 and must be below data.length, or set throws. An empty
        // array fails even with the default.
        isClicks.set(SharedPrefsUtil.getValue("postion", 0), true);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View itemView = inflater.inflate(R.layout.item_voice_name, viewGroup, false);

        return new VoiceNameHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder instanceof VoiceNameHolder) {

            final VoiceNameHolder voiceNameHolder = (VoiceNameHolder) viewHolder;

            voiceNameHolder.tv_item_voice_name.setText(data[i]);

            // The last row has no divider. With 4 names, row 3 hides its divider and rows 0 to 2
            // show theirs.
            if (i == data.length - 1) {
                voiceNameHolder.view_item_voice_name.setVisibility(View.GONE);
            } else {
                voiceNameHolder.view_item_voice_name.setVisibility(View.VISIBLE);
            }

            if (onItemClickListener != null) {
                voiceNameHolder.ll_item_voice_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The holder's current layout position is read at click time, not the i
                        // captured when the row was bound.
                        int pos = voiceNameHolder.getLayoutPosition();
                        // All flags are cleared first, so exactly one stays true after the click.
                        for (int a = 0; a < isClicks.size(); a++) {
                            isClicks.set(a, false);
                        }
                        isClicks.set(pos, true);
                        // Every row is redrawn, so the previously chosen row also turns back to
                        // white.
                        notifyDataSetChanged();
                        onItemClickListener.onItemClickListener(pos);
                    }
                });
            }

            // This read runs on every bind, so a recycled holder always gets the color for its new
            // row.
            boolean boo = isClicks.get(i);
            if (boo) {
                voiceNameHolder.tv_item_voice_name.setTextColor(Color.parseColor("#04D295"));
            } else {
                voiceNameHolder.tv_item_voice_name.setTextColor(Color.parseColor("#ffffff"));

            }

        }

    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    class VoiceNameHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_voice_name)
        TextView tv_item_voice_name;
        @BindView(R.id.ll_item_voice_name)
        LinearLayout ll_item_voice_name;
        @BindView(R.id.view_item_voice_name)
        View view_item_voice_name;


        public VoiceNameHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        void onItemClickListener(int pos);
    }
}
