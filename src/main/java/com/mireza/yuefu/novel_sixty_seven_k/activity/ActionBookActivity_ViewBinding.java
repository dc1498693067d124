/*
 * Looks up seven views of an ActionBookActivity by resource id, stores them in its fields, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's window
 * decor view, so it needs the content view to be set first. The two-argument form accepts any root
 * view. Each lookup throws an exception naming the field if the id is absent or the view has a
 * different type.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class ActionBookActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity only until unbind; null afterwards marks the bindings as released.
	 */
	private ActionBookActivity target;

	@UiThread
	public ActionBookActivity_ViewBinding(ActionBookActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ActionBookActivity_ViewBinding(ActionBookActivity target, View source) {
		this.target = target;

		target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
		target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
		target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
		target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
		target.bga_selling = Utils.findRequiredViewAsType(source, R.id.bga_selling, "field 'bga_selling'", BGARefreshLayout.class);
		target.rv_selling = Utils.findRequiredViewAsType(source, R.id.rv_selling, "field 'rv_selling'", FastScrollRecyclerView.class);
		target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ActionBookActivity target = this.target;
		// A second unbind finds target already null and throws here, so each binding object can be
		// released only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Target is cleared before the fields are nulled, so even a failure partway through leaves
		// the object marked as released.
		this.target = null;

		target.iv_back_local = null;
		target.ll_root = null;
		target.rl_title_view2 = null;
		target.tv_title_view_name = null;
		target.bga_selling = null;
		target.rv_selling = null;
		target.load_view = null;
	}
}
