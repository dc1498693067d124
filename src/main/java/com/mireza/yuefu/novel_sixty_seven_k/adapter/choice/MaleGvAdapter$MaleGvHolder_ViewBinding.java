/*
 * Wires a MaleGvAdapter.MaleGvHolder to its cell. The constructor finds the image and text views
 * by id in the cell view and stores them on the holder. unbind nulls them together with the target
 * reference, so unbinding twice throws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.choice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class MaleGvAdapter$MaleGvHolder_ViewBinding implements Unbinder {
  private MaleGvAdapter.MaleGvHolder target;

  @UiThread
  public MaleGvAdapter$MaleGvHolder_ViewBinding(MaleGvAdapter.MaleGvHolder target, View source) {
    this.target = target;

    target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
    target.tv_male = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tv_male'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaleGvAdapter.MaleGvHolder target = this.target;
    // The nulled target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_male = null;
    target.tv_male = null;
  }
}
