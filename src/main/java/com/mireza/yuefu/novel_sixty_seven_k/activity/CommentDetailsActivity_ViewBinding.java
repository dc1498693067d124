/*
 * Looks up each view field of a CommentDetailsActivity by its id inside a root view, and sets all
 * those fields back to null on unbind. The one-argument constructor uses the window's decor view
 * as the root and passes it to the two-argument constructor, which does every lookup. The
 * activity's layout must therefore already be set before either constructor runs. unbind may be
 * called only once: it clears the stored target, so a second call finds null and throws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.AdjustSizeLinearLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.comment.EmoteInputView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.comment.EmoticonsEditText;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.scrollAbleLayout.ScrollableLayout;

/**
 * Holds the view bindings for one activity instance. The returned Unbinder is how the activity
 * later releases its views.
 */
public class CommentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private CommentDetailsActivity target;

  @UiThread
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
    // The decor view is the top of the window's view tree, so every view in the activity's content
    // can be found by id from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target, View source) {
    // The activity is kept here so that unbind clears the fields of the same instance it filled.
    this.target = target;

    // Each lookup needs the id to exist under source and the view to be of the given class. The
    // quoted field text is what ButterKnife puts in its error message when either check fails, so
    // a layout missing one of these ids fails right at binding time.
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", ScrollableLayout.class);
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
    target.rl_book_details_top = Utils.findRequiredViewAsType(source, R.id.rl_book_details_top, "field 'rl_book_details_top'", RelativeLayout.class);
    target.iv_book_path = Utils.findRequiredViewAsType(source, R.id.iv_book_path, "field 'iv_book_path'", ImageView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_book_type = Utils.findRequiredViewAsType(source, R.id.tv_book_type, "field 'tv_book_type'", TextView.class);
    target.rg_author = Utils.findRequiredViewAsType(source, R.id.rg_author, "field 'rg_author'", RadioGroup.class);
    target.myNavigationLayoutContainer = Utils.findRequiredViewAsType(source, R.id.myNavigationLayoutContainer, "field 'myNavigationLayoutContainer'", MyNavigationLayoutContainer.class);
    // No class is passed for this lookup, so any view carrying this id is accepted and assigned as
    // a plain View.
    target.myNavigationView = Utils.findRequiredView(source, R.id.myNavigationView, "field 'myNavigationView'");
    target.vp_active = Utils.findRequiredViewAsType(source, R.id.vp_active, "field 'vp_active'", ViewPager.class);
    target.ll_book_details_top_title = Utils.findRequiredViewAsType(source, R.id.ll_book_details_top_title, "field 'll_book_details_top_title'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_book_details_top = Utils.findRequiredViewAsType(source, R.id.ll_book_details_top, "field 'll_book_details_top'", LinearLayout.class);
    target.tv_book_name1 = Utils.findRequiredViewAsType(source, R.id.tv_book_name1, "field 'tv_book_name1'", TextView.class);
    target.tv_book_type1 = Utils.findRequiredViewAsType(source, R.id.tv_book_type1, "field 'tv_book_type1'", TextView.class);
    target.rb_active1 = Utils.findRequiredViewAsType(source, R.id.rb_active1, "field 'rb_active1'", RadioButton.class);
    target.rb_active2 = Utils.findRequiredViewAsType(source, R.id.rb_active2, "field 'rb_active2'", RadioButton.class);
    target.rb_active3 = Utils.findRequiredViewAsType(source, R.id.rb_active3, "field 'rb_active3'", RadioButton.class);
    target.novel_detail_book_name = Utils.findRequiredViewAsType(source, R.id.novel_detail_book_name, "field 'novel_detail_book_name'", TextView.class);
    target.tv_book_name_author = Utils.findRequiredViewAsType(source, R.id.tv_book_name_author, "field 'tv_book_name_author'", TextView.class);
    target.book_word_num1 = Utils.findRequiredViewAsType(source, R.id.book_word_num1, "field 'book_word_num1'", TextView.class);
    // The custom view types (AdjustSizeLinearLayout, EmoticonsEditText, EmoteInputView, LoadView)
    // are checked against the class the same way, so the layout must declare these exact classes
    // or subclasses of them.
    target.ll_input_root = Utils.findRequiredViewAsType(source, R.id.ll_input_root, "field 'll_input_root'", AdjustSizeLinearLayout.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.iv_expression = Utils.findRequiredViewAsType(source, R.id.iv_expression, "field 'iv_expression'", ImageView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EmoticonsEditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.emote_input_view = Utils.findRequiredViewAsType(source, R.id.emote_input_view, "field 'emote_input_view'", EmoteInputView.class);
    target.fm_comment = Utils.findRequiredViewAsType(source, R.id.fm_comment, "field 'fm_comment'", FrameLayout.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_how_much_add_shelf = Utils.findRequiredViewAsType(source, R.id.tv_how_much_add_shelf, "field 'tv_how_much_add_shelf'", TextView.class);
    target.tv_how_much_download = Utils.findRequiredViewAsType(source, R.id.tv_how_much_download, "field 'tv_how_much_download'", TextView.class);
    target.tv_how_much_read = Utils.findRequiredViewAsType(source, R.id.tv_how_much_read, "field 'tv_how_much_read'", TextView.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before any work, so a repeated call
    // fails at the check below instead of clearing the fields twice.
    CommentDetailsActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so they can be
    // collected once the layout is gone. Any use of these fields after unbind sees null.
    target.sll = null;
    target.iv_top_bg = null;
    target.rl_book_details_top = null;
    target.iv_book_path = null;
    target.tv_book_name = null;
    target.tv_book_type = null;
    target.rg_author = null;
    target.myNavigationLayoutContainer = null;
    target.myNavigationView = null;
    target.vp_active = null;
    target.ll_book_details_top_title = null;
    target.iv_back = null;
    target.ll_book_details_top = null;
    target.tv_book_name1 = null;
    target.tv_book_type1 = null;
    target.rb_active1 = null;
    target.rb_active2 = null;
    target.rb_active3 = null;
    target.novel_detail_book_name = null;
    target.tv_book_name_author = null;
    target.book_word_num1 = null;
    target.ll_input_root = null;
    target.iv_edit = null;
    target.iv_expression = null;
    target.et_input = null;
    target.iv_clear = null;
    target.emote_input_view = null;
    target.fm_comment = null;
    target.tv_comment = null;
    target.tv_send = null;
    target.tv_how_much_add_shelf = null;
    target.tv_how_much_download = null;
    target.tv_how_much_read = null;
    target.btn_send = null;
    target.load_view = null;
  }
}
