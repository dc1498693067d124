/* Stand-in for com.youth.banner's Banner (1.x API), written for this project from its callers: a
   ViewPager that shows the images one after another in a loop, moves on by itself after start()
   while autoplay is on, draws one dot per image and reports taps with the image's position. */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /** setBannerStyle value that shows one dot per image. */
    private static final int CIRCLE_INDICATOR = 1;
    /** setIndicatorGravity values that put the dots on the left or the right; others centre them. */
    private static final int INDICATOR_LEFT = 5;
    private static final int INDICATOR_RIGHT = 7;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<View> pages = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageListener;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int count;
    private int lastSelected = -1;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && autoPlay) {
                int current = pager.getCurrentItem();
                if (current >= count + 1) {
                    pager.setCurrentItem(1, false);
                    current = 1;
                }
                pager.setCurrentItem(current + 1);
                postDelayed(this, delayTime);
            }
        }
    };

    /**
     * This stub reads none of the banner's own XML attributes, such as the delay or the autoplay
     * setting, unlike the library's Banner, which takes them from attrs.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageListener != null && count > 0) {
                    pageListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toRealPosition(position);
                // A page showing the same image as the last one reported, as after the jump from a
                // copy page, is not reported again in this stub, whereas the library's Banner
                // passes every selection on.
                if (count == 0 || real == lastSelected) {
                    return;
                }
                lastSelected = real;
                showSelectedDot(real);
                if (pageListener != null) {
                    pageListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The first and the last page are copies of the last and the first image: once
                // the pager rests on one, it jumps to the image it copies.
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 0) {
                    int current = pager.getCurrentItem();
                    if (current == 0) {
                        pager.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        pager.setCurrentItem(1, false);
                    }
                }
                if (pageListener != null) {
                    pageListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        indicatorGravity = type == INDICATOR_LEFT ? Gravity.LEFT
                : type == INDICATOR_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(true, transformer);
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    /**
     * Builds the pages from the images given so far: the last image, every image, then the first
     * image, so that paging past either end goes on round the loop. Autoplay starts if it is on.
     */
    public Banner start() {
        stopAutoPlay();
        count = images.size();
        lastSelected = -1;
        pages.clear();
        for (int i = 0; count > 0 && i <= count + 1; i++) {
            final int real = toRealPosition(i);
            ImageView view = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.OnBannerClick(real);
                    }
                }
            });
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(real), view);
            }
            pages.add(view);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildDots();
        if (count > 0) {
            pager.setCurrentItem(1, false);
            lastSelected = 0;
            showSelectedDot(0);
        }
        startAutoPlay();
        return this;
    }

    /**
     * Touches do not pause autoplay in this stub, unlike the library's Banner, which stops it when
     * a finger goes down and starts it again when the finger lifts.
     */
    public void startAutoPlay() {
        removeCallbacks(advance);
        if (autoPlay && count > 1) {
            postDelayed(advance, delayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(advance);
    }

    private int toRealPosition(int position) {
        if (count == 0) {
            return 0;
        }
        return ((position - 1) % count + count) % count;
    }

    private void buildDots() {
        indicator.removeAllViews();
        indicator.setGravity(indicatorGravity);
        // Only CIRCLE_INDICATOR draws anything here, so styles that show a page number or titles
        // in the library are left blank.
        if (bannerStyle != CIRCLE_INDICATOR || count < 2) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            indicator.addView(dot, lp);
        }
    }

    private void showSelectedDot(int real) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == real ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
