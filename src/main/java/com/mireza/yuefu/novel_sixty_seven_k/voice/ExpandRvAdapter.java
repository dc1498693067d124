/*
 * Shows category names in a list that collapses to seven rows, the last of them a footer, when
 * there are more than seven categories. status chooses the mode: 0 is collapsed, and any other
 * value is expanded, with a footer after all categories. Row clicks go to
 * OnItemClickListener.onItemClick, the collapsed footer's click to onItemClickAll, and the
 * expanded footer's click to onItemPick.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandRvAdapter extends RecyclerView.Adapter<ExpandRvAdapter.MyViewHolder> {
    private static final int NORMAL_VIEW = 0;

    private static final int FOOT_VIEW = NORMAL_VIEW+1;

    private int  view = NORMAL_VIEW;
    /**
     * Read by getItemCount and onBindViewHolder; setStatus does not call notifyDataSetChanged, so
     * a changed value shows only after the next refresh.
     */
    private int status = 0;
    private List<VoiceMainData.CateBean> list;
    private OnItemClickListener onItemClickListener = null;
    private Context context;
    public ExpandRvAdapter(Context context,List<VoiceMainData.CateBean> data){
        this.list = data;
        this.context = context;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A null list is replaced by an empty one, so later size() checks do not hit null.
     */
    public void setNewDate(List<VoiceMainData.CateBean> newDate){
        list = newDate==null?new ArrayList<VoiceMainData.CateBean>():newDate;
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_voice_cate,viewGroup,false);
        MyViewHolder holder = new MyViewHolder(view,position);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        if(getItemViewType(position)==NORMAL_VIEW){
            initView(myViewHolder,position);
            // The click listener captures this bind's position and keeps it until the holder is
            // bound again.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(view,position,ExpandRvAdapter.this.view);
                    }
                }
            });

        }else{
            // Footer row: collapsed mode offers expansion, and expanded mode offers collapse.
            if(status==0){
                changeStaus(myViewHolder);
            }else{
                resumeStatus(myViewHolder);
            }
        }

    }
    public void changeStaus(final MyViewHolder myViewHolder){
        myViewHolder.textView.setText("查看全部");
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClickAll();
                }
            }
        });
    }
    public void resumeStatus(final MyViewHolder myViewHolder){
        myViewHolder.textView.setText("收起");
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemPick();
                }
            }
        });
    }

    public void initView(MyViewHolder myViewHolder,int position){

        // A null entry leaves the holder's previous text in place.
        if(list.get(position)!=null){
            if(list.get(position).getCate_name().equals("2")){
                myViewHolder.textView.setText(list.get(position).getCate_name());
            }else{
                myViewHolder.textView.setText(list.get(position).getCate_name());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row is a footer, and only when there are more than seven categories. For
        // example, ten categories collapsed give positions 0–5 as categories and 6 as the footer;
        // expanded, they give 0–9 and the footer at 10.
        if(position==getItemCount()-1&&list.size()>7){
            return FOOT_VIEW;
        }else{
            return NORMAL_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        // Collapsed: at most 7 rows, so with more than seven categories only six names show.
        // Expanded: an extra footer row appears only beyond seven categories.
        if(status==0){
            if(list.size()>7){
                return 7;

            }else{
                return list.size();
            }
        }else{
            return list.size()>7?list.size()+1:list.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public MyViewHolder(@NonNull View itemView,int view) {
            super(itemView);
            textView = itemView.findViewById(R.id.tea_name);
        }
    }

    /**
     * 自定义RecyclerView的Item的点击事件
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position,int view1);

        void onItemClickAll();
        void onItemPick();
    }
}
