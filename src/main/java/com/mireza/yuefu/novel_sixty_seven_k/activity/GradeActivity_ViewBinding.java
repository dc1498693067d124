/*
 * Connects GradeActivity's view fields to the views in its layout and releases them again. The
 * constructors look up each field's view by its resource id under the given root, check its type,
 * and keep the activity so that unbind can clear the same fields later. GradeActivity gets an
 * instance through ButterKnife.bind(this) in onCreate and calls unbind() in onDestroy, after which
 * its bound view fields are all null.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class GradeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; it becomes null in unbind, which is how a
   * second unbind call is detected.
   */
  private GradeActivity target;

  @UiThread
  public GradeActivity_ViewBinding(GradeActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set when it runs, which is why setContentView comes before binding in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeActivity_ViewBinding(GradeActivity target, View source) {
    // findRequiredViewAsType throws IllegalStateException naming the field in the quoted
    // description when the id is missing from the layout or the view has another class, so
    // dropping or retyping one of these views in the layout fails at binding rather than later.
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.iv_book_path = Utils.findRequiredViewAsType(source, R.id.iv_book_path, "field 'iv_book_path'", ImageView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_book_name_author = Utils.findRequiredViewAsType(source, R.id.tv_book_name_author, "field 'tv_book_name_author'", TextView.class);
    target.book_number = Utils.findRequiredViewAsType(source, R.id.book_number, "field 'book_number'", TextView.class);
    target.novel_detail_shujia = Utils.findRequiredViewAsType(source, R.id.novel_detail_shujia, "field 'novel_detail_shujia'", TextView.class);
    target.novel_detail_down = Utils.findRequiredViewAsType(source, R.id.novel_detail_down, "field 'novel_detail_down'", TextView.class);
    target.novel_detail_click = Utils.findRequiredViewAsType(source, R.id.novel_detail_click, "field 'novel_detail_click'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.send_grade = Utils.findRequiredViewAsType(source, R.id.send_grade, "field 'send_grade'", TextView.class);
    target.tv_grade_book = Utils.findRequiredViewAsType(source, R.id.tv_grade_book, "field 'tv_grade_book'", TextView.class);
    target.grade_star_info_1 = Utils.findRequiredViewAsType(source, R.id.grade_star_info_1, "field 'grade_star_info_1'", ImageView.class);
    target.grade_star_info_2 = Utils.findRequiredViewAsType(source, R.id.grade_star_info_2, "field 'grade_star_info_2'", ImageView.class);
    target.grade_star_info_3 = Utils.findRequiredViewAsType(source, R.id.grade_star_info_3, "field 'grade_star_info_3'", ImageView.class);
    target.grade_star_info_4 = Utils.findRequiredViewAsType(source, R.id.grade_star_info_4, "field 'grade_star_info_4'", ImageView.class);
    target.grade_star_info_5 = Utils.findRequiredViewAsType(source, R.id.grade_star_info_5, "field 'grade_star_info_5'", ImageView.class);
    target.iv_star_grade_1 = Utils.findRequiredViewAsType(source, R.id.iv_star_grade_1, "field 'iv_star_grade_1'", ImageView.class);
    target.iv_star_grade_2 = Utils.findRequiredViewAsType(source, R.id.iv_star_grade_2, "field 'iv_star_grade_2'", ImageView.class);
    target.iv_star_grade_3 = Utils.findRequiredViewAsType(source, R.id.iv_star_grade_3, "field 'iv_star_grade_3'", ImageView.class);
    target.iv_star_grade_4 = Utils.findRequiredViewAsType(source, R.id.iv_star_grade_4, "field 'iv_star_grade_4'", ImageView.class);
    target.iv_star_grade_5 = Utils.findRequiredViewAsType(source, R.id.iv_star_grade_5, "field 'iv_star_grade_5'", ImageView.class);
    target.grade_star_1 = Utils.findRequiredViewAsType(source, R.id.grade_star_1, "field 'grade_star_1'", ImageView.class);
    target.grade_star_2 = Utils.findRequiredViewAsType(source, R.id.grade_star_2, "field 'grade_star_2'", ImageView.class);
    target.grade_star_3 = Utils.findRequiredViewAsType(source, R.id.grade_star_3, "field 'grade_star_3'", ImageView.class);
    target.grade_star_4 = Utils.findRequiredViewAsType(source, R.id.grade_star_4, "field 'grade_star_4'", ImageView.class);
    target.grade_star_5 = Utils.findRequiredViewAsType(source, R.id.grade_star_5, "field 'grade_star_5'", ImageView.class);
    // Each new @BindView field in GradeActivity needs a matching lookup in this constructor and a
    // matching reset in unbind.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding object itself no longer refers to the
    // activity.
    this.target = null;

    // Setting the fields to null drops the activity's references to the views so the view tree can
    // be freed; code that runs after unbind must not use these fields.
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.iv_book_path = null;
    target.tv_book_name = null;
    target.tv_book_name_author = null;
    target.book_number = null;
    target.novel_detail_shujia = null;
    target.novel_detail_down = null;
    target.novel_detail_click = null;
    target.tv_intro = null;
    target.send_grade = null;
    target.tv_grade_book = null;
    target.grade_star_info_1 = null;
    target.grade_star_info_2 = null;
    target.grade_star_info_3 = null;
    target.grade_star_info_4 = null;
    target.grade_star_info_5 = null;
    target.iv_star_grade_1 = null;
    target.iv_star_grade_2 = null;
    target.iv_star_grade_3 = null;
    target.iv_star_grade_4 = null;
    target.iv_star_grade_5 = null;
    target.grade_star_1 = null;
    target.grade_star_2 = null;
    target.grade_star_3 = null;
    target.grade_star_4 = null;
    target.grade_star_5 = null;
    target.iv_back_local = null;
  }
}
