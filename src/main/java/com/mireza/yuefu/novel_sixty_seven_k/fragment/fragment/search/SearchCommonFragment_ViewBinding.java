/*
 * Links the search pager fragment to its layout. The constructor finds each bound id in the
 * inflated view and assigns it to the fragment's field. unbind nulls those fields again, and
 * SearchCommonFragment calls it through its unbind handle in onDestroyView. A binding is
 * single-use: once cleared, it cannot be cleared again.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.widget.NestedViewPager;

public class SearchCommonFragment_ViewBinding implements Unbinder {
    private SearchCommonFragment target;

    @UiThread
    public SearchCommonFragment_ViewBinding(SearchCommonFragment target, View source) {
        // Keeping the target lets unbind reach the same fragment later and detect a second call.
        this.target = target;
        // ButterKnife's required lookup throws if the id is missing from the layout or the view
        // has a different type, so a layout change breaks binding at once.
        target.rg_ranking_right = Utils.findRequiredViewAsType(source, R.id.rg_ranking_right, "field 'rg_ranking_right'", RadioGroup.class);
        target.rb_ranking_week = Utils.findRequiredViewAsType(source, R.id.rb_ranking_week, "field 'rb_ranking_week'", RadioButton.class);
        target.rb_ranking_month = Utils.findRequiredViewAsType(source, R.id.rb_ranking_month, "field 'rb_ranking_month'", RadioButton.class);
        target.rb_ranking_total = Utils.findRequiredViewAsType(source, R.id.rb_ranking_total, "field 'rb_ranking_total'", RadioButton.class);
        target.myNavigationLayoutContainer = Utils.findRequiredViewAsType(source, R.id.myNavigationLayoutContainer, "field 'myNavigationLayoutContainer'", MyNavigationLayoutContainer.class);
        // Bound as a plain View because the fragment only changes its layout params.
        target.myNavigationView = Utils.findRequiredView(source, R.id.myNavigationView, "field 'myNavigationView'");
        target.vp_ranking_cate = Utils.findRequiredViewAsType(source, R.id.vp_ranking_cate, "field 'vp_ranking_cate'", NestedViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCommonFragment target = this.target;
        // target is nulled before the fields, so a second unbind call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rg_ranking_right = null;
        target.rb_ranking_week = null;
        target.rb_ranking_month = null;
        target.rb_ranking_total = null;
        target.myNavigationLayoutContainer = null;
        target.myNavigationView = null;
        target.vp_ranking_cate = null;
    }
}
