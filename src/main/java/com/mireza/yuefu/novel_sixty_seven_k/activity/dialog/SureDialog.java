/*
 * Presents a centered confirmation prompt with cancel and confirm buttons and a text whose first
 * bracketed title is drawn in blue; the buttons forward to an OnButtonClick callback. onCreate
 * inflates pop_user_sure, binds the views, sizes the window, colors the text and then wires the
 * buttons. The buttons are wired only if setOnButtonClick was called before the dialog was
 * created.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class SureDialog extends Dialog {
    private static final String TAG = "TingshuDialog";
    private Activity mActivity;
    @BindView(R.id.tv_user_sure)
    TextView tv_user_sure;


    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;


    OnButtonClick onButtonClick;

    /**
     * Takes effect only before onCreate, since initWidget checks the callback only once.
     */
    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public SureDialog(@NonNull Activity activity) {
        super(activity, R.style.SplashErrorDialogTheme);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_user_sure);
        ButterKnife.bind(this);

        setUpWindow();
        initData();
        initWidget();
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawableResource(R.drawable.common_pop_bg);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    private void initData() {
        String tvUserSure = tv_user_sure.getText().toString().trim();
        // Unlike SplashDialog, the end comes from indexOf, so only the first bracketed title is
        // colored. In "《a》x《b》" the span covers 0 to 3, just 《a》. Both marks must be present with
        // 《 first, or setSpan throws on the bad range. The text gets no click span, so no movement
        // method is set.
        SpannableStringBuilder colors = new SpannableStringBuilder(tvUserSure);
        colors.setSpan(new ForegroundColorSpan(Color.parseColor("#1E90FF")),
                tvUserSure.indexOf("《"), tvUserSure.indexOf("》") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_user_sure.setText(colors);
    }

    private void initWidget() {
        if (onButtonClick != null) {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onButtonClick.onCancelClick();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onButtonClick.onSureClick();
                }
            });
        }
    }


    public interface OnButtonClick {
        void onCancelClick();

        void onSureClick();
    }


}
