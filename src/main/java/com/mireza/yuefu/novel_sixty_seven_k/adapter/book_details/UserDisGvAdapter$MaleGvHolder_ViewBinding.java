/*
 * Connects a MaleGvHolder to its item view. The constructor looks up the iv_male, tv_male and
 * iv_king2 views in source by id and assigns them to the holder's fields, each as a required view
 * of the stated type. unbind later sets those fields back to null.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.book_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class UserDisGvAdapter$MaleGvHolder_ViewBinding implements Unbinder {
  private UserDisGvAdapter.MaleGvHolder target;

  @UiThread
  public UserDisGvAdapter$MaleGvHolder_ViewBinding(UserDisGvAdapter.MaleGvHolder target, View source) {
    this.target = target;

    target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
    target.tv_male = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tv_male'", TextView.class);
    target.iv_king2 = Utils.findRequiredViewAsType(source, R.id.iv_king2, "field 'iv_king2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDisGvAdapter.MaleGvHolder target = this.target;
    // A second unbind throws, because the first call clears target. The local copy keeps the
    // holder reachable while its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_male = null;
    target.tv_male = null;
    target.iv_king2 = null;
  }
}
