/*
 * Presents a centered prompt with two buttons and a text that holds a clickable, blue title span;
 * the buttons forward to an OnButtonClick callback. onCreate inflates the layout, binds the views,
 * sizes the window, styles the text and then wires the buttons. The buttons are wired only if
 * setOnButtonClick was called before the dialog was created. Tapping the span opens
 * TicketAndUserAgentActivity with the extra "type" set to "1".
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.mireza.yuefu.novel_sixty_seven_k.activity.TicketAndUserAgentActivity;

public class SplashDialog extends Dialog {
    private static final String TAG = "TingshuDialog";
    private Activity mActivity;
    @BindView(R.id.tv_user)
    TextView tv_user;


    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;


    OnButtonClick onButtonClick;

    /**
     * Must be called before the first show, because initWidget reads this field only once, during
     * onCreate.
     */
    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public SplashDialog(@NonNull Activity activity) {
        super(activity, R.style.SplashErrorDialogTheme);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_user);
        ButterKnife.bind(this);

        setUpWindow();
        initData();
        initWidget();
    }

    /**
     * Sizes the window to its content, centers it and gives it the common_pop_bg background.
     */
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
        // The span runs from the first 《 through the last 》 of the trimmed text, and the +1 puts
        // the exclusive end just past 》. For "ab《cd》e" it covers indices 2 to 6, which is 《cd》.
        // The text must contain both marks in that order; otherwise setSpan gets a negative or
        // reversed range and throws.
        String item = tv_user.getText().toString().trim();
        SpannableStringBuilder colors = new SpannableStringBuilder(item);
        colors.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(mActivity, TicketAndUserAgentActivity.class);
                intent.putExtra("type", "1");
                mActivity.startActivity(intent);
            }
        }, item.indexOf("《"), item.lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colors.setSpan(new ForegroundColorSpan(Color.parseColor("#1E90FF")), item.indexOf("《"), item.lastIndexOf("》") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpan never receives taps.
        tv_user.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the span from showing a colored box while it is pressed.
        tv_user.setHighlightColor(mActivity.getResources().getColor(android.R.color.transparent));
        tv_user.setText(colors);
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
