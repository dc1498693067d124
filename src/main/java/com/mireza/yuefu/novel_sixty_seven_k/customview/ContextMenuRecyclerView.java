/*
 * Stores the long-pressed row's view, adapter position and item id before the context menu is
 * built. It hands that record back as the menu info, so menu callbacks can read which row was
 * chosen.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

/** A RecyclerView whose context menu tells which row was long-pressed, as a list view's does. */
public class ContextMenuRecyclerView extends RecyclerView {

    private AdapterView.AdapterContextMenuInfo menuInfo;

    public ContextMenuRecyclerView(Context context) {
        super(context);
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return menuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        int position = getChildAdapterPosition(originalView);
        if (position == NO_POSITION) return false;
        // Set before calling super, which builds the menu and asks getContextMenuInfo for this
        // record; the id comes from the adapter's getItemId.
        menuInfo = new AdapterView.AdapterContextMenuInfo(originalView, position, getAdapter().getItemId(position));
        return super.showContextMenuForChild(originalView);
    }
}
