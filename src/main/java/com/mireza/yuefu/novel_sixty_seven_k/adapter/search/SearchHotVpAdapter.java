/*
 * Supplies a ViewPager with pages built from hot-search books, giving Integer.MAX_VALUE pages when
 * the list is not empty so it can be paged without end. Each page is inflated fresh in
 * instantiateItem, added to the container and returned as its own key. isViewFromObject matches
 * that key by identity, and destroyItem removes the page again. A tap reports the list index of
 * the book, not the page number.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.search;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.SearchHot;

import java.util.List;

/**
 * Endless pager of hot-search covers: the pages fold back into the list, and a tap reports the
 * list index of its book.
 */
public class SearchHotVpAdapter extends PagerAdapter {
    Activity activity;
    List<SearchHot> list;

    public SearchHotVpAdapter(Activity activity, List<SearchHot> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // An empty list gives 0 pages, so the pager never calls instantiateItem and the remainder
        // there never divides by zero.
        return list.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With 4 books, page 10 shows index 10 % 4 = 2, and a tap on it reports 2.
        final int index = position % list.size();
        SearchHot searchHot = list.get(index);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_sell_choice_completed, container, false);
        ImageView iv = view.findViewById(R.id.iv_limit_exemption);
        TextView tv_name = view.findViewById(R.id.tv_limit_exemption_name);
        TextView tv_author = view.findViewById(R.id.tv_cate_name);
        tv_name.setText(searchHot.getAlbum_name());
        tv_author.setText(searchHot.getAuthor());
        Glide.with(activity).load(searchHot.getImg()).dontAnimate()
                .placeholder(R.drawable.book_face)
                .error(R.drawable.book_face)
                .into(iv);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so the listener may be set after the pages exist.
                if (onItemClickListener != null) onItemClickListener.onItemClick(index);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are not reused: each destroyed page is dropped, and a new one is inflated when its
        // position comes back.
        container.removeView((View) object);
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
