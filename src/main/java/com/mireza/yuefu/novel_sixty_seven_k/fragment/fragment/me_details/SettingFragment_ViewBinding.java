/*
 * Connects SettingFragment's view fields to the views in its inflated layout and detaches them
 * again. The constructor looks up each id in source and casts the result to the field's type.
 * unbind clears the stored target first, so a second call throws IllegalStateException, and then
 * nulls every field it set. ButterKnife.bind in SettingFragment.onCreateView returns an instance
 * of this class as the Unbinder.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it becomes null once unbind runs, which is how repeated unbind
     * calls are detected.
     */
    private SettingFragment target;

    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target,
                                       View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent from the layout or the view is not of the requested class.
        target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.tv_title_view_name = Utils.findRequiredViewAsType(source,
                R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
        target.tv_cache_size = Utils.findRequiredViewAsType(source,
                R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
        target.tv_checkupdate = Utils.findRequiredViewAsType(source,
                R.id.tv_checkupdate, "field 'tv_checkupdate'", TextView.class);
        target.ll_clearCache = Utils.findRequiredViewAsType(source,
                R.id.ll_clearCache, "field 'll_clearCache'", RelativeLayout.class);
        target.ll_check = Utils.findRequiredViewAsType(source,
                R.id.ll_check, "field 'll_check'", RelativeLayout.class);
        target.tv_title_view_right = Utils.findRequiredViewAsType(source,
                R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
        target.bt_login_off = Utils.findRequiredViewAsType(source,
                R.id.bt_login_off, "field 'bt_login_off'", Button.class);
        target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", RelativeLayout.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        // After this, SettingFragment code that touches these fields, such as onResume with
        // bt_login_off, would hit null.
        target.iv_back_local = null;
        target.ll_root = null;
        target.tv_title_view_name = null;
        target.tv_cache_size = null;
        target.tv_checkupdate = null;
        target.ll_clearCache = null;
        target.ll_check=null;
        target.tv_title_view_right=null;
        target.bt_login_off=null;
        target.ll_about=null;
        target.tv_version=null;
    }
}
