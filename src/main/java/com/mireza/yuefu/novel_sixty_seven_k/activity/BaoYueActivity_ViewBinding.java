/*
 * Looks up each view of BaoYueActivity's layout by resource id and stores it in the activity's
 * matching field, then nulls those fields again on unbind. The one-argument constructor searches
 * the window's decor view, and the two-argument one searches any given root view. Each lookup
 * requires the view to exist and to have the stated class. ButterKnife's Utils throws an
 * IllegalStateException naming the quoted field when a lookup fails. An instance holds the
 * activity until unbind, which may run only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.StickyScrollView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.AutoHeightViewPager;

public class BaoYueActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. unbind sets this to null, and the null also marks that the
     * bindings were already cleared.
     */
    private BaoYueActivity target;

    @UiThread
    public BaoYueActivity_ViewBinding(BaoYueActivity target) {
        // The decor view is the search root, so setContentView must already have run, or every
        // required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaoYueActivity_ViewBinding(BaoYueActivity target, View source) {
        // Kept so unbind can reach the same activity later.
        this.target = target;

        // Each call finds the id somewhere under source and checks it against the given class. The
        // quoted text only labels the field in the failure message, so the order of these
        // assignments does not matter.
        target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
        // The refresh layout, sticky scroll view, auto-height pager and LoadView types are the
        // app's own customview classes. If the layout puts a different class under one of these
        // ids, the check fails.
        target.bga_completed_choice = Utils.findRequiredViewAsType(source, R.id.bga_completed_choice, "field 'bga_completed_choice'", BGARefreshLayout.class);
        target.ssl = Utils.findRequiredViewAsType(source, R.id.ssl, "field 'ssl'", StickyScrollView.class);
        target.ll_completed_sell_choice = Utils.findRequiredViewAsType(source, R.id.ll_completed_sell_choice, "field 'll_completed_sell_choice'", LinearLayout.class);
        target.vp_choice_completed = Utils.findRequiredViewAsType(source, R.id.vp_choice_completed, "field 'vp_choice_completed'", AutoHeightViewPager.class);
        target.ll_completed_human = Utils.findRequiredViewAsType(source, R.id.ll_completed_human, "field 'll_completed_human'", LinearLayout.class);
        target.rv_completed_human = Utils.findRequiredViewAsType(source, R.id.rv_completed_human, "field 'rv_completed_human'", RecyclerView.class);
        target.ll_completed_new = Utils.findRequiredViewAsType(source, R.id.ll_completed_new, "field 'll_completed_new'", LinearLayout.class);
        target.rv_completed_new = Utils.findRequiredViewAsType(source, R.id.rv_completed_new, "field 'rv_completed_new'", RecyclerView.class);
        target.load_view1 = Utils.findRequiredViewAsType(source, R.id.load_view1, "field 'load_view1'", LoadView.class);
        target.load_view2 = Utils.findRequiredViewAsType(source, R.id.load_view2, "field 'load_view2'", LoadView.class);
        target.load_view3 = Utils.findRequiredViewAsType(source, R.id.load_view3, "field 'load_view3'", LoadView.class);
        target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
        target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
        target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaoYueActivity target = this.target;
        // A second unbind throws here, because the first call already nulled the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so the guard above trips on any later call even if this
        // one fails partway.
        this.target = null;

        // Dropping every view reference means the activity no longer holds its old view tree after
        // unbinding.
        target.iv_back_local = null;
        target.ll_root = null;
        target.tv_title_view_name = null;
        target.bga_completed_choice = null;
        target.ssl = null;
        target.ll_completed_sell_choice = null;
        target.vp_choice_completed = null;
        target.ll_completed_human = null;
        target.rv_completed_human = null;
        target.ll_completed_new = null;
        target.rv_completed_new = null;
        target.load_view1 = null;
        target.load_view2 = null;
        target.load_view3 = null;
        target.tv_title1 = null;
        target.tv_title2 = null;
        target.tv_title3 = null;
    }
}
