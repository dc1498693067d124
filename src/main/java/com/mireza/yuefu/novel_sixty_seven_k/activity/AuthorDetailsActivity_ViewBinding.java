/*
 * Looks up twenty-four views of an AuthorDetailsActivity by resource id and writes them into its
 * package-visible fields. unbind later sets each of those fields back to null. The constructor
 * must run after the activity's layout is set, because the one-argument form searches the window
 * decor view. Every lookup is required: a missing id or a view of another class throws an
 * exception that names the field. After unbind, any activity code that touches these fields would
 * meet null.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyScrollView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;

public class AuthorDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Kept only until unbind; null afterwards signals that the bindings are already released.
	 */
	private AuthorDetailsActivity target;

	@UiThread
	public AuthorDetailsActivity_ViewBinding(AuthorDetailsActivity target) {
		// Searches the decor view, which holds the whole layout only after setContentView. In
		// AuthorDetailsActivity, onCreate sets the content view before ButterKnife.bind.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AuthorDetailsActivity_ViewBinding(AuthorDetailsActivity target, View source) {
		this.target = target;

		// Each call finds the view by id under source and casts it to the given class. The quoted
		// field name appears in the exception when the id is missing or the class differs.
		target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
		target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
		// Must be a MyScrollView because the activity attaches its scroll listener, which drives
		// the title background, to this view.
		target.sv_book_details = Utils.findRequiredViewAsType(source, R.id.sv_book_details, "field 'sv_book_details'", MyScrollView.class);
		target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
		target.rl_book_details_top = Utils.findRequiredViewAsType(source, R.id.rl_book_details_top, "field 'rl_book_details_top'", RelativeLayout.class);
		target.rl_book_details_top_title = Utils.findRequiredViewAsType(source, R.id.rl_book_details_top_title, "field 'rl_book_details_top_title'", RelativeLayout.class);
		target.iv_book_path = Utils.findRequiredViewAsType(source, R.id.iv_book_path, "field 'iv_book_path'", ImageView.class);
		target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
		target.tv_serialize_count = Utils.findRequiredViewAsType(source, R.id.tv_serialize_count, "field 'tv_serialize_count'", TextView.class);
		target.tv_serialize_count_end = Utils.findRequiredViewAsType(source, R.id.tv_serialize_count_end, "field 'tv_serialize_count_end'", TextView.class);
		target.tv_serialize = Utils.findRequiredViewAsType(source, R.id.tv_serialize, "field 'tv_serialize'", TextView.class);
		target.tv_click_count = Utils.findRequiredViewAsType(source, R.id.tv_click_count, "field 'tv_click_count'", TextView.class);
		target.tv_click_count_end = Utils.findRequiredViewAsType(source, R.id.tv_click_count_end, "field 'tv_click_count_end'", TextView.class);
		target.tv_recommend_count = Utils.findRequiredViewAsType(source, R.id.tv_recommend_count, "field 'tv_recommend_count'", TextView.class);
		target.tv_recommend_count_end = Utils.findRequiredViewAsType(source, R.id.tv_recommend_count_end, "field 'tv_recommend_count_end'", TextView.class);
		target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
		target.ll_user_dis = Utils.findRequiredViewAsType(source, R.id.ll_user_dis, "field 'll_user_dis'", LinearLayout.class);
		target.tv_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_fans_count'", TextView.class);
		target.iv_fans1 = Utils.findRequiredViewAsType(source, R.id.iv_fans1, "field 'iv_fans1'", ImageView.class);
		target.iv_fans2 = Utils.findRequiredViewAsType(source, R.id.iv_fans2, "field 'iv_fans2'", ImageView.class);
		target.iv_fans3 = Utils.findRequiredViewAsType(source, R.id.iv_fans3, "field 'iv_fans3'", ImageView.class);
		target.ll_book_comment = Utils.findRequiredViewAsType(source, R.id.ll_book_comment, "field 'll_book_comment'", LinearLayout.class);
		target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
		// The loader is bound like any other view. The activity shows it in onCreate and uses it
		// until the first response arrives.
		target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AuthorDetailsActivity target = this.target;
		// A repeated call throws here instead of nulling the fields again, so each binding can be
		// released once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// AuthorDetailsActivity calls this last in onDestroy, after unregistering from the event
		// bus, so no event handler runs once these fields are null.
		target.iv_back = null;
		target.iv_more = null;
		target.sv_book_details = null;
		target.iv_top_bg = null;
		target.rl_book_details_top = null;
		target.rl_book_details_top_title = null;
		target.iv_book_path = null;
		target.tv_book_name = null;
		target.tv_serialize_count = null;
		target.tv_serialize_count_end = null;
		target.tv_serialize = null;
		target.tv_click_count = null;
		target.tv_click_count_end = null;
		target.tv_recommend_count = null;
		target.tv_recommend_count_end = null;
		target.tv_intro = null;
		target.ll_user_dis = null;
		target.tv_fans_count = null;
		target.iv_fans1 = null;
		target.iv_fans2 = null;
		target.iv_fans3 = null;
		target.ll_book_comment = null;
		target.rv_comment = null;
		target.load_view = null;
	}
}
