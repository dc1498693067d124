package com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Pull down to refresh and scroll to the end to load more, around the one scrolling view it holds
 * (a RecyclerView or a scroll view). The header of the refresh view holder follows the pull and
 * shows its state; releasing a pull of at least the header's height starts a refresh. The screen's
 * delegate is told when a refresh or a load-more begins, and the screen ends each through
 * endRefreshing... and endLoadingMore.
 */
public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** True when loading more has started; the layout then stays loading until endLoadingMore. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private static final int IDLE = 0, PULL_DOWN = 1, RELEASE_REFRESH = 2, REFRESHING = 3, SHOWING_RESULT = 4;
    /** How long the words of a finished refresh stay before the header closes. */
    private static final long RESULT_SHOWN_MS = 800;

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mHolder;
    private View mHeader, mFooter, mContent;
    /** The pull that starts a refresh, and the header's height while refreshing. */
    private int mHeaderHeight;
    private boolean mPullDownRefreshEnable = true;
    private boolean mLoadingMore;
    private int mState = IDLE;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mPulling;
    private int mLastContentScrollY;

    private final Runnable mCloseAfterResult = new Runnable() {
        @Override
        public void run() {
            mHolder.onEndRefreshing();
            mHolder.changeToRefreshOkIdle();
            closeHeader();
        }
    };

    /** Load-more for a content that is not a RecyclerView: it fires when the content scrolls down to its end. */
    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mContent == null || mContent instanceof RecyclerView) return;
            int y = mContent.getScrollY();
            if (y > mLastContentScrollY && !mContent.canScrollVertically(1)) beginLoadingMore();
            mLastContentScrollY = y;
        }
    };

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setPullDownRefreshEnable(boolean enable) {
        mPullDownRefreshEnable = enable;
    }

    /** Puts the holder's header above the content and its footer below; the content is the child already here. */
    public void setRefreshViewHolder(BGARefreshViewHolder holder) {
        if (mContent == null && getChildCount() > 0) setContent(getChildAt(0));
        if (mHeader != null) removeView(mHeader);
        if (mFooter != null) removeView(mFooter);
        mHolder = holder;
        mHeader = holder.getRefreshHeaderView();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.measure(unspecified, unspecified);
        mHeaderHeight = Math.max(1, mHeader.getMeasuredHeight());
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mFooter = holder.getLoadMoreFooterView();
        mFooter.setVisibility(GONE);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mHolder.changeToIdle();
    }

    private void setContent(View content) {
        mContent = content;
        // The content takes the room that the header and footer leave.
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) beginLoadingMore();
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        removeCallbacks(mCloseAfterResult);
        super.onDetachedFromWindow();
    }

    // ---- pull down to refresh ----

    private boolean canPull() {
        return mPullDownRefreshEnable && mHolder != null && mContent != null && mState == IDLE;
    }

    /** Starts a pull when the finger has gone down past the slop while the content is at its top. */
    private boolean startsPull(MotionEvent ev) {
        if (!mPulling && canPull() && ev.getY() - mDownY > mTouchSlop && !mContent.canScrollVertically(-1)) {
            mPulling = true;
            mDownY = ev.getY();
            mState = PULL_DOWN;
            mHolder.changeToPullDown();
        }
        return mPulling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsPull(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Keeps the gesture when nothing under the finger takes it.
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (startsPull(ev)) {
                    onPull(ev.getY() - mDownY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    if (mState == RELEASE_REFRESH) {
                        beginRefreshing();
                    } else {
                        mHolder.changeToIdle();
                        closeHeader();
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onPull(float distance) {
        // The header opens at half the finger's distance.
        int height = Math.max(0, (int) (distance / 2));
        setHeaderHeight(height);
        mHolder.handleScale(Math.min(1f, height / (float) mHeaderHeight));
        if (height >= mHeaderHeight && mState == PULL_DOWN) {
            mState = RELEASE_REFRESH;
            mHolder.changeToReleaseRefresh();
        } else if (height < mHeaderHeight && mState == RELEASE_REFRESH) {
            mState = PULL_DOWN;
            mHolder.changeToPullDown();
        }
    }

    private void setHeaderHeight(int height) {
        LayoutParams params = (LayoutParams) mHeader.getLayoutParams();
        params.height = height;
        mHeader.setLayoutParams(params);
    }

    private void closeHeader() {
        setHeaderHeight(0);
        mState = IDLE;
    }

    /** Opens the header in its refreshing state and tells the delegate. */
    public void beginRefreshing() {
        if (showRefreshing() && mDelegate != null) mDelegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    /** Shows a refresh that the screen has started itself; the delegate is not called. */
    public void beginClickRefreshing() {
        showRefreshing();
    }

    private boolean showRefreshing() {
        if (mHolder == null || mState == REFRESHING) return false;
        removeCallbacks(mCloseAfterResult);
        mState = REFRESHING;
        setHeaderHeight(mHeaderHeight);
        mHolder.changeToRefreshing();
        return true;
    }

    /** Closes the header at once. */
    public void endRefreshing() {
        if (mState != REFRESHING) return;
        mHolder.onEndRefreshing();
        mHolder.changeToIdle();
        closeHeader();
    }

    /** Shows that the refresh succeeded, then closes the header. */
    public void endRefreshingFirstSuccess() {
        if (mState != REFRESHING) return;
        mHolder.changeToEndRefreshingSuccess();
        showResult();
    }

    /** Shows that the refresh failed, then closes the header. */
    public void endRefreshingFirstError() {
        if (mState != REFRESHING) return;
        mHolder.changeToEndRefreshingError();
        showResult();
    }

    private void showResult() {
        mState = SHOWING_RESULT;
        postDelayed(mCloseAfterResult, RESULT_SHOWN_MS);
    }

    // ---- load more ----

    /** Asks the delegate to load more, unless the holder has load-more off or a load is running. */
    public void beginLoadingMore() {
        if (mLoadingMore || mDelegate == null || mHolder == null || !mHolder.isLoadingMoreEnabled()) return;
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mLoadingMore = true;
            mFooter.setVisibility(VISIBLE);
        }
    }

    public void endLoadingMore() {
        mLoadingMore = false;
        if (mFooter != null) mFooter.setVisibility(GONE);
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }
}
