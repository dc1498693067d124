/*
 * ButterKnife binder for NoticeActivity: it fills the activity's three view fields by id from the
 * given root, the decor view by default, and unbind sets them back to null.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch fails at bind time.
        target.ll_root = Utils.findRequiredViewAsType(source,R.id.ll_root,"field 'll_root'",LinearLayout.class);
        target.tv_title_view_name = Utils.findRequiredViewAsType(source,R.id.tv_title_view_name,"field 'tv_title_view_name'",TextView.class);
        target.tv_notice_content = Utils.findRequiredViewAsType(source,R.id.tv_notice_content,"field 'tv_notice_content'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_root = null;
        target.tv_title_view_name = null;
        target.tv_notice_content = null;
    }
}
