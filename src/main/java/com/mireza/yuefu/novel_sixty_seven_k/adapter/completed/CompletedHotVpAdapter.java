/*
 * Pages book covers in a ViewPager: each page inflates a cover layout, loads the image of the
 * BookChoice at that index with rounded corners, and opens NovelDetailsActivity for that book when
 * tapped. instantiateItem adds the page to the container and returns the page View itself as its
 * key, which isViewFromObject compares by identity and destroyItem removes again.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.completed;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideRoundTransform;

import java.util.List;

public class CompletedHotVpAdapter extends PagerAdapter {

    Context context;
    List<BookChoice> list;
    LayoutInflater inflater;
    OnItemClickListener1 onItemClickListener;

    public CompletedHotVpAdapter(Context context, List<BookChoice> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One page per BookChoice; an empty list gives a pager with no pages.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent, so the layout root gets no params from the container; the
        // view is added to it by hand further down.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sell_choice_completed_rv, null);
        ImageView iv_limit_exemption=view.findViewById(R.id.iv_limit_exemption);
        LinearLayout ll_root=view.findViewById(R.id.ll_root);
        //加载图片
        Glide.with(context)
                .load(list.get(position).getImg())
                .asBitmap()
                .transform(new GlideRoundTransform(context, 5))
                .placeholder(R.drawable.book_face)
                .error(R.drawable.book_face)
                .into(iv_limit_exemption);
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The book is read from the list at click time, by the page index captured when
                // the page was made.
                BookChoice bookChoice = list.get(position);
                Intent intent = new Intent(context, NovelDetailsActivity.class);
                // NovelDetailsActivity receives the book id under the extra key "id".
                intent.putExtra("id", bookChoice.getId());
                context.startActivity(intent);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnItemClickListener(OnItemClickListener1 onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener1 {
        void onItemClick(int position);
    }
}
