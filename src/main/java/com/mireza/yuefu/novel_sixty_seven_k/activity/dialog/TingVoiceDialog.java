/*
 * Shows a full-width dialog at the bottom of the screen that lists fixed voice choices for
 * listening and reports the tapped row's position to a caller-supplied listener. onCreate inflates
 * the voice layout, binds its RecyclerView, sizes the window, copies the reading settings, loads
 * the voices array into a VoiceAdapter and then installs the click handler. The handler is only
 * installed if a listener was already set by the time onCreate runs; a listener set afterwards is
 * never called.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.adapter.BaseListAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.activity.adapter.VoiceAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.activity.local.ReadSettingManager;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageLoader;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageMode;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageStyle;

import java.util.Arrays;

public class TingVoiceDialog extends Dialog {
    private static final String TAG = "TingVoiceDialog";

    @BindView(R.id.read_setting_rv_bg)
    RecyclerView mRvBg;
    private PageLoader mPageLoader;
    private Activity mActivity;

    private ReadSettingManager mSettingManager;

    private boolean isBrightnessAuto;
    private int mBrightness;
    private int mTextSize;
    private VoiceAdapter mVoiceAdapter;
    private PageMode mPageMode;
    private PageStyle mPageStyle;
    private boolean isTextDefault;

    /**
     * Null until setOnVoiceClickListener is called; initClick reads it once during creation.
     */
    private OnVoiceClickListener onVoiceClickListener;


    public void setOnVoiceClickListener(OnVoiceClickListener onVoiceClickListener) {
        this.onVoiceClickListener = onVoiceClickListener;
    }

    /**
     * Row positions follow this array because the adapter is filled from it directly: "普通男生" is
     * row 0 and "情感女生" is row 3. Any reordering changes what callers receive.
     */
    String[] voices = {"普通男生", "普通女生", "情感男生", "情感女生"};

    /**
     * The Activity and PageLoader are kept in fields; the ReadSettingDialog style sets the
     * dialog's look.
     */
    public TingVoiceDialog(@NonNull Activity activity, PageLoader pageLoader) {
        super(activity, R.style.ReadSettingDialog);
        mActivity = activity;
        mPageLoader = pageLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ting_voice_setting);
        // Binding needs the content view inflated first so the annotated RecyclerView id can be
        // resolved.
        ButterKnife.bind(this);

        setUpWindow();
        //初始化数据
        initData();
        //初始化View
        initWidget();
        //初始化点击
        initClick();

    }

    /**
     * Uses match-parent width, wrap-content height and bottom gravity, so the sheet grows with the
     * number of voices.
     */
    private void setUpWindow() {
        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Takes a snapshot of the ReadSettingManager singleton's values at creation; it does not track
     * later changes.
     */
    private void initData() {
        mSettingManager = ReadSettingManager.getInstance();
        isBrightnessAuto = mSettingManager.isBrightnessAuto();
        mBrightness = mSettingManager.getBrightness();
        mTextSize = mSettingManager.getTextSize();
        isTextDefault = mSettingManager.isDefaultTextSize();
        mPageMode = mSettingManager.getPageMode();
        mPageStyle = mSettingManager.getPageStyle();
    }

    private void initWidget() {
        setUpAdapter();
    }

    /**
     * Sets the layout manager, then the adapter, then the items, giving a vertical list in the
     * same order as voices.
     */
    private void setUpAdapter() {
        mVoiceAdapter = new VoiceAdapter();
        mRvBg.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvBg.setAdapter(mVoiceAdapter);
        mVoiceAdapter.refreshItems(Arrays.asList(voices));
    }

    private Drawable getDrawable(int res) {
        return ContextCompat.getDrawable(getContext(), res);
    }


    private void initClick() {
        // With no listener present, the adapter gets no click handler and taps are ignored.
        if (onVoiceClickListener != null) {
            mVoiceAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    onVoiceClickListener.onVoiceClickListener(pos);
                }
            });
        }
    }

    /**
     * Called with the position the adapter reports for the tapped voice row.
     */
    public interface OnVoiceClickListener {
        void onVoiceClickListener(int position);
    }


}
