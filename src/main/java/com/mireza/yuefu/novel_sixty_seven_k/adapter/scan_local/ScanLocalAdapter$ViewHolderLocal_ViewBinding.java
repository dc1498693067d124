/*
 * Binds the four views of a local-book row onto a ScanLocalAdapter.ViewHolderLocal. The
 * constructor looks up each required id in the row view, casts it to the expected widget type and
 * stores it on the holder. unbind nulls all four fields and drops the holder reference. The
 * holder's fields can be read only after this constructor has run, and unbind may be called just
 * once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.scan_local;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class ScanLocalAdapter$ViewHolderLocal_ViewBinding implements Unbinder {
  private ScanLocalAdapter.ViewHolderLocal target;

  @UiThread
  public ScanLocalAdapter$ViewHolderLocal_ViewBinding(ScanLocalAdapter.ViewHolderLocal target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or has another widget type,
    // and names the quoted field in its message.
    target.ll_local = Utils.findRequiredViewAsType(source, R.id.ll_local, "field 'll_local'", LinearLayout.class);
    target.ivRecommendCover = Utils.findRequiredViewAsType(source, R.id.ivRecommendCover, "field 'ivRecommendCover'", ImageView.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tvRecommendTitle, "field 'tvRecommendTitle'", TextView.class);
    target.tvRecommendShort = Utils.findRequiredViewAsType(source, R.id.tvRecommendShort, "field 'tvRecommendShort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanLocalAdapter.ViewHolderLocal target = this.target;
    // Once target has been cleared, a repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_local = null;
    target.ivRecommendCover = null;
    target.tvRecommendTitle = null;
    target.tvRecommendShort = null;
  }
}
