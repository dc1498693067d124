/*
 * Shows three full-screen welcome images in a pager, one drawable per page, each loaded into an
 * inflated image layout by Glide. Only the last page forwards taps to the OnClickListener set by
 * the host.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;

public class WelcomeScreenAdapter extends PagerAdapter {
    Context context;
    /**
     * The order of these three drawables sets the page order, and their count is what getCount
     * returns, so the last page is index 2.
     */
    private int[] list = {R.drawable.welcome_screen1, R.drawable.welcome_screen2, R.drawable.welcome_screen3};

    public WelcomeScreenAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the inflated root view as the page key, so a plain identity
        // check matches a page to its view.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the view is attached by hand with addView below, and
        // destroyItem undoes that with removeView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_welcome, null);
        final ImageView imageView = view.findViewById(R.id.iv);
        Glide.with(context)
                .load(list[position])
                .asBitmap()
                .dontAnimate()
                .centerCrop()
                .into(imageView);
        // The index 2 is hard-coded to the last of the three images. Adding or removing drawables
        // in list would move the tap target away from the final page.
        if (position == 2) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time, not at inflate time, so it may be set
                    // after the pages exist. If it is still null, the tap does nothing.
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view added in instantiateItem, so the cast holds and the
        // container drops exactly that view.
        container.removeView((View) object);
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View v);
    }
}
