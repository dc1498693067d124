package com.mireza.yuefu.novel_sixty_seven_k.customview.easy.abslistview;

import android.util.SparseArray;
import android.view.View;

/**
 * The views of one row of an {@link EasyLVAdapter}, looked up once by id and kept.
 */
public class EasyLVHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public EasyLVHolder(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }
}
