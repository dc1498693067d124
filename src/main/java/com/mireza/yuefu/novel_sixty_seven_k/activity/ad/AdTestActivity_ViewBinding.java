/*
 * Binds the single VideoView of an AdTestActivity, searching from its window decor view or from a
 * given root, and clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class AdTestActivity_ViewBinding implements Unbinder {
    private AdTestActivity target;

    @UiThread
    public AdTestActivity_ViewBinding(AdTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookup throws IllegalStateException if the layout has no mVideoView id or if that view
     * is not a VideoView.
     */
    @UiThread
    public AdTestActivity_ViewBinding(AdTestActivity target, View source) {
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", VideoView.class);
    }

    /**
     * Clearing target first makes any later unbind call fail fast.
     */
    @Override
    @CallSuper
    public void unbind() {
        AdTestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
    }
}
