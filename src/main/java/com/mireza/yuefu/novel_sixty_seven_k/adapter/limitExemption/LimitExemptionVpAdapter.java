/*
 * Supplies pages for a ViewPager carousel of book covers. getCount reports a fixed 300 pages, and
 * each page picks its book with position % list.size(), so the covers repeat around the list. Each
 * instantiateItem inflates a fresh page, adds it to the container and returns the view itself as
 * the page key. isViewFromObject matches that key by identity, and destroyItem removes the page
 * again. Taps report the wrapped list index to an OnItemClickListener, which must be registered
 * before pages are created.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideRoundTransform;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.List;

public class LimitExemptionVpAdapter extends PagerAdapter {
    Context context;
    List<BookChoice> list;
    LayoutInflater inflater;
    private int[] attrs = new int[]{
            android.R.attr.listDivider};
    Drawable drawable;
    OnItemClickListener onItemClickListener;

    int width;
    int height;


    public LimitExemptionVpAdapter(Context context, List<BookChoice> List) {
        this.context = context;
        this.list = List;
        this.inflater = LayoutInflater.from(context);
        final TypedArray a = context.obtainStyledAttributes(attrs);
        drawable = a.getDrawable(0);
        a.recycle();
        // Uses the same four-across formula as the grid adapters: screen width less two margins
        // and three divider widths, divided by four; height then keeps a 35:47 ratio.
        width = (ScreenUtils.getScreenWidth() - 2 * context.getResources().getDimensionPixelSize(R.dimen.limit_exemption_margin)
                - 3 * drawable.getIntrinsicWidth()) / 4;
        height = width * 47 / 35;
    }

    private View mCurrentView;

    public View getPrimaryItem() {
        return mCurrentView;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent; the page joins the container only through addView below.
        View view = LayoutInflater.from(context).inflate(R.layout.book_city_vp, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        RelativeLayout rl_viewpage_click = view.findViewById(R.id.rl_viewpage_click);
        // With 4 books, page 9 shows entry 9 % 4 = 1.
        int size = position % list.size();
        // Loaded as a bitmap with a corner argument of 4 passed to GlideRoundTransform, falling
        // back to book_face.
        Glide.with(context)
                .load(list.get(size).getImg())
                .asBitmap()
                .transform(new GlideRoundTransform(context, 4))
                .placeholder(R.drawable.book_face)
                .error(R.drawable.book_face)
                .into(imageView);
        if (onItemClickListener != null) {
            rl_viewpage_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position % list.size());
                }
            });
        }

        // Returning the added view itself as the page key is what lets isViewFromObject match
        // pages with == and lets destroyItem cast the key back to a View.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    @Override
    public int getCount() {
        return 300;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
