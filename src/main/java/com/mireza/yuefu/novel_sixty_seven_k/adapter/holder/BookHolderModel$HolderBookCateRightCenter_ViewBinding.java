/*
 * Finds four child views of a category row inside a root view and writes them into the holder's
 * fields, then clears those fields on unbind. All lookups run in the constructor, so the fields
 * are ready once it returns. Unbind may succeed only once per binding.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class BookHolderModel$HolderBookCateRightCenter_ViewBinding implements Unbinder {
    /**
     * Holder being filled. Unbind sets this to null, which is how a repeated unbind is detected.
     */
    private BookHolderModel.HolderBookCateRightCenter target;

    @UiThread
    public BookHolderModel$HolderBookCateRightCenter_ViewBinding(BookHolderModel.HolderBookCateRightCenter target, View source) {
        this.target = target;

        // Searches source by id and casts the view to the given class. The quoted text names the
        // field in the error raised if the view is absent or of another class.
        target.ll_cate_right_root = Utils.findRequiredViewAsType(source, R.id.ll_cate_right_root, "field 'll_cate_right_root'", LinearLayout.class);
        target.iv_cate_right = Utils.findRequiredViewAsType(source, R.id.iv_cate_right, "field 'iv_cate_right'", ImageView.class);
        target.tv_cate_right_name = Utils.findRequiredViewAsType(source, R.id.tv_cate_right_name, "field 'tv_cate_right_name'", TextView.class);
        target.tv_cate_right_count = Utils.findRequiredViewAsType(source, R.id.tv_cate_right_count, "field 'tv_cate_right_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookCateRightCenter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_cate_right_root = null;
        target.iv_cate_right = null;
        target.tv_cate_right_name = null;
        target.tv_cate_right_count = null;
    }
}
