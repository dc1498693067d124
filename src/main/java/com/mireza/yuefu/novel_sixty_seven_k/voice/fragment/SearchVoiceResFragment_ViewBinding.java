/*
 * Binds and releases the three views that SearchVoiceResFragment uses, by writing its
 * package-private fields directly. The constructor looks up each view by id in source through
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

public class SearchVoiceResFragment_ViewBinding implements Unbinder {
    private SearchVoiceResFragment target;

    @UiThread
    public SearchVoiceResFragment_ViewBinding(SearchVoiceResFragment target, View source) {
        this.target = target;

        target.bga_bought_novel = Utils.findRequiredViewAsType(source, R.id.bga_bought_novel, "field 'bga_bought_novel'", BGARefreshLayout.class);
        target.rv_bought_novel = Utils.findRequiredViewAsType(source, R.id.rv_bought_novel, "field 'rv_bought_novel'", RecyclerView.class);
        target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchVoiceResFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws; callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bga_bought_novel = null;
        target.rv_bought_novel = null;
        target.load_view = null;
    }
}
