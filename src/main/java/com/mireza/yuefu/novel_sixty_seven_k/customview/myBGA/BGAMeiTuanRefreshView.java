/*
 * A pull-to-refresh header that swaps between three child areas: a pull-down image scaled with the
 * pull distance, a second image that plays either a release-to-refresh or a refreshing frame
 * animation, and a completed panel with a success or error icon and text that fades in. Each
 * changeTo method shows one area and hides the other two. The three AnimationDrawable fields hold
 * the animations currently running, and the stop helpers stop each one and set it to null.
 * onFinishInflate must run before any other method, because it looks up the child views. The two
 * animation resource ids must be set before changeToReleaseRefresh or changeToRefreshing, since
 * those methods cast the loaded drawable to AnimationDrawable.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class BGAMeiTuanRefreshView extends RelativeLayout{
    private ImageView mPullDownView;
    private ImageView mReleaseRefreshingView;
    private int mChangeToReleaseRefreshAnimResId;
    private int mRefreshingAnimResId;

    private AnimationDrawable mRefreshingDown;
    private AnimationDrawable mChangeToReleaseRefreshAd;
    private AnimationDrawable mRefreshingAd;
    /**
     * Both colors read the same theme_red resource, so success and error text share one color.
     */
    private final int color_res_success = getContext().getResources().getColor(R.color.theme_red);
    private final int color_res_error = getContext().getResources().getColor(R.color.theme_red);
    /**
     * One fade-in from alpha 0 to 1, reused by both end states.
     */
    private AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
    private LinearLayout ll_refresh_completed;
    private ImageView iv_refresh;
    private TextView tv_meituan_end_refreshing;

    public BGAMeiTuanRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        alphaAnimation.setDuration(300);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mPullDownView = findViewById(R.id.iv_meituan_pull_down);
        mReleaseRefreshingView = findViewById(R.id.iv_meituan_release_refreshing);
        ll_refresh_completed = findViewById(R.id.ll_refresh_completed);
        iv_refresh = findViewById(R.id.iv_refresh);
        tv_meituan_end_refreshing = findViewById(R.id.tv_meituan_end_refreshing);
    }

    public void setPullDownImageResource(@DrawableRes int resId) {
        mPullDownView.setImageResource(resId);
    }

    public void setChangeToReleaseRefreshAnimResId(@DrawableRes int changeToReleaseRefreshAnimResId) {
        mChangeToReleaseRefreshAnimResId = changeToReleaseRefreshAnimResId;
        mReleaseRefreshingView.setImageResource(mChangeToReleaseRefreshAnimResId);
    }

    public void setRefreshingAnimResId(@DrawableRes int refreshingAnimResId) {
        mRefreshingAnimResId = refreshingAnimResId;
    }

    public void handleScale(float scale) {
        // Maps scale 0..1 onto 0.1..1 so the image never shrinks to nothing, e.g. scale 0 gives
        // 0.1 and 0.5 gives 0.55.
        float adjustScale = 0.9f * scale + 0.1f;
        ViewCompat.setScaleX(mPullDownView, adjustScale);
        // The pivot sits at the bottom edge, so the image grows upward from its base.
        ViewCompat.setPivotY(mPullDownView, mPullDownView.getHeight());
        ViewCompat.setScaleY(mPullDownView, adjustScale);

        // A pull that starts while the completed panel is still visible switches back to the
        // pull-down image.
        if(ll_refresh_completed.getVisibility() == View.VISIBLE){
            mPullDownView.setVisibility(View.VISIBLE);
            ll_refresh_completed.setVisibility(View.INVISIBLE);
            mReleaseRefreshingView.setVisibility(View.INVISIBLE);
        }

        // Starts the pull-down frame animation only when none is running, so repeated scale
        // updates during one drag do not restart it; the pull-down drawable must be an
        // AnimationDrawable.
        if (mRefreshingDown == null || !mRefreshingDown.isRunning()) {
            mRefreshingDown = (AnimationDrawable) mPullDownView.getDrawable();
            mRefreshingDown.start();
        }
    }

   /**
    * Shows the completed panel without replaying the fade-in, after stopping every animation.
    */
   public void changeToRefreshOkIdle(){
       stopPullDown();
       stopChangeToReleaseRefreshAd();
       stopRefreshingAd();
       ll_refresh_completed.setVisibility(View.VISIBLE);
       mPullDownView.setVisibility(View.INVISIBLE);
       mReleaseRefreshingView.setVisibility(View.INVISIBLE);
   }
    public void changeToIdle() {
        stopPullDown();
        stopChangeToReleaseRefreshAd();
        stopRefreshingAd();
        mPullDownView.setVisibility(View.VISIBLE);
        mReleaseRefreshingView.setVisibility(View.INVISIBLE);
        ll_refresh_completed.setVisibility(View.INVISIBLE);
    }

    public void changeToPullDown() {
        mPullDownView.setVisibility(View.VISIBLE);
        mReleaseRefreshingView.setVisibility(View.INVISIBLE);
        ll_refresh_completed.setVisibility(View.INVISIBLE);
    }

    public void changeToReleaseRefresh() {
        // Reloads the drawable from the resource id and keeps a reference to it so
        // stopChangeToReleaseRefreshAd can stop it later.
        mReleaseRefreshingView.setImageResource(mChangeToReleaseRefreshAnimResId);
        mChangeToReleaseRefreshAd = (AnimationDrawable) mReleaseRefreshingView.getDrawable();

        mReleaseRefreshingView.setVisibility(View.VISIBLE);
        mPullDownView.setVisibility(View.INVISIBLE);
        ll_refresh_completed.setVisibility(View.INVISIBLE);

        mChangeToReleaseRefreshAd.start();
    }

    public void changeToRefreshing() {
        // The release animation is stopped before its drawable is replaced by the refreshing one.
        stopChangeToReleaseRefreshAd();

        mReleaseRefreshingView.setImageResource(mRefreshingAnimResId);
        mRefreshingAd = (AnimationDrawable) mReleaseRefreshingView.getDrawable();

        mReleaseRefreshingView.setVisibility(View.VISIBLE);
        mPullDownView.setVisibility(View.INVISIBLE);
        ll_refresh_completed.setVisibility(View.INVISIBLE);

        mRefreshingAd.start();
    }

    public void changeToEndRefreshingSuccess(){
        // Only the refreshing animation is stopped, since this state is expected to follow
        // changeToRefreshing.
        stopRefreshingAd();
        iv_refresh.setImageResource(R.drawable.refresh_ok);
        tv_meituan_end_refreshing.setTextColor(color_res_success);
        tv_meituan_end_refreshing.setText("刷新成功");

        ll_refresh_completed.setVisibility(View.VISIBLE);
        mPullDownView.setVisibility(View.INVISIBLE);
        mReleaseRefreshingView.setVisibility(View.INVISIBLE);
        ll_refresh_completed.startAnimation(alphaAnimation);
    }

    public void changeToEndRefreshingError(){
        stopRefreshingAd();
        iv_refresh.setImageResource(R.drawable.refresh_error);
        tv_meituan_end_refreshing.setTextColor(color_res_error);
        tv_meituan_end_refreshing.setText("刷新失败");

        ll_refresh_completed.setVisibility(View.VISIBLE);
        mPullDownView.setVisibility(View.INVISIBLE);
        mReleaseRefreshingView.setVisibility(View.INVISIBLE);

        ll_refresh_completed.startAnimation(alphaAnimation);
    }

    public void endRefreshingFirstSuccess(){
        changeToEndRefreshingSuccess();
    }

    public void endRefreshingFirstError(){
        changeToEndRefreshingError();
    }



    /**
     * Stops all three animations but leaves every view's visibility unchanged.
     */
    public void onEndRefreshing() {
        stopPullDown();
        stopChangeToReleaseRefreshAd();
        stopRefreshingAd();
    }

    private void stopPullDown() {
        // The null check makes each stop helper a no-op when called again or before its animation
        // has started.
        if (mRefreshingDown != null) {
            mRefreshingDown.stop();
            mRefreshingDown = null;
        }
    }

    private void stopRefreshingAd() {
        if (mRefreshingAd != null) {
            mRefreshingAd.stop();
            mRefreshingAd = null;
        }
    }

    private void stopChangeToReleaseRefreshAd() {
        if (mChangeToReleaseRefreshAd != null) {
            mChangeToReleaseRefreshAd.stop();
            mChangeToReleaseRefreshAd = null;
        }
    }
}
