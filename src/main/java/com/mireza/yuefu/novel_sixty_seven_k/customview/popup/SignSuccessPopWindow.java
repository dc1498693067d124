/*
 * Shows a popup that confirms a sign-in reward. The constructor inflates pop_sign_in_success,
 * binds its views through ButterKnife and wires three buttons to two caller callbacks. It also
 * gives each of two text fields a clear icon and writes num into a label. showAtLocation dims the
 * owning activity's window and the dismiss listener undoes it, so that window is state shared by
 * both. dismiss releases the binding before closing.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

public class SignSuccessPopWindow extends PopupWindow {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.ll_et_container)
    public LinearLayout ll_et_container;
    @BindView(R.id.ll_1)
    public LinearLayout ll_1;
    @BindView(R.id.et1)
    public EditText et1;
    @BindView(R.id.iv_clear1)
    public ImageView iv_clear1;
    @BindView(R.id.view_lin_1)
    public View view_lin_1;
    @BindView(R.id.view_lin_2)
    public View view_lin_2;
    @BindView(R.id.et2)
    public EditText et2;
    @BindView(R.id.iv_clear2)
    public ImageView iv_clear2;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.tv_sure)
    public TextView tv_sure;
    @BindView(R.id.sign_success_sure)
    public TextView sign_success_sure;
    @BindView(R.id.tv_get_rb_num)
    public TextView tv_get_rb_num;

    /**
     * Owning activity; its window alpha is halved on show and restored on dismiss.
     */
    Activity context;
    int num;

    private Unbinder unbind;

    /**
     * Both listeners are called without a null check on click, so each must be non-null if its
     * buttons can be tapped.
     */
    public SignSuccessPopWindow(final Activity context, int num, OnClickListener leftListener, OnClickListener rightListener) {
        super(context);
        this.context = context;
        this.num = num;
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_sign_in_success, null);
        this.setContentView(mMenuView);

        // Fills the @BindView fields from mMenuView. It must precede every use of them below,
        // which would otherwise be null.
        unbind = ButterKnife.bind(this, mMenuView);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftListener.onClick(SignSuccessPopWindow.this, view);
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightListener.onClick(SignSuccessPopWindow.this, view);
            }
        });

        // sign_success_sure reports to rightListener just like tv_sure, so a caller tells the two
        // apart by the view passed in.
        sign_success_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightListener.onClick(SignSuccessPopWindow.this, view);
            }
        });

        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The icon shows while et1 holds any text and hides once it is empty, including after
            // iv_clear1 clears it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() != 0) {
                    iv_clear1.setVisibility(View.VISIBLE);
                }else{
                    iv_clear1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        iv_clear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the Editable fires the watcher above with empty text, which also hides
                // the icon.
                et1.getText().clear();
                iv_clear1.setVisibility(View.GONE);
            }
        });

        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() != 0) {
                    iv_clear2.setVisibility(View.VISIBLE);
                }else{
                    iv_clear2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        iv_clear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et2.getText().clear();
                iv_clear2.setVisibility(View.GONE);
            }
        });

        // num is appended with no separator after a fixed prefix, e.g. num 20 ends the label with
        // 20.
        tv_get_rb_num.setText("你已经获得阅币" + num);

        // A width of 0 is read once more and the second result is used whatever it is. The popup
        // gets 71/75 of it, e.g. 1080 * 71 / 75 = 1022 after integer division.
        int screenWidth = ScreenUtils.getScreenWidth();
        if(screenWidth == 0) {
            screenWidth = ScreenUtils.getScreenWidth();
        }
        this.setWidth(screenWidth * 71 / 75);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable, with a transparent background and outside touches on, so the edit texts take
        // input and a tap outside dismisses the popup.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);

        // Runs on every dismissal path, outside taps included, undoing the dimming from
        // showAtLocation.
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
        // Dimming follows the show. Other show methods are not overridden and leave the activity
        // undimmed.
        super.showAtLocation(parent, gravity, x, y);
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // The null check stops a repeat dismiss from unbinding twice, which would throw. Unbinding
        // nulls every bound view field.
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        super.dismiss();
    }

    public interface OnClickListener{
        void onClick(SignSuccessPopWindow window, View view);
    }
}
