/*
 * Shows a fixed array of report reasons as a RecyclerView list, with one text row per array entry.
 * onCreateViewHolder inflates the row layout and wraps it in ViewHolder, whose field ButterKnife
 * fills. onBindViewHolder writes arr[position] into the text and, when a listener is set, attaches
 * a click handler that passes the holder and position back. The listener must be set before rows
 * are bound, since a row bound while it is null gets no click handler.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.report;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;

/**
 * 举报内容适配器
 */
public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    String[] arr;
    OnItemClickListener onItemClickListener;

    /**
     * Built once from the activity in the constructor and reused for every row inflation.
     */
    LayoutInflater inflater;

    public ReportAdapter(Activity activity, String[] arr) {
        this.activity = activity;
        this.arr = arr;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the row detached; RecyclerView attaches it, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_report_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {

            ViewHolder h = (ViewHolder) holder;
            h.tv_report_content.setText(arr[position]);

            //监听
            if (onItemClickListener != null) {
                h.tv_report_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index captured when this row was bound, not read again
                        // at click time.
                        onItemClickListener.onItemClick(holder, position);
                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        // One row per array entry, with no header or footer slots.
        return arr.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_report_content)
        public TextView tv_report_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
