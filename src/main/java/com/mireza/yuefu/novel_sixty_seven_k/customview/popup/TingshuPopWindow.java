/*
 * Shows a popup built from the same pop_sign_in_success layout as SignSuccessPopWindow, with the
 * same sizing, dimming and dismiss-time unbinding. It wires only the three buttons, looking each
 * one up with findViewById rather than through bound fields. Clicks reach the caller through this
 * class's own OnClickListener, which hands back the TingshuPopWindow.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

public class TingshuPopWindow extends PopupWindow {

    /**
     * Owning activity, whose window alpha is halved on show and reset on dismiss.
     */
    Activity context;
    int num;

    private Unbinder unbind;

    /**
     * leftListener and rightListener are called without a null check on click, so each must be
     * non-null.
     */
    public TingshuPopWindow(final Activity context, int num, OnClickListener leftListener, OnClickListener rightListener) {
        super(context);
        this.context = context;
        this.num = num;
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_sign_in_success, null);
        this.setContentView(mMenuView);

        // The class declares no @BindView fields, so the views are taken from mMenuView directly
        // below. The returned Unbinder is still released in dismiss.
        unbind = ButterKnife.bind(this, mMenuView);

        // As in SignSuccessPopWindow: tv_cancel goes to leftListener, tv_sure and
        // sign_success_sure to rightListener.
        mMenuView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftListener.onClick(TingshuPopWindow.this, view);
            }
        });

        mMenuView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightListener.onClick(TingshuPopWindow.this, view);
            }
        });

        mMenuView.findViewById(R.id.sign_success_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightListener.onClick(TingshuPopWindow.this, view);
            }
        });

        // Retried once on 0, then the popup gets 71/75 of the screen width, e.g. 720 * 71 / 75 =
        // 681 after integer division.
        int screenWidth = ScreenUtils.getScreenWidth();
        if(screenWidth == 0) {
            screenWidth = ScreenUtils.getScreenWidth();
        }
        this.setWidth(screenWidth * 71 / 75);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);

        // Restores full opacity on any dismissal, including an outside tap.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = context.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                window.setAttributes(lp);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is dimmed only after it has been shown, and only through this show method.
        super.showAtLocation(parent, gravity, x, y);
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Guarded so repeated dismiss calls do not unbind twice.
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        super.dismiss();
    }

    public interface OnClickListener{
        void onClick(TingshuPopWindow window, View view);
    }
}
