/*
 * Builds a two-field input popup from the pop_common3 layout, with the same structure as
 * Common2PopupWindow but a wider window. The constructor inflates and binds the views and wires
 * cancel and confirm to caller-supplied listeners. It also keeps each clear icon visible only
 * while its field has text. showAtLocation rebinds if necessary and halves the activity window
 * alpha; dismiss releases the binding, and the platform dismiss listener brings alpha back to 1.0.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * 通用3变型
 */

public class Common3PopupWindow extends PopupWindow {

    /**
     * Non-null only while the public view fields are bound; the constructor and showAtLocation set
     * it, and dismiss clears it.
     */
    private Unbinder unbind;
    Activity context;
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


    /**
     * Both listeners are called directly on a button tap, so neither may be null. The popup stays
     * open after either tap unless the listener dismisses it.
     */
    public Common3PopupWindow(Activity context, OnClickListener left, OnClickListener right) {
        super(context);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_common3, null);
        //填充弹窗中控件的内容
        setContentView(view);

        unbind = ButterKnife.bind(this, view);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                left.onClick(Common3PopupWindow.this, view);
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                right.onClick(Common3PopupWindow.this, v);
            }
        });

        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // An empty field hides its clear icon and any text shows it, however the text
                // changed.
                if (charSequence.length() != 0) {
                    iv_clear1.setVisibility(View.VISIBLE);
                } else {
                    iv_clear1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Clears the text of et1 in place and hides the icon at once.
        iv_clear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et1.getText().clear();
                iv_clear1.setVisibility(View.GONE);
            }
        });

        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Same visibility rule for the second field and its own clear icon.
                if (charSequence.length() != 0) {
                    iv_clear2.setVisibility(View.VISIBLE);
                } else {
                    iv_clear2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Clears the text of et2 in place and hides the icon at once.
        iv_clear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et2.getText().clear();
                iv_clear2.setVisibility(View.GONE);
            }
        });

        //设置弹窗的宽高
        int width = ScreenUtils.getScreenWidth();
        // A zero reading from getScreenWidth leads to one more call before scaling.
        if (width == 0) width = ScreenUtils.getScreenWidth();
        // Integer math, multiply first: a 1080 px screen gives 76680/75 = 1022, and a 1000 px
        // screen gives 946, where dividing first would give 13*71 = 923.
        width = width * 71 / 75;
        setWidth(width);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        //设置弹窗背景颜色
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));    //颜色为透明
        setOutsideTouchable(true);

        //弹窗消失时的监听
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Restores full alpha on the activity window after any dismissal, undoing
            // showAtLocation.
            @Override
            public void onDismiss() {
                //在弹窗消失时恢复屏幕亮度
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1.0f;
                context.getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // After an earlier dismiss the fields are null, so the views are rebound from the kept
        // content view before showing; the constructor's listeners depend on those fields.
        if (unbind == null) unbind = ButterKnife.bind(this, getContentView());
        super.showAtLocation(parent, gravity, x, y);
        // Half alpha applies only when shown through this overload.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // The null check plus reset ensures unbind runs once per binding, since a second call
        // throws.
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        super.dismiss();
    }

    /**
     * Button callback receiving this popup and the view that was tapped.
     */
    public interface OnClickListener {
        void onClick(Common3PopupWindow view, View anchor);
    }
}
