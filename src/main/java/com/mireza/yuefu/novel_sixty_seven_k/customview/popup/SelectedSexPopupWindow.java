/*
 * Shows a full-screen, white popup where the user picks one of two options and then confirms.
 * Tapping an unselected option swaps the visibility of four layouts so that option appears
 * selected, and records its code in sexWhat. The confirm button dismisses the popup and then
 * stores sexWhat and a cleared first-entry flag in shared preferences. Every dismissal, including
 * one caused by back or an outside tap, restores the activity window's alpha and reports sexWhat
 * to the optional callback, though only the confirm button writes preferences.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import java.lang.reflect.Field;

/**
 * 选择性别弹窗
 */
public class SelectedSexPopupWindow extends PopupWindow implements View.OnClickListener {
    Activity context;
    private Unbinder unbind;
    @BindView(R.id.rl_girl_selected)
    RelativeLayout rl_girl_selected;
    @BindView(R.id.rl_boy_not_select)
    RelativeLayout rl_boy_not_select;
    @BindView(R.id.rl_gir_not_select)
    RelativeLayout rl_gir_not_select;
    @BindView(R.id.rl_boy_selected)
    RelativeLayout rl_boy_selected;
    @BindView(R.id.btn_select_start_read)
    Button btn_select_start_read;

    /**
     * Holds "1" or "2"; it stays "2" until the user taps the other option, so confirming without a
     * tap stores "2".
     */
    private String sexWhat = "2";

    public SelectedSexPopupWindow(final Activity context) {
        super(context);
        this.context = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.activity_choose_male_or_female,
                null);
        setContentView(view);
        unbind = ButterKnife.bind(this, view);

        // Must follow ButterKnife.bind, since the clicked views are null before binding.
        setListen();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        // Runs in the constructor, so the flag is set before the popup is first shown.
        fitPopupWindowOverStatusBar(true);

        //设置弹出窗体可点击
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.Animation_up_down);

        // Qualified with PopupWindow because the nested OnDismissListener declared below hides the
        // inherited interface name inside this class.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = context.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = 1.0f;
                window.setAttributes(attributes);
                // Because this runs on every dismissal, the callback can receive sexWhat even when
                // the confirm button was never tapped.
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(sexWhat);
                }
            }
        });
    }

    private void setListen() {
        // Only the two unselected layouts get listeners; taps on an already selected layout do
        // nothing.
        rl_boy_not_select.setOnClickListener(this);
        rl_gir_not_select.setOnClickListener(this);
        btn_select_start_read.setOnClickListener(this);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.5f;
        window.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_boy_not_select:
                // Tracing a tap here: the girl option shows its unselected layout and the boy
                // option shows its selected layout, then the code becomes "1".
                rl_girl_selected.setVisibility(View.GONE);
                rl_boy_not_select.setVisibility(View.GONE);
                rl_gir_not_select.setVisibility(View.VISIBLE);
                rl_boy_selected.setVisibility(View.VISIBLE);
                sexWhat = "1";
                break;
            case R.id.rl_gir_not_select:
                rl_boy_selected.setVisibility(View.GONE);
                rl_gir_not_select.setVisibility(View.GONE);
                rl_girl_selected.setVisibility(View.VISIBLE);
                rl_boy_not_select.setVisibility(View.VISIBLE);
                sexWhat = "2";
                break;
            case R.id.btn_select_start_read:
                // The callback gets sexWhat directly as an argument, so it does not depend on the
                // preference writes that follow.
                dismiss();
                SharedPrefsUtil.putValue("first_enter", false);
                SharedPrefsUtil.putValue("sex", sexWhat);
                break;
        }
    }

    /**
     * 让弹窗覆盖状态栏
     */
    public void fitPopupWindowOverStatusBar(boolean needFullScreen) {
        // Below API 21 the method returns without touching the field.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;

        try {
            // Sets PopupWindow's private mLayoutInScreen flag by reflection; if the field is
            // absent or access fails, the stack trace is printed and the popup keeps its default
            // layout.
            Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            mLayoutInScreen.setAccessible(true);
            mLayoutInScreen.set(this, needFullScreen);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * PopWindow关闭回调
     */
    public interface OnDismissListener {
        /**
         * Receives the code held in sexWhat at dismissal, "1" or "2".
         */
        void onDismiss(String sex);
    }

    OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
