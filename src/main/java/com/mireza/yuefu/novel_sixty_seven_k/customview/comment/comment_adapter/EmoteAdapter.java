package com.mireza.yuefu.novel_sixty_seven_k.customview.comment.comment_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mireza.yuefu.novel_sixty_seven_k.utils.emoticon.EmoticonUtil;

import java.util.List;

/**
 * Grid cells of the emoticon panel: the image of each emoticon code, in the list's order.
 */
public class EmoteAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> codes;

    public EmoteAdapter(Context context, List<String> codes) {
        this.context = context;
        this.codes = codes;
    }

    @Override
    public int getCount() {
        return codes.size();
    }

    @Override
    public Object getItem(int position) {
        return codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        Integer resId = EmoticonUtil.mEmoticons.get(codes.get(position));
        if (resId != null) {
            imageView.setImageResource(resId);
        }
        return imageView;
    }
}
