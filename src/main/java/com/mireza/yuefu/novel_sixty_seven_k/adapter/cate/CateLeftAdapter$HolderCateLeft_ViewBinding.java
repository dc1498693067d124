/*
 * Connects a CateLeftAdapter row holder to the frame, indicator view and name text of its layout,
 * and releases them in unbind. Each constructor lookup throws if its id is missing, and the
 * indicator is fetched as a plain View. Calling unbind twice throws, because the first call clears
 * target.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class CateLeftAdapter$HolderCateLeft_ViewBinding implements Unbinder {
    private CateLeftAdapter.HolderCateLeft target;

    @UiThread
    public CateLeftAdapter$HolderCateLeft_ViewBinding(CateLeftAdapter.HolderCateLeft target, View source) {
        this.target = target;

        target.fm_item = Utils.findRequiredViewAsType(source, R.id.fm_item, "field 'fm_item'", FrameLayout.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tv_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tv_cate_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CateLeftAdapter.HolderCateLeft target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fm_item = null;
        target.view = null;
        target.tv_cate_name = null;
    }
}
