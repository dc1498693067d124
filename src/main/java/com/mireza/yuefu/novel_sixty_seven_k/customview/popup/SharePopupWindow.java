/*
 * Builds a full-width bottom share sheet whose items each close the popup and then start one
 * action. Three items share a web page to a different platform through UThirdShare.shareWeb, using
 * the url, title, thumbnail path and description captured from the constructor. A fourth opens the
 * report popup with the constructor's type and type_id, and two cancel views only close the sheet.
 * Showing it through showAtLocation dims the activity window to half alpha, and the dismiss
 * listener restores full alpha.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.share.UThirdShare;

public class SharePopupWindow extends PopupWindow {

    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.ll_circle)
    LinearLayout ll_circle;
    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;
    @BindView(R.id.ll_report)
    LinearLayout ll_report;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.ll_btn_cancel)
    LinearLayout ll_btn_cancel;
    Activity context;
    private Unbinder unbind;

    public SharePopupWindow(final Activity context, final View view, final String url, final String type, final String type_id, final String title, final String thumbPath, final String description, OnMenuItemClickListener onMenuItemClickListener) {
        super(context);
        this.context = context;
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
        setContentView(contentView);
        // Must run before the click listeners below are attached, because every bound field is
        // null until binding.
        unbind = ButterKnife.bind(this, contentView);

        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first also unbinds the views, so this listener only uses the captured
                // constructor arguments afterwards.
                dismiss();
                UThirdShare.shareWeb(context, SHARE_MEDIA.WEIXIN, url, title, thumbPath,
                        description);
            }
        });
        ll_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Identical to the previous item except for the platform constant.
                UThirdShare.shareWeb(context, SHARE_MEDIA.WEIXIN_CIRCLE, url, title, thumbPath,
                        description);
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                UThirdShare.shareWeb(context, SHARE_MEDIA.QQ, url, title, thumbPath, description);
            }
        });
        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // v is the tapped item inside this popup and is used here as the view handed to
                // the report popup.
                UThirdShare.showReportPopup(context, v, type, type_id);
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both the cancel button and the row that holds it close the sheet, so a tap beside the
        // button works too.
        ll_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.Animation_up_down);
        //设置弹出窗体可点击
        setFocusable(true);
        // A transparent background still counts as a background, which lets outside touches
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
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
     * Only this overload dims the window; showing through other inherited methods leaves alpha at
     * its current value.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // 当有popupWindow弹出时显示半透明阴影
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.5f;
        window.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        // The null check makes repeated dismiss calls safe, since the unbinder throws if called
        // twice.
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }

        super.dismiss();
    }

    /**
     * 菜单项点击实现窗口监听
     */
    public interface OnMenuItemClickListener {
        /**
         * Takes an int position.
         */
        void OnMenuItemClick(int postion);
    }
}
