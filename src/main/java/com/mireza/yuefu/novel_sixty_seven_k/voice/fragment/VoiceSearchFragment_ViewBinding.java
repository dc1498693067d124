/*
 * Wires the views of a VoiceSearchFragment layout into the fragment's fields and clears them
 * again. The constructor looks up each view by id under the given root view and assigns it to the
 * matching field of the target. unbind later sets the same fields to null and drops the target, so
 * each binding can be unbound only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.fragment;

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

public class VoiceSearchFragment_ViewBinding implements Unbinder {
    private VoiceSearchFragment target;

    @UiThread
    public VoiceSearchFragment_ViewBinding(VoiceSearchFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is absent under
        // source or, for typed lookups, the view has another class, so a layout that drops one of
        // these ids breaks the fragment at bind time.
        target.rg_ranking_right = Utils.findRequiredViewAsType(source, R.id.rg_ranking_right, "field 'rg_ranking_right'", RadioGroup.class);
        target.rb_ranking_week = Utils.findRequiredViewAsType(source, R.id.rb_ranking_week, "field 'rb_ranking_week'", RadioButton.class);
        target.rb_ranking_month = Utils.findRequiredViewAsType(source, R.id.rb_ranking_month, "field 'rb_ranking_month'", RadioButton.class);
        target.rb_ranking_total = Utils.findRequiredViewAsType(source, R.id.rb_ranking_total, "field 'rb_ranking_total'", RadioButton.class);


        target.myNavigationLayoutContainer = Utils.findRequiredViewAsType(source, R.id.myNavigationLayoutContainer, "field 'myNavigationLayoutContainer'", MyNavigationLayoutContainer.class);
        // myNavigationView is bound as a plain View, so no type check applies to it.
        target.myNavigationView = Utils.findRequiredView(source, R.id.myNavigationView, "field 'myNavigationView'");
        target.vp_ranking_cate = Utils.findRequiredViewAsType(source, R.id.vp_ranking_cate, "field 'vp_ranking_cate'", NestedViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VoiceSearchFragment target = this.target;
        // A second unbind call reaches this throw, because the first call already set the target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the fragment instance itself lives
        // on.
        target.rg_ranking_right = null;
        target.rb_ranking_week = null;
        target.rb_ranking_month = null;
        target.rb_ranking_total = null;


        target.myNavigationLayoutContainer = null;
        target.myNavigationView = null;
        target.vp_ranking_cate = null;
    }
}
