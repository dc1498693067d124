/*
 * Connects thirteen views of a HolderShelfNew row to the holder's fields by id and disconnects
 * them on unbind. Lookups run in field order against the source view, so the first id that is
 * absent or of the wrong class throws and leaves later fields unset. Unbind reads the stored
 * holder and refuses to go on if it is already null. It then clears that reference and nulls every
 * field set in the constructor.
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

public class BookHolderModel$HolderShelfNew_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and cleared by unbind; it is the value unbind checks to detect a
     * repeated call.
     */
    private BookHolderModel.HolderShelfNew target;

    @UiThread
    public BookHolderModel$HolderShelfNew_ViewBinding(BookHolderModel.HolderShelfNew target, View source) {
        this.target = target;
        target.ll_item_root = Utils.findRequiredViewAsType(source, R.id.ll_item_root, "field 'll_item_root'", LinearLayout.class);
        target.iv_shelf_unchecked = Utils.findRequiredViewAsType(source, R.id.iv_shelf_unchecked, "field 'iv_shelf_unchecked'", ImageView.class);
        target.iv_shelf = Utils.findRequiredViewAsType(source, R.id.iv_shelf, "field 'iv_shelf'", ImageView.class);
        target.tv_shelf_book_name = Utils.findRequiredViewAsType(source, R.id.tv_shelf_book_name, "field 'tv_shelf_book_name'", TextView.class);
        target.tv_shelf_author = Utils.findRequiredViewAsType(source, R.id.tv_shelf_author, "field 'tv_shelf_author'", TextView.class);
        target.tv_shelf_lastest_chapter = Utils.findRequiredViewAsType(source, R.id.tv_shelf_lastest_chapter, "field 'tv_shelf_lastest_chapter'", TextView.class);
        target.tv_noveldetail = Utils.findRequiredViewAsType(source, R.id.tv_noveldetail, "field 'tv_noveldetail'", TextView.class);
        // tv_noveldetail and tv_delete are cast to TextView, so a layout using another widget
        // class for either id makes the lookup throw.
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.tv_shelf_intro = Utils.findRequiredViewAsType(source, R.id.tv_shelf_intro, "field 'tv_shelf_intro'", TextView.class);
        target.iv_more_edit = Utils.findRequiredViewAsType(source, R.id.iv_more_edit, "field 'iv_more_edit'", ImageView.class);
        // view_bottom_line is bound as a plain View with only a presence check, unlike the typed
        // lookups around it.
        target.view_bottom_line = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'view_bottom_line'");
        target.ivUnReadDot = Utils.findRequiredViewAsType(source, R.id.ivUnReadDot, "field 'ivUnReadDot'", ImageView.class);
        target.iv_voice_type_modle = Utils.findRequiredViewAsType(source, R.id.iv_voice_type_modle, "field 'iv_voice_type_modle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderShelfNew target = this.target;
        if (target == null) {
            // A repeated unbind lands here, since the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ll_item_root = null;
        target.iv_shelf_unchecked = null;
        target.iv_shelf = null;
        target.tv_shelf_book_name = null;
        target.tv_shelf_author = null;
        target.tv_shelf_lastest_chapter = null;
        target.tv_noveldetail = null;
        target.tv_delete = null;
        target.tv_shelf_intro = null;
        target.iv_more_edit = null;
        target.view_bottom_line = null;
        target.ivUnReadDot = null;
        // The thirteen nulls here mirror the thirteen lookups in the constructor, so a field added
        // to one list needs adding to the other.
        target.iv_voice_type_modle = null;
    }
}
