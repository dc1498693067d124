/*
 * Binds five views of a row layout into the holder's fields, one of them a CardView from the
 * support library, and releases them on unbind. The constructor resolves every id against source
 * before returning, so a missing or wrongly typed view fails the whole binding at creation. Unbind
 * clears the stored holder first and then each field.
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

public class BookHolderModel$HolderBookChoiceCompleted_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the same holder later.
     */
    private BookHolderModel.HolderBookChoiceCompleted target;

    @UiThread
    public BookHolderModel$HolderBookChoiceCompleted_ViewBinding(BookHolderModel.HolderBookChoiceCompleted target, View source) {
        this.target = target;

        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        // The requested class must match the view in the layout, here a CardView, or the lookup
        // fails.
        target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
        target.iv_limit_exemption = Utils.findRequiredViewAsType(source, R.id.iv_limit_exemption, "field 'iv_limit_exemption'", ImageView.class);
        target.tv_limit_exemption_name = Utils.findRequiredViewAsType(source, R.id.tv_limit_exemption_name, "field 'tv_limit_exemption_name'", TextView.class);
        target.tv_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tv_cate_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookChoiceCompleted target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind throws.
        this.target = null;

        target.ll_root = null;
        target.card_view = null;
        target.iv_limit_exemption = null;
        target.tv_limit_exemption_name = null;
        target.tv_cate_name = null;
    }
}
