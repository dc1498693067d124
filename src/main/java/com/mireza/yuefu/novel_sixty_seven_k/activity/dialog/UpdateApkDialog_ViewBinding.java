/*
 * Connects UpdateApkDialog's two TextView fields to views in its window and sets them back to null
 * on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class UpdateApkDialog_ViewBinding implements Unbinder {
    private UpdateApkDialog target;

    @UiThread
    public UpdateApkDialog_ViewBinding(UpdateApkDialog target) {
        // Searches under the dialog's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateApkDialog_ViewBinding(UpdateApkDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, and the message
        // names the field.
        target.tv_update_info = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'tv_update_info'", TextView.class);
        target.tv_sure_update = Utils.findRequiredViewAsType(source, R.id.tv_sure_update, "field 'tv_sure_update'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateApkDialog target = this.target;
        // Calling unbind a second time fails right away instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_update_info = null;
        target.tv_sure_update = null;
    }
}
