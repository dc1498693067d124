/*
 * Looks up the download screen's views by resource id and stores them in the activity's fields,
 * then nulls those fields again on unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument form accepts any root view. Each binding can be unbound only
 * once, because unbind drops its own target reference and a second call throws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.RefreshLayout;

public class DownloadActivity_ViewBinding implements Unbinder {
    private DownloadActivity target;

    @UiThread
    public DownloadActivity_ViewBinding(DownloadActivity target) {
        // Using the decor view means the activity's content view must already be set before this
        // runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mRvContent'", RecyclerView.class);
        target.ll_all_download = Utils.findRequiredViewAsType(source, R.id.ll_all_download, "field 'll_all_download'", LinearLayout.class);
        target.mLlroot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlroot'", LinearLayout.class);
        target.mTvtitleviewname = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'mTvtitleviewname'", TextView.class);
        target.mTvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'mTvDisplay'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DownloadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind hit the check above.
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvContent = null;
        target.ll_all_download = null;
        target.mLlroot = null;
        target.mTvtitleviewname = null;
        target.mTvDisplay = null;
    }
}
