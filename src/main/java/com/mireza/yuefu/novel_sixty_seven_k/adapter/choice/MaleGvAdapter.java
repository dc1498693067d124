/*
 * Feeds CommonGv items to an adapter-backed widget through BaseAdapter, each cell showing a name
 * and a drawable resource. getView inflates item_male_gv only when no view is offered for reuse.
 * It keeps the ButterKnife-filled holder in the view's tag and rebinds both fields on every call.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.choice;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.CommonGv;

import java.util.List;

public class MaleGvAdapter extends BaseAdapter {
    List<CommonGv> list;
    LayoutInflater inflater;
    Activity mContext;

    public MaleGvAdapter(Activity mContext,List<CommonGv> list) {
        this.list = list;
        this.mContext=mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids follow positions rather than items when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MaleGvHolder maleGvHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_male_gv, viewGroup, false);
            maleGvHolder = new MaleGvHolder(view);
            // The tag holds the holder so a recycled view skips the id lookups.
            view.setTag(maleGvHolder);
        } else {
            maleGvHolder = (MaleGvHolder) view.getTag();
        }
        CommonGv commonGv = list.get(i);
        maleGvHolder.tv_male.setText(commonGv.getName());
        maleGvHolder.iv_male.setImageResource(commonGv.getResId());
        return view;
    }

    static class MaleGvHolder {
        @BindView(R.id.iv_male)
        ImageView iv_male;
        @BindView(R.id.tv_male)
        TextView tv_male;

        public MaleGvHolder(View view) {
            // Fills the annotated fields from the cell view.
            ButterKnife.bind(this, view);
        }
    }
}
