/*
 * Binds the seven views of an AdVideoPlayerActivity: the root layout, the video player, the web
 * view, the countdown text, the skip text, the close image and the loading view. It searches from
 * the window decor view or from a given root, and clears these views on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;

public class AdVideoPlayerActivity_ViewBinding implements Unbinder {
    private AdVideoPlayerActivity target;

    @UiThread
    public AdVideoPlayerActivity_ViewBinding(AdVideoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so a layout that lacks one of these ids, or holds a different view
     * type, throws IllegalStateException naming the field. tv_close is bound as an ImageView.
     */
    @UiThread
    public AdVideoPlayerActivity_ViewBinding(AdVideoPlayerActivity target, View source) {
        this.target = target;

        target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", VideoView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.mTvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_countDownTimer, "field 'mTvCountTime'", TextView.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
        target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", ImageView.class);
        target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    }

    /**
     * target is cleared before the fields, so a second unbind throws IllegalStateException.
     * Afterwards all seven fields are null, including mVideoView, which the activity's callbacks
     * and lifecycle methods check before use.
     */
    @Override
    @CallSuper
    public void unbind() {
        AdVideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLl = null;
        target.mVideoView = null;
        target.webView = null;
        target.mTvCountTime = null;
        target.mTvNext = null;
        target.mTvClose = null;
        target.load_view = null;
    }
}
