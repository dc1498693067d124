/*
 * Builds a frame for other views, with a small white × on a translucent black square pinned to its
 * top right corner. The square is 18 dp on each side, converted to pixels by the display density.
 * Taps on the frame and on the mark go to one listener set through setClickListener. Until one is
 * set, taps on the frame do nothing and the mark only hides the frame.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.ad.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Floating ad area with a close mark in its top right corner. A tap on the area goes to
 * onFloatClick; the close mark hides the view and then calls onCloseClick.
 */
public class FloatingView extends FrameLayout implements IFloatingView {

    private IFloatingView.OnClickListener listener;

    public FloatingView(Context context) {
        this(context, null);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0x99000000);
        close.setGravity(Gravity.CENTER);
        // This is 18 dp in pixels, so at a density of 3 the mark is 54 pixels square.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        addView(close, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frame hides itself before the callback, so the listener finds it already
                // gone.
                setVisibility(GONE);
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
        // Setting a click listener also makes the frame clickable, so taps on it are taken here
        // rather than passed to views behind it.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFloatClick(FloatingView.this);
                }
            }
        });
    }

    @Override
    public void setClickListener(IFloatingView.OnClickListener listener) {
        this.listener = listener;
    }
}
