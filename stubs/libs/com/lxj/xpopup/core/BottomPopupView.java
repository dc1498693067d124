/* Stand-in for com.lxj.xpopup's BottomPopupView, written for this project from its callers: a
   popup that lays its content, inflated once from getImplLayoutId(), along the bottom of the
   activity's screen over a shade, and closes on dismiss() or on a tap on the shade. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;

public abstract class BottomPopupView extends FrameLayout {
    private boolean created;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract int getImplLayoutId();

    /** Called once, after the content is inflated, before the popup first shows. */
    protected void onCreate() {
    }

    public BottomPopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (!created) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            ((LayoutParams) content.getLayoutParams()).gravity = Gravity.BOTTOM;
            // Taps on the content stay in it instead of closing the popup.
            content.setClickable(true);
            addView(content);
            created = true;
            onCreate();
        }
        setBackgroundColor(XPopup.getShadowBgColor());
        ViewGroup root = findActivity(getContext()).findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
