/*
 * Builds a centred confirm popup from pop_common3. The constructor inflates the layout, keeps the
 * title and input container in public fields for the caller to fill or hide, and routes the cancel
 * and sure buttons to the two listeners, handing each one this popup. Showing it through
 * showAtLocation dims the host window to half alpha, and any dismissal restores full alpha through
 * the dismiss listener.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

/**
 * Centred question popup of the video ad, on the common popup layout: a title, the input area
 * (which the ad hides) and two buttons. left runs on the cancel button, right on the confirm
 * button; both get this popup. The host activity is dimmed while it is shown.
 */
public class AdPopupWindow extends PopupWindow {

    private final Activity context;
    public TextView tv_title;
    public LinearLayout ll_et_container;

    public AdPopupWindow(final Activity context, final OnClickListener left, final OnClickListener right) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_common3, null);
        setContentView(view);
        tv_title = view.findViewById(R.id.tv_title);
        ll_et_container = view.findViewById(R.id.ll_et_container);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                left.onClick(AdPopupWindow.this, v);
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                right.onClick(AdPopupWindow.this, v);
            }
        });

        // Width is eleven fifteenths of the screen width, for example 792 pixels on a 1080 pixel
        // wide screen; the height follows the content.
        setWidth(ScreenUtils.getScreenWidth() * 11 / 15);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A transparent background drawable, together with focusable and outside-touchable, lets a
        // tap outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1.0f;
                context.getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dimming happens only in this override, so a popup shown through showAsDropDown would not
        // dim the activity, yet its dismissal would still reset alpha to 1.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
    }

    public interface OnClickListener {
        void onClick(AdPopupWindow popupWindow, View view);
    }
}
