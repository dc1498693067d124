/*
 * Binds the list and title views of VoiceSearchHotFragment from its layout by id and clears them
 * on unbind. A lookup throws when its id is missing or the view has another type. unbind throws on
 * a second call, since the first one drops the target.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class VoiceSearchHotFragment_ViewBinding implements Unbinder {
    private VoiceSearchHotFragment target;

    @UiThread
    public VoiceSearchHotFragment_ViewBinding(VoiceSearchHotFragment target, View source) {
        this.target = target;

        target.rv_search_hot = Utils.findRequiredViewAsType(source, R.id.rv_search_hot, "field 'rv_search_hot'", RecyclerView.class);
        target.tv_search_hot_title = Utils.findRequiredViewAsType(source, R.id.tv_search_hot_title, "field 'tv_search_hot_title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VoiceSearchHotFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment holds no references to the layout's views.
        target.rv_search_hot = null;
        target.tv_search_hot_title = null;
    }
}
