/*
 * Binds five views of a HolderBookLimitExemption row, including a support-library CardView, into
 * the holder, and unbind releases them. The constructor stops at the first id the layout lacks and
 * throws an IllegalStateException that names the field.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

/**
 * Run by ButterKnife.bind for HolderBookLimitExemption. Each id must be in the row layout, with the
 * field's type.
 */
public class BookHolderModel$HolderBookLimitExemption_ViewBinding implements Unbinder {
    /**
     * Holds the holder between construction and unbind; null afterwards.
     */
    private BookHolderModel.HolderBookLimitExemption target;

    @UiThread
    public BookHolderModel$HolderBookLimitExemption_ViewBinding(BookHolderModel.HolderBookLimitExemption target, View source) {
        this.target = target;
        target.iv_limit_exemption = Utils.findRequiredViewAsType(source, R.id.iv_limit_exemption, "field 'iv_limit_exemption'", ImageView.class);
        target.tv_limit_exemption_status = Utils.findRequiredViewAsType(source, R.id.tv_limit_exemption_status, "field 'tv_limit_exemption_status'", TextView.class);
        target.tv_limit_exemption_name = Utils.findRequiredViewAsType(source, R.id.tv_limit_exemption_name, "field 'tv_limit_exemption_name'", TextView.class);
        // The card_view id must belong to android.support.v7.widget.CardView or a subclass; a view
        // of any other class fails the type check.
        target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookLimitExemption target = this.target;
        if (target == null) {
            // Reached only when unbind is called again after the bindings were cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_limit_exemption = null;
        target.tv_limit_exemption_status = null;
        target.tv_limit_exemption_name = null;
        target.card_view = null;
        // ll_root is the last field cleared; the order has no effect, since each reset is a plain
        // assignment.
        target.ll_root = null;
    }
}
