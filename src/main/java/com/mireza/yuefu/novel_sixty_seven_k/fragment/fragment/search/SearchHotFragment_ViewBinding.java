/*
 * Links the hot-search fragment to its layout: the constructor assigns the list and title views,
 * and unbind clears them. SearchHotFragment calls unbind last in onDestroyView. A second unbind
 * call throws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class SearchHotFragment_ViewBinding implements Unbinder {
    private SearchHotFragment target;

    @UiThread
    public SearchHotFragment_ViewBinding(SearchHotFragment target, View source) {
        this.target = target;
        // The required lookup throws if the id is missing or has a different view type.
        target.rv_search_hot = Utils.findRequiredViewAsType(source, R.id.rv_search_hot, "field 'rv_search_hot'", RecyclerView.class);
        target.tv_search_hot_title = Utils.findRequiredViewAsType(source, R.id.tv_search_hot_title, "field 'tv_search_hot_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHotFragment target = this.target;
        // Clearing the target first makes a repeated unbind fail instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_search_hot = null;
        target.tv_search_hot_title = null;
    }
}
