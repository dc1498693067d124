/*
 * Feeds a grid or list with one cell per NavImg, showing its icon through Glide and its name as
 * text. getView inflates item_male_gv_new only when no recycled view is passed in, and caches the
 * two child views in a ViewHolder stored as the view's tag so reused cells skip the lookups.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.NavImg;

import java.util.List;

public class MeGridAdapter extends BaseAdapter {
    private List<NavImg> listNavImg;
    private Context context;
    private LayoutInflater layoutInflater;
    public MeGridAdapter(Context context, List<NavImg> listNavImg){
        this.context = context;
        this.listNavImg = listNavImg;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listNavImg.size();
    }

    @Override
    public Object getItem(int position) {
        return listNavImg.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means no recycled cell is available. Otherwise the holder saved
        // earlier by setTag is reused, so both branches leave holder pointing at this cell's own
        // views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_male_gv_new, parent, false);
            holder = new ViewHolder();
            holder.imageView =  convertView.findViewById(R.id.iv_male);
            holder.textView = convertView.findViewById(R.id.tv_male);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Image and text are set on every call, recycled cells included, so a reused cell never
        // keeps showing the previous item.
        Glide.with(context).load(listNavImg.get(position).getIcon()).into(holder.imageView);
        holder.textView.setText(listNavImg.get(position).getName());
        return convertView;
    }


    private class ViewHolder {
        ImageView imageView ;
        TextView textView ;
    }

}
