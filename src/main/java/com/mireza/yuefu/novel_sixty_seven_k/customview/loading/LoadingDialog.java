/*
 * A loading dialog whose layout is picked by style: 0 inflates a top layout pinned to the window
 * top at a resource-defined offset, and 1 inflates a centered layout. getInstance caches one
 * dialog in a static field and reuses it only while the same Context is passed, and dismiss clears
 * that cache. Message, message visibility and outside-touch cancelling are stored by setters and
 * applied only when show runs, so they must be set before show.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;

/**
 * 加载进度条
 */
public class LoadingDialog extends Dialog {
    private Context context;
    /**
     * Shared cached instance, read without locking in getInstance and cleared in dismiss; volatile
     * makes a dialog built under the lock visible to other threads.
     */
    private static volatile LoadingDialog loadingDialog;
    private String message;
    private boolean isShowMessage = true;
    /**
     * Checked only in onBackPressed; false makes the back key do nothing.
     */
    private boolean isCancelable = false;
    private boolean isCancelOutside = false;
    TextView msgText;//弹窗提示文本控件
    int topMargin;//弹窗距离顶部高度

    public LoadingDialog(Context context, int style) {
        super(context, R.style.custom_dialog_style);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = null;

        switch (style){
            case 0:
                //顶部提示
                v = inflater.inflate(R.layout.dialog_loading_top, null);// 得到加载view
                break;

            case 1:
                //居中提示
                v = inflater.inflate(R.layout.dialog_loading_center, null);// 得到加载view
                break;
        }

        msgText = v.findViewById(R.id.tipTextView);// 提示文字
        setContentView(v);

        //设置布局对齐方式及偏移高度
        if(style == 0){
            // topMargin is still 0 in the constructor, so it is always read from the
            // dialog_top_height dimension here.
            if(topMargin == 0){
                topMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_top_height);
            }

            Window dialogWindow = this.getWindow();
            WindowManager.LayoutParams parameters = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP);// 顶部显示
            // Full width with wrapped height, so the top style spans the window and sits y pixels
            // below its top.
            parameters.width = WindowManager.LayoutParams.MATCH_PARENT;
            parameters.height = WindowManager.LayoutParams.WRAP_CONTENT;

            //距离顶部高度
            parameters.y = topMargin;
            //代入新的窗口属性规范
            dialogWindow.setAttributes(parameters);
        }

    }

    /**
     * context and style are used only when no instance exists for that context. Later calls with
     * the same context return the existing dialog whatever style is passed.
     */
    public static LoadingDialog getInstance(Context context, int style) {
        LoadingDialog dialog = loadingDialog;
        // Double-checked locking: the outer test skips the lock when the cached dialog already
        // belongs to this context, and the inner test repeats it in case another thread replaced
        // the cache while this one waited.
        if (dialog == null || dialog.context != context) {
            synchronized (LoadingDialog.class) {
                dialog = loadingDialog;
                if (dialog == null || dialog.context != context) {
                    dialog = new LoadingDialog(context, style);
                    loadingDialog = dialog;
                }
            }
        }
        return dialog;
    }

    @Override
    public void show() {
        if (isShowMessage) {
            msgText.setText(message);
        } else {
            // Once hidden here the text is not made visible again by a later show.
            msgText.setVisibility(View.GONE);
        }
        setCanceledOnTouchOutside(isCancelOutside);
        super.show();
    }

    @Override
    public void dismiss() {
        // Only the cached dialog clears the field, so the next getInstance builds a fresh dialog
        // instead of returning a dismissed one.
        if (loadingDialog == this) {
            loadingDialog = null;
        }
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        if (!isCancelable) {
            return;
        }
        super.onBackPressed();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowMessage(boolean isShow) {
        isShowMessage = isShow;
    }

    @Override
    public void setCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    public void setCancelOutside(boolean isCancelOutside) {
        this.isCancelOutside = isCancelOutside;
    }

    public static LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }
}
