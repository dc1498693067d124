/*
 * Shows a full-width bottom popup from pop_report_comment, with five reason rows bound by
 * Butterknife. Every row shares one click handler that dismisses the popup and shows a thanks
 * toast. showAtLocation dims the host window to half alpha, the dismiss listener restores it, and
 * dismiss releases the bindings first.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;

/**
 * Bottom popup with five reasons for reporting a comment. Its caller names no comment, so a
 * chosen reason sends nothing: the popup closes with the thanks toast, as ReportPopupWindow does
 * when it has no type. The host activity is dimmed while it is shown.
 */
public class ReportCommentPopupWindow extends PopupWindow {
    Activity context;
    private Unbinder unbind;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.ll_5)
    LinearLayout ll_5;

    public ReportCommentPopupWindow(final Activity context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_report_comment, null);
        setContentView(view);
        // The binder is kept so that dismiss can release the bound rows. The rows are wired
        // further down, after binding, because the fields are null before it.
        unbind = ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.Animation_up_down);
        // An opaque black background, together with focusable and outside-touchable, lets a tap
        // outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = context.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = 1f;
                window.setAttributes(attributes);
            }
        });

        // One handler serves all five rows, so which row was tapped is never read, and nothing
        // about the report leaves this class.
        View.OnClickListener reasonClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first unbinds and nulls the rows; the toast needs only the activity,
                // so it does not depend on them.
                dismiss();
                CustomToast.INSTANCE.showToast(context, "感谢您的举报,我们会尽快处理!", Toast.LENGTH_SHORT);
            }
        };
        ll_1.setOnClickListener(reasonClick);
        ll_2.setOnClickListener(reasonClick);
        ll_3.setOnClickListener(reasonClick);
        ll_4.setOnClickListener(reasonClick);
        ll_5.setOnClickListener(reasonClick);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.5f;
        window.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        // The null check makes a repeat dismiss skip unbinding, which would otherwise throw
        // because bindings can be cleared only once. After the first dismiss the row fields are
        // null, while the listeners set on the row views remain.
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        super.dismiss();
    }
}
