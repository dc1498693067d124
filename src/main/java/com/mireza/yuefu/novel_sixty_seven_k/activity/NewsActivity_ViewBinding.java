/*
 * ButterKnife binder for NewsActivity. The constructor looks up each of the eight views by id in
 * the given root, which is the activity's decor view by default, and stores them in the activity's
 * fields. unbind clears those fields again.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target) {
        // With no root given, the window's whole decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the stated
        // class, so a layout missing any of these ids fails at bind time rather than later. The
        // quoted field name appears in that error.
        target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
        target.ll_root = Utils.findRequiredViewAsType(source,R.id.ll_root,"field 'll_root'",LinearLayout.class);
        target.rl_title_view2 = Utils.findRequiredViewAsType(source,R.id.rl_title_view2,"field 'rl_title_view2'",RelativeLayout.class);
        target.tv_title_view_name = Utils.findRequiredViewAsType(source,R.id.tv_title_view_name,"field 'tv_title_view_name'",TextView.class);
        target.bga_news = Utils.findRequiredViewAsType(source,R.id.bga_news,"field 'bga_news'", BGARefreshLayout.class);
        target.rv_news = Utils.findRequiredViewAsType(source,R.id.rv_news,"field 'rv_news'", FastScrollRecyclerView.class);
        target.load_view = Utils.findRequiredViewAsType(source,R.id.load_view,"field 'load_view'", LoadView.class);
        target.tv_title_view_right = Utils.findRequiredViewAsType(source,R.id.tv_title_view_right,"field 'tv_title_view_right'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsActivity target = this.target;
        // A binder can be released once; a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target reference first is what makes that check fire on the next call.
        this.target = null;

        target.iv_back_local = null;
        target.ll_root = null;
        target.rl_title_view2 = null;
        target.tv_title_view_name = null;
        target.bga_news = null;
        target.rv_news = null;
        target.load_view = null;
        target.tv_title_view_right = null;
    }
}
