package com.mireza.yuefu.novel_sixty_seven_k.activity.page;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A list's frame that shows either its content (the child given in the layout) or a message in
 * its place when the content has nothing to show.
 */
public class RefreshLayout extends FrameLayout {

    private View mContentView;
    private TextView mStateView;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildAt(0);
        mStateView = new TextView(getContext());
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setTextColor(Color.parseColor("#757575"));
        mStateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mStateView.setVisibility(GONE);
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the message in place of the content, e.g. that there is nothing to show.
     */
    public void showEmpty(String message) {
        showState(message);
    }

    /**
     * Shows the content.
     */
    public void showFinish() {
        mStateView.setVisibility(GONE);
        if (mContentView != null) {
            mContentView.setVisibility(VISIBLE);
        }
    }

    private void showState(String message) {
        mStateView.setText(message);
        mStateView.setVisibility(VISIBLE);
        if (mContentView != null) {
            mContentView.setVisibility(GONE);
        }
    }
}
