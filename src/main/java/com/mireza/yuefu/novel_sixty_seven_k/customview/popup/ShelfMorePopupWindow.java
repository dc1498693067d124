/*
 * Shows a small drop-down menu for the shelf with four entries, each of which closes the menu and
 * reports a fixed index to an optional listener. One entry's icon and label are chosen once at
 * construction from the shelf model stored in SettingManager. Showing the menu through the
 * one-argument showAsDropDown dims the activity window to half alpha, and the dismiss listener
 * restores full alpha. Dismissing also unbinds the views, so the menu's fields are null after the
 * first dismissal.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.SettingManager;

/**
 * Description 书架更多弹窗
 */
public class ShelfMorePopupWindow extends PopupWindow {
    @BindView(R.id.iv_wall)
    ImageView iv_wall;
    @BindView(R.id.tv_wall)
    TextView tv_wall;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.ll_wall)
    LinearLayout ll_wall;
    @BindView(R.id.ll_import_local)
    LinearLayout ll_import_local;
    @BindView(R.id.ll_cover_model)
    LinearLayout ll_cover_model;

    Activity context;
    private Unbinder unbind;

    public ShelfMorePopupWindow(final Activity context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_shelf_more, null);
        setContentView(view);
        // Binding must precede the setText, setImageResource and listener calls below, which
        // dereference the bound fields.
        unbind = ButterKnife.bind(this, view);

        // When getShelfModel() returns 1 the entry shows the list icon and label; any other value
        // keeps the wall icon and label. The choice is fixed for this instance, so a later model
        // change shows only in a newly built menu.
        int iconResId = R.drawable.iv_wall;
        String modelName = "图墙模式";
        if (SettingManager.getInstance().getShelfModel() == 1) {
            iconResId = R.drawable.iv_list;
            modelName = "列表模式";
        }
        tv_wall.setText(modelName);
        iv_wall.setImageResource(iconResId);

        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry dismisses before calling back, so the listener runs after the views
                // are unbound and the window alpha is restored.
                dismiss();
                if (onItemClickListener != null) {
                    // Index mapping used by the callback: ll_edit gives 0, ll_wall 1,
                    // ll_import_local 2, ll_cover_model 3.
                    onItemClickListener.onItemClick(0);
                }
            }
        });
        ll_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(1);
                }
            }
        });
        ll_import_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(2);
                }
            }
        });
        ll_cover_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(3);
                }
            }
        });

        // A transparent background still lets the outside-touch setting below dismiss the menu.
        setBackgroundDrawable(new ColorDrawable(0));
        // Both dimensions wrap the content, so the menu takes its size from the inflated layout.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.Animation_over_shot);
        setFocusable(true);
        setOutsideTouchable(true);
        // 当popupWindow消失时恢复窗口透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = context.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = 1f;
                window.setAttributes(attributes);
            }
        });
    }

    /**
     * Only this one-argument overload dims the window; the other inherited show methods leave
     * alpha unchanged.
     */
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // 当有popupWindow弹出时显示半透明阴影
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.5f;
        window.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        // Guards against a second unbind, which would throw because its target was already
        // cleared.
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        super.dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * May stay null; the entry clicks check it, so they then only close the menu.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
