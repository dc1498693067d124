/*
 * Binds the five views of the author best-seller screen to SellingAuthorActivity's fields and
 * releases them. Each lookup is by id under a root view and is required, so it fails with the
 * quoted field name when the id is missing or holds another type. That means it must run after
 * setContentView. unbind() nulls the same fields and can succeed once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class SellingAuthorActivity_ViewBinding implements Unbinder {
  private SellingAuthorActivity target;

  @UiThread
  public SellingAuthorActivity_ViewBinding(SellingAuthorActivity target) {
    // Passing the decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellingAuthorActivity_ViewBinding(SellingAuthorActivity target, View source) {
    this.target = target;

    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.bga_selling = Utils.findRequiredViewAsType(source, R.id.bga_selling, "field 'bga_selling'", BGARefreshLayout.class);
    target.rv_selling = Utils.findRequiredViewAsType(source, R.id.rv_selling, "field 'rv_selling'", FastScrollRecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellingAuthorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields lets the null check above reject a repeated call.
    this.target = null;

    // Dropping the view references here stops the activity from holding its views after unbinding.
    target.iv_back_local = null;
    target.tv_title_view_name = null;
    target.bga_selling = null;
    target.rv_selling = null;
    target.load_view = null;
  }
}
