/*
 * Connects MeFragment's eight view fields to views in an inflated layout and later clears them.
 * The constructor looks up each view by id in the given root and casts it to the field's type.
 * unbind nulls the same fields and detaches from the fragment, and it may be called only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment;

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

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;

    /**
     * Must run on the UI thread. Each lookup requires the view to exist in source with the given
     * type; the description string names the field in the error raised when it does not.
     */
    @UiThread
    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        target.iv_me_header = Utils.findRequiredViewAsType(source, R.id.iv_me_header, "field 'iv_me_header'", ImageView.class);
        target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
        target. tv_user= Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
        target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
        target.ll_my_vip = Utils.findRequiredViewAsType(source, R.id.ll_my_vip, "field 'll_my_vip'", LinearLayout.class);
        target.tv_vip_time= Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
        target.tv_open_vip= Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tv_open_vip'", TextView.class);
        target.rv_me = Utils.findRequiredViewAsType(source, R.id.rv_me, "field 'rv_me'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MeFragment target = this.target;
        // A second call finds target already null and throws, so the fragment must call this once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_me_header = null;
        target.tv_attention = null;
        target.tv_user = null;
        target.tv_fans = null;
        target.ll_my_vip = null;
        target.tv_vip_time = null;
        target.tv_open_vip = null;
        target.rv_me = null;
    }
}
