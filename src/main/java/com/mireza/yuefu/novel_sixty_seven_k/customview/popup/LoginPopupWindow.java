/*
 * Shows a two-button dialog as a popup sized to the screen and dims the owning activity's window
 * while it is open. The constructor inflates the layout, binds the views and routes each button's
 * click to the caller's callback. showAtLocation lowers the window alpha, the dismiss listener
 * restores it, and dismiss releases the view bindings.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

public class LoginPopupWindow extends PopupWindow {

    /**
     * Activity whose window alpha is lowered in showAtLocation and restored by the dismiss
     * listener.
     */
    Activity activity;

    @BindView(R.id.bt_right)
    public Button bt_right;
    @BindView(R.id.bt_left)
    public Button bt_left;
    @BindView(R.id.tv_comment)
    public TextView tv_comment;
    @BindView(R.id.tv_dialog_title)
    public TextView tv_dialog_title;

    /**
     * Returned by ButterKnife.bind; dismiss calls unbind once and then nulls it, because a second
     * unbind throws.
     */
    private Unbinder unbind;


    /**
     * The popup itself is passed in, so the caller can dismiss it or read its views.
     */
    public interface OnClickListener {
        void onClick(LoginPopupWindow popupWindow, View which);
    }

    /**
     * Neither listener is null-checked, so a null one fails with NullPointerException when its
     * button is clicked.
     */
    public LoginPopupWindow(Activity context, final OnClickListener left, final OnClickListener right) {
        super(context);
        activity = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_login, null);
        setContentView(contentView);
        // Views must be bound before the click listeners are attached, or bt_left and bt_right are
        // still null.
        unbind = ButterKnife.bind(this, contentView);

        bt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                left.onClick(LoginPopupWindow.this, v);
            }
        });

        bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                right.onClick(LoginPopupWindow.this, v);
            }
        });


        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives
        // 1080*5/6 = 900.
        setWidth(ScreenUtils.getScreenWidth()*5/6);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x55000000));
        setOutsideTouchable(true);

        //消失后屏幕变为不透明：
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1.0f;
                activity.getWindow().setAttributes(params);

            }
        });
    }

    //弹出时让屏幕变为半透明：
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams params =activity. getWindow().getAttributes();
        params.alpha = 0.5f;
        activity. getWindow().setAttributes(params); //设置半透明
    }

    @Override
    public void dismiss() {
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        super.dismiss();
    }


}
