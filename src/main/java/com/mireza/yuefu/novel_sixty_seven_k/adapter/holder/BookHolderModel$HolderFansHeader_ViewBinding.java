/*
 * Binds three numbered groups of a HolderFansHeader row into the holder's nine fields: three
 * LinearLayouts, three TextViews and three ImageViews. unbind nulls all nine. Every lookup is
 * required, so a header layout missing any of the nine ids throws at the first missing one rather
 * than leaving a field null.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

/**
 * Run by ButterKnife.bind for HolderFansHeader. Each id must be in the row layout, with the
 * field's type.
 */
public class BookHolderModel$HolderFansHeader_ViewBinding implements Unbinder {
    /**
     * The header holder; null once unbind has run.
     */
    private BookHolderModel.HolderFansHeader target;

    @UiThread
    public BookHolderModel$HolderFansHeader_ViewBinding(BookHolderModel.HolderFansHeader target, View source) {
        this.target = target;
        // The three groups are looked up in order: the layouts, then the names, then the images,
        // each numbered 1 to 3.
        target.ll_fans1 = Utils.findRequiredViewAsType(source, R.id.ll_fans1, "field 'll_fans1'", LinearLayout.class);
        target.ll_fans2 = Utils.findRequiredViewAsType(source, R.id.ll_fans2, "field 'll_fans2'", LinearLayout.class);
        target.ll_fans3 = Utils.findRequiredViewAsType(source, R.id.ll_fans3, "field 'll_fans3'", LinearLayout.class);
        target.tv_fans_name1 = Utils.findRequiredViewAsType(source, R.id.tv_fans_name1, "field 'tv_fans_name1'", TextView.class);
        target.tv_fans_name2 = Utils.findRequiredViewAsType(source, R.id.tv_fans_name2, "field 'tv_fans_name2'", TextView.class);
        target.tv_fans_name3 = Utils.findRequiredViewAsType(source, R.id.tv_fans_name3, "field 'tv_fans_name3'", TextView.class);
        target.iv_fans1 = Utils.findRequiredViewAsType(source, R.id.iv_fans1, "field 'iv_fans1'", ImageView.class);
        target.iv_fans2 = Utils.findRequiredViewAsType(source, R.id.iv_fans2, "field 'iv_fans2'", ImageView.class);
        target.iv_fans3 = Utils.findRequiredViewAsType(source, R.id.iv_fans3, "field 'iv_fans3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderFansHeader target = this.target;
        if (target == null) {
            // Thrown when unbind runs a second time on the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first lets the check above catch any repeat call; the nine resets
        // then release the views from the holder.
        this.target = null;
        target.ll_fans1 = null;
        target.ll_fans2 = null;
        target.ll_fans3 = null;
        target.tv_fans_name1 = null;
        target.tv_fans_name2 = null;
        target.tv_fans_name3 = null;
        target.iv_fans1 = null;
        target.iv_fans2 = null;
        target.iv_fans3 = null;
    }
}
