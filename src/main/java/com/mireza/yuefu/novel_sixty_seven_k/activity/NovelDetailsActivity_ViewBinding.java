/*
 * Wires the many views of NovelDetailsActivity's screen into its fields and releases them in
 * unbind. Construction looks up each id under the given root view, or under the window's decor
 * view when only the activity is passed, so the layout must already be inflated into the activity.
 * Every lookup must succeed for construction to finish; unbind then nulls the same set of fields
 * and clears the shared target so a repeat call is rejected.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyScrollView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;

public class NovelDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private NovelDetailsActivity target;

  @UiThread
  public NovelDetailsActivity_ViewBinding(NovelDetailsActivity target) {
    // Delegating keeps the lookups in one place; the decor view spans the whole window, so this
    // works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelDetailsActivity_ViewBinding(NovelDetailsActivity target, View source) {
    // The target is stored before any lookup, but if a lookup throws, the constructor fails and no
    // binding object reaches the caller.
    this.target = target;

    // Every lookup below searches source by id and casts to the class given; a missing id or a
    // view of another class throws, naming the field from the quoted text, so a layout change that
    // drops or retypes one of these ids breaks the screen when the binding is built.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    // The view at this id must be a MyScrollView or a subclass of it, or the cast check throws.
    target.sv_book_details = Utils.findRequiredViewAsType(source, R.id.sv_book_details, "field 'sv_book_details'", MyScrollView.class);
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
    target.rl_book_details_top = Utils.findRequiredViewAsType(source, R.id.rl_book_details_top, "field 'rl_book_details_top'", RelativeLayout.class);
    target.ll_book_details_top_title = Utils.findRequiredViewAsType(source, R.id.ll_book_details_top_title, "field 'll_book_details_top_title'", LinearLayout.class);
    target.ll_book_details_top = Utils.findRequiredViewAsType(source, R.id.ll_book_details_top, "field 'll_book_details_top'", LinearLayout.class);
    target.iv_book_path = Utils.findRequiredViewAsType(source, R.id.iv_book_path, "field 'iv_book_path'", ImageView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_book_name_author = Utils.findRequiredViewAsType(source, R.id.tv_book_name_author, "field 'tv_book_name_author'", TextView.class);
    target.book_number = Utils.findRequiredViewAsType(source, R.id.book_number, "field 'book_number'", TextView.class);
    target.tv_book_type = Utils.findRequiredViewAsType(source, R.id.tv_book_type, "field 'tv_book_type'", TextView.class);
    // tv_book_name1 and tv_book_type1 are separate views from tv_book_name and tv_book_type, each
    // with its own id, so both pairs must exist in the layout.
    target.tv_book_name1 = Utils.findRequiredViewAsType(source, R.id.tv_book_name1, "field 'tv_book_name1'", TextView.class);
    target.tv_book_type1 = Utils.findRequiredViewAsType(source, R.id.tv_book_type1, "field 'tv_book_type1'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.ll_news = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'll_news'", LinearLayout.class);
    target.ll_grade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'll_grade'", LinearLayout.class);
    target.tv_news = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_news'", TextView.class);
    target.ll_serialize = Utils.findRequiredViewAsType(source, R.id.ll_serialize, "field 'll_serialize'", LinearLayout.class);
    target.tv_how_much_chapter = Utils.findRequiredViewAsType(source, R.id.tv_how_much_chapter, "field 'tv_how_much_chapter'", TextView.class);
    target.tv_serialize_position = Utils.findRequiredViewAsType(source, R.id.tv_serialize_position, "field 'tv_serialize_position'", TextView.class);
    target.tv_book_comment = Utils.findRequiredViewAsType(source, R.id.tv_book_comment, "field 'tv_book_comment'", TextView.class);
    target.ll_book_comment = Utils.findRequiredViewAsType(source, R.id.ll_book_comment, "field 'll_book_comment'", LinearLayout.class);
    // rv_comment is typed as the plain support RecyclerView, so any RecyclerView subclass placed
    // at this id passes the class check.
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    target.ll_free = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'll_free'", LinearLayout.class);
    // fm_add_to_shelf is a FrameLayout while its neighbours are LinearLayouts; the class check is
    // per field, so each id must keep its own container type.
    target.fm_add_to_shelf = Utils.findRequiredViewAsType(source, R.id.fm_add_to_shelf, "field 'fm_add_to_shelf'", FrameLayout.class);
    target.ll_add_to_shelf = Utils.findRequiredViewAsType(source, R.id.ll_add_to_shelf, "field 'll_add_to_shelf'", LinearLayout.class);
    target.ll_add_to_shelf_cancel = Utils.findRequiredViewAsType(source, R.id.ll_add_to_shelf_cancel, "field 'll_add_to_shelf_cancel'", LinearLayout.class);
    target.ll_download_all = Utils.findRequiredViewAsType(source, R.id.ll_download_all, "field 'll_download_all'", LinearLayout.class);
    // Three LoadView fields are bound here and below, load_view, load_view2 and load_view3, each
    // with its own id, interleaved with the two RecyclerView lookups; all three ids must be
    // present.
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    target.rv_other_read = Utils.findRequiredViewAsType(source, R.id.rv_other_read, "field 'rv_other_read'", RecyclerView.class);
    target.ll_refresh_other_read = Utils.findRequiredViewAsType(source, R.id.ll_refresh_other_read, "field 'll_refresh_other_read'", LinearLayout.class);
    target.load_view2 = Utils.findRequiredViewAsType(source, R.id.load_view2, "field 'load_view2'", LoadView.class);
    target.rv_author_other = Utils.findRequiredViewAsType(source, R.id.rv_author_other, "field 'rv_author_other'", RecyclerView.class);
    target.ll_refresh_author_other = Utils.findRequiredViewAsType(source, R.id.ll_refresh_author_other, "field 'll_refresh_author_other'", LinearLayout.class);
    target.load_view3 = Utils.findRequiredViewAsType(source, R.id.load_view3, "field 'load_view3'", LoadView.class);
    // ll_ad and the ad-named views that follow are required like all the others, so they must
    // exist in the layout even when hidden.
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    target.iv_ad_book_details = Utils.findRequiredViewAsType(source, R.id.iv_ad_book_details, "field 'iv_ad_book_details'", ImageView.class);
    target.novel_detail_download = Utils.findRequiredViewAsType(source, R.id.novel_detail_download, "field 'novel_detail_download'", ImageView.class);
    target.tv_ad_book_details1 = Utils.findRequiredViewAsType(source, R.id.tv_ad_book_details1, "field 'tv_ad_book_details1'", TextView.class);
    target.tv_ad_book_details2 = Utils.findRequiredViewAsType(source, R.id.tv_ad_book_details2, "field 'tv_ad_book_details2'", TextView.class);
    target.novel_detail_book_name = Utils.findRequiredViewAsType(source, R.id.novel_detail_book_name, "field 'novel_detail_book_name'", TextView.class);
    target.novel_detail_shujia = Utils.findRequiredViewAsType(source, R.id.novel_detail_shujia, "field 'novel_detail_shujia'", TextView.class);
    target.novel_detail_down = Utils.findRequiredViewAsType(source, R.id.novel_detail_down, "field 'novel_detail_down'", TextView.class);
    target.novel_detail_click = Utils.findRequiredViewAsType(source, R.id.novel_detail_click, "field 'novel_detail_click'", TextView.class);
    target.book_status = Utils.findRequiredViewAsType(source, R.id.book_status, "field 'book_status'", TextView.class);
    // The five grade_star views are separate ImageView fields rather than an array, each bound by
    // its own id.
    target.grade_star_1 = Utils.findRequiredViewAsType(source, R.id.grade_star_1, "field 'grade_star_1'", ImageView.class);
    target.grade_star_2 = Utils.findRequiredViewAsType(source, R.id.grade_star_2, "field 'grade_star_2'", ImageView.class);
    target.grade_star_3 = Utils.findRequiredViewAsType(source, R.id.grade_star_3, "field 'grade_star_3'", ImageView.class);
    target.grade_star_4 = Utils.findRequiredViewAsType(source, R.id.grade_star_4, "field 'grade_star_4'", ImageView.class);
    target.grade_star_5 = Utils.findRequiredViewAsType(source, R.id.grade_star_5, "field 'grade_star_5'", ImageView.class);
  }

  /**
   * Marked CallSuper, so any override must still call this to clear the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the field be cleared first while the views are still
    // reached through the local.
    NovelDetailsActivity target = this.target;
    // Calling unbind twice throws here, since the first call left the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here mirror the constructor's lookups one for one; a field added above
    // without a matching line here keeps its view referenced after unbind.
    target.iv_back = null;
    target.iv_more = null;
    target.sv_book_details = null;
    target.iv_top_bg = null;
    target.rl_book_details_top = null;
    target.ll_book_details_top_title = null;
    target.ll_book_details_top = null;
    target.iv_book_path = null;
    target.tv_book_name = null;
    target.tv_book_name_author = null;
    target.book_number = null;
    target.tv_book_type = null;
    target.tv_book_name1 = null;
    target.tv_book_type1 = null;
    target.tv_intro = null;
    target.ll_news = null;
    target.ll_grade = null;
    target.tv_news = null;
    target.ll_serialize = null;
    target.tv_how_much_chapter = null;
    target.tv_serialize_position = null;
    target.tv_book_comment = null;
    target.ll_book_comment = null;
    target.rv_comment = null;
    target.tv_bottom = null;
    target.ll_free = null;
    target.fm_add_to_shelf = null;
    target.ll_add_to_shelf = null;
    target.ll_add_to_shelf_cancel = null;
    target.ll_download_all = null;
    target.load_view = null;
    target.rv_other_read = null;
    target.ll_refresh_other_read = null;
    target.load_view2 = null;
    target.rv_author_other = null;
    target.ll_refresh_author_other = null;
    target.load_view3 = null;
    target.ll_ad = null;
    target.iv_ad_book_details = null;
    target.novel_detail_download = null;
    target.tv_ad_book_details1 = null;
    target.tv_ad_book_details2 = null;
    target.novel_detail_book_name = null;
    target.novel_detail_shujia = null;
    target.novel_detail_down = null;
    target.novel_detail_click = null;
    target.book_status = null;
    target.grade_star_1 = null;
    target.grade_star_2 = null;
    target.grade_star_3 = null;
    target.grade_star_4 = null;
    target.grade_star_5 = null;
  }
}
