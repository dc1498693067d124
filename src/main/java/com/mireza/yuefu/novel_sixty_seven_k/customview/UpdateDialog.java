package com.mireza.yuefu.novel_sixty_seven_k.customview;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;

/**
 * The app update dialog: the version's notes, an update button and, unless the update is forced,
 * a cancel button. Status 2 marks an optional update; any other status forces it, as in
 * UpdateApkDialog.
 */
public class UpdateDialog extends DialogFragment {

    private String intro;
    private boolean force;
    private OnSureClickListener onSureClickListener;
    private OnCancelListener onCancelListener;

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setForceStatus(int status) {
        force = status != 2;
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        ((TextView) view.findViewById(R.id.tv_update_intro)).setText(intro);
        View cancel = view.findViewById(R.id.tv_update_cancel);
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        setCancelable(!force);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
        view.findViewById(R.id.tv_update_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced update keeps the dialog up while the download runs.
                if (!force) {
                    dismiss();
                }
                if (onSureClickListener != null) {
                    onSureClickListener.onSureClick();
                }
            }
        });
        return view;
    }

    public interface OnSureClickListener {
        void onSureClick();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
