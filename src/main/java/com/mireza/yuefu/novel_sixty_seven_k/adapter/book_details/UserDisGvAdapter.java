/*
 * Turns a list of FanBook entries into at most five cells, each with a round-cropped avatar, a
 * nickname and, for the first three positions, a rank badge. A view is inflated only when none is
 * recycled, and ButterKnife finds its children into a MaleGvHolder kept in the view's tag.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.book_details;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FanBook;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;

import java.util.List;

public class UserDisGvAdapter extends BaseAdapter {
    public UserDisGvAdapter(Activity activity, List<FanBook> list) {
        this.activity = activity;
        this.list = list;
        this.inflater = LayoutInflater.from(activity);
    }

    Activity activity;
    List<FanBook> list;
    LayoutInflater inflater;

    @Override
    public int getCount() {
        // Only the first five entries are shown: a list of 8 gives 5 cells, and a list of 3 gives
        // 3.
        if (list.size() > 5){
            return 5;
        }else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaleGvHolder maleGvHolder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_user_dis,parent,false);
            maleGvHolder=new MaleGvHolder(convertView);
            convertView.setTag(maleGvHolder);
        }else {
            maleGvHolder = (MaleGvHolder) convertView.getTag();
        }
        FanBook book= list.get(position);
        String nickname = book.getNickname();
        // Null and empty nicknames both fall back to a fixed label, so the text view never gets a
        // blank name.
        if (nickname == null || "".equals(nickname)){
            nickname = "暂无姓名";
        }
        maleGvHolder.tv_male.setText(nickname);
        // centerCrop runs before GlideCircleTransform. The same drawable is shown while the avatar
        // loads and when the load fails.
        Glide.with(activity)
                .load(book.getHeadpic())
                .dontAnimate()
                .placeholder(R.drawable.me_user_header_black)
                .error(R.drawable.me_user_header_black)
                .centerCrop()
                .transform(new GlideCircleTransform(activity))
                .into(maleGvHolder.iv_male);
        // Positions 0, 1 and 2 get the badges king1, king2 and king3. Every other position must
        // hide the badge explicitly, because a recycled view may still show a badge from an
        // earlier top-three cell.
        if (position == 0){
            maleGvHolder.iv_king2.setVisibility(View.VISIBLE);
            maleGvHolder.iv_king2.setImageResource(R.drawable.king1);
        } else if (position == 1){
            maleGvHolder.iv_king2.setVisibility(View.VISIBLE);
            maleGvHolder.iv_king2.setImageResource(R.drawable.king2);
        } else if (position == 2){
            maleGvHolder.iv_king2.setVisibility(View.VISIBLE);
            maleGvHolder.iv_king2.setImageResource(R.drawable.king3);
        }else {
            maleGvHolder.iv_king2.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class MaleGvHolder{
        @BindView(R.id.iv_male)
        ImageView iv_male;
        @BindView(R.id.tv_male)
        TextView tv_male;
        @BindView(R.id.iv_king2)
        ImageView iv_king2;

        public MaleGvHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
