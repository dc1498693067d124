/*
 * Wires the three views of a MassDownloadPopAdapter row holder to their layout ids, then clears
 * them again. The constructor looks up each view in the inflated row and stores it in a holder
 * field. unbind nulls those fields and drops the holder, so a second unbind throws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.buyChapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class MassDownloadPopAdapter$HolderCateLeft_ViewBinding implements Unbinder {
    private MassDownloadPopAdapter.HolderCateLeft target;

    @UiThread
    public MassDownloadPopAdapter$HolderCateLeft_ViewBinding(MassDownloadPopAdapter.HolderCateLeft target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row layout or the view is not of the
        // requested class, so the layout and these fields must change together.
        target.ll_popup_root = Utils.findRequiredViewAsType(source, R.id.ll_popup_root, "field 'll_popup_root'", FrameLayout.class);
        target.tv_cate_left = Utils.findRequiredViewAsType(source, R.id.tv_cate_left, "field 'tv_cate_left'", TextView.class);
        target.tv_buy_status = Utils.findRequiredViewAsType(source, R.id.tv_buy_status, "field 'tv_buy_status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MassDownloadPopAdapter.HolderCateLeft target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_popup_root = null;
        target.tv_cate_left = null;
        target.tv_buy_status = null;
    }
}
