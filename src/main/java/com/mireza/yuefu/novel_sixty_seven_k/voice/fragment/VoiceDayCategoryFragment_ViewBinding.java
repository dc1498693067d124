/*
 * Binds and releases the three views that VoiceDayCategoryFragment uses, by writing its
 * package-private fields directly. The constructor finds each view by id in source through
 * findRequiredViewAsType, which fails at once if a view is missing or of another type. unbind
 * clears the same fields.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class VoiceDayCategoryFragment_ViewBinding implements Unbinder {
    private VoiceDayCategoryFragment target;

    @UiThread
    public VoiceDayCategoryFragment_ViewBinding(VoiceDayCategoryFragment target, View source) {
        this.target = target;

        target.bga_category = Utils.findRequiredViewAsType(source, R.id.bga_category, "field 'bga_category'", BGARefreshLayout.class);
        target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
        target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceDayCategoryFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws; callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bga_category = null;
        target.rv_category = null;
        target.load_view = null;
    }
}
