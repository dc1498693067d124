/*
 * Binds the ten views of the chapter purchase screen to BuyChapterActivity's fields and releases
 * them again. ButterKnife.bind(this) in the activity's onCreate creates this binding after
 * setContentView, and the activity's onDestroy calls unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class BuyChapterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. The null left by unbind marks the bindings as cleared.
     */
    private BuyChapterActivity target;

    @UiThread
    public BuyChapterActivity_ViewBinding(BuyChapterActivity target) {
        // Searches the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyChapterActivity_ViewBinding(BuyChapterActivity target, View source) {
        this.target = target;

        // Each required lookup throws an IllegalStateException naming the quoted field if its id
        // is absent under source or the view has another class.
        target.ll_buy_top_back = Utils.findRequiredViewAsType(source, R.id.ll_buy_top_back, "field 'll_buy_top_back'", LinearLayout.class);
        target.tv_buy_top_title = Utils.findRequiredViewAsType(source, R.id.tv_buy_top_title, "field 'tv_buy_top_title'", TextView.class);
        target.tv_buy_top_chapter_name = Utils.findRequiredViewAsType(source, R.id.tv_buy_top_chapter_name, "field 'tv_buy_top_chapter_name'", TextView.class);
        target.tv_buy_chapter_content = Utils.findRequiredViewAsType(source, R.id.tv_buy_chapter_content, "field 'tv_buy_chapter_content'", TextView.class);
        target.tv_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tv_buy_price'", TextView.class);
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.ll_auto_pay = Utils.findRequiredViewAsType(source, R.id.ll_auto_pay, "field 'll_auto_pay'", LinearLayout.class);
        target.iv_auto_pay = Utils.findRequiredViewAsType(source, R.id.iv_auto_pay, "field 'iv_auto_pay'", ImageView.class);
        target.bt_buy = Utils.findRequiredViewAsType(source, R.id.bt_buy, "field 'bt_buy'", Button.class);
        target.bt_buy_all = Utils.findRequiredViewAsType(source, R.id.bt_buy_all, "field 'bt_buy_all'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyChapterActivity target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the activity drop its view tree after onDestroy unbinds
        // it.
        target.ll_buy_top_back = null;
        target.tv_buy_top_title = null;
        target.tv_buy_top_chapter_name = null;
        target.tv_buy_chapter_content = null;
        target.tv_buy_price = null;
        target.tv_total_price = null;
        target.ll_auto_pay = null;
        target.iv_auto_pay = null;
        target.bt_buy = null;
        target.bt_buy_all = null;
    }
}
