/*
 * ButterKnife binding for WelcomeActivity: the constructors look up the five views by id in a
 * source view and assign them to its package-private fields, and unbind() clears those fields. The
 * one-argument form searches the window's decor view, so setContentView must already have run, as
 * it has when ButterKnife.bind is called in onCreate.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type, and the quoted
        // field name appears in that error.
        target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.vp_welcome = Utils.findRequiredViewAsType(source, R.id.vp_welcome, "field 'vp_welcome'", ViewPager.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.fy = Utils.findRequiredViewAsType(source, R.id.fy, "field 'fy'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.target;
        // A second unbind() throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_ad = null;
        target.tv_time = null;
        target.vp_welcome = null;
        target.tv = null;
        target.fy = null;
    }
}
