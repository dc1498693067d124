/*
 * A pager whose pages come from a PDF adapter built once for a file path given to the constructor.
 * The constructor runs init, which makes the pager clickable and builds the adapter. It hands the
 * adapter a tap listener, so taps near the left or right edge turn the page. On detach the adapter
 * is released, and an argument error from the base pager's touch interception is absorbed.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.book_pager_pdf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

public class PDFViewPager extends ViewPager{

    protected Context context;

    // Taps on the left third go back a page, taps on the right third go forward
    private OnPageClickListener clickListener = new OnPageClickListener() {
        @Override
        public void onPageTap(View v, float x, float y) {
            int newIndex = getCurrentItem();
            int size = getAdapter().getCount();
            if (x < 0.33f && newIndex > 0) {
                newIndex --;
                setCurrentItem(newIndex);
            } else if (x >= 0.67f && newIndex < --size) {
                newIndex ++;
                setCurrentItem(newIndex);
            }
        }
    };

    public PDFViewPager(Context context, String path) {
        super(context);
        this.context = context;
        init(path);
    }

    protected void init(String path){
        setClickable(true);
        initAdapter(context,path);
    }

    protected void initAdapter(Context context,String path){
        // The offscreen size is read once here, so a later setOffscreenPageLimit on this pager
        // does not reach the adapter.
        PDFPagerAdapter adapter = new PDFPagerAdapter.Builder(context)
                .setPdfPath(path)
                .setOffScreenSize(getOffscreenPageLimit())
                .setOnPageClickListener(clickListener)
                .create();

        setAdapter(adapter);
    }

    /** The pager leaves the window when its screen is destroyed; its pages and file go with it. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((PDFPagerAdapter) getAdapter()).release();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
