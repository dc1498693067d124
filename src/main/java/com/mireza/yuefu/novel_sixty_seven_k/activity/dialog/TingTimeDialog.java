/*
 * Shows a full-width dialog docked at the bottom that lists fixed listening-timer choices and
 * passes the tapped row's position to a listener the caller supplies. onCreate inflates the layout
 * and binds the RecyclerView through ButterKnife. It then sizes the window, copies the reading
 * settings, fills the list from the times array and finally wires up clicks. The listener is read
 * only once, in initClick, so it must be set before the dialog is first shown; setting it later
 * does nothing for this instance.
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
import com.mireza.yuefu.novel_sixty_seven_k.activity.adapter.TimeAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.activity.local.ReadSettingManager;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageLoader;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageMode;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageStyle;

import java.util.Arrays;

public class TingTimeDialog extends Dialog {
    private static final String TAG = "TingshuDialog";

    @BindView(R.id.read_setting_rv_bg)
    RecyclerView mRvBg;
    private PageLoader mPageLoader;
    private Activity mActivity;

    private ReadSettingManager mSettingManager;

    private boolean isBrightnessAuto;
    private int mBrightness;
    private int mTextSize;
    private TimeAdapter mTimeAdapter;
    private PageMode mPageMode;
    private PageStyle mPageStyle;
    private boolean isTextDefault;

    /**
     * Stays null until setOnTimeClickListener is called, and is only checked when the dialog is
     * created.
     */
    private OnTimeClickListener onTimeClickListener;


    public void setOnTimeClickListener(OnTimeClickListener onTimeClickListener) {
        this.onTimeClickListener = onTimeClickListener;
    }

    /**
     * The order here sets the positions the listener receives, because the adapter is filled
     * straight from this array: "不开启" is row 0 and "30分钟" is row 3. Reordering or inserting
     * entries shifts every position a caller maps back to a timer.
     */
    private String[] times = {"不开启", "听完当前章节", "15分钟", "30分钟", "60分钟", "90分钟"};

    /**
     * Uses the ReadSettingDialog style; the Activity and PageLoader are only stored here.
     */
    public TingTimeDialog(@NonNull Activity activity, PageLoader pageLoader) {
        super(activity, R.style.ReadSettingDialog);
        mActivity = activity;
        mPageLoader = pageLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ting_time_setting);
        // Must follow setContentView, otherwise the view lookup for mRvBg fails when binding.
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
     * Stretches the window to the screen width, lets its height follow the list, and docks it at
     * the bottom edge.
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
     * Copies the current values from the shared ReadSettingManager singleton when the dialog is
     * created, so later changes in the manager are not seen here.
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
     * The layout manager is set before the adapter, and the items are pushed last, which gives a
     * vertical list in array order.
     */
    private void setUpAdapter() {
        mTimeAdapter = new TimeAdapter();
        mRvBg.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvBg.setAdapter(mTimeAdapter);
        mTimeAdapter.refreshItems(Arrays.asList(times));
    }

    private Drawable getDrawable(int res) {
        return ContextCompat.getDrawable(getContext(), res);
    }


    private void initClick() {
        // When no listener is set, no item click handler is installed at all, so tapping a row has
        // no effect.
        if (onTimeClickListener != null) {
            mTimeAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    onTimeClickListener.OnTimeClickListener(pos);
                }
            });
        }
    }

    /**
     * Receives the position the adapter reports for the tapped timer row.
     */
    public interface OnTimeClickListener {
        void OnTimeClickListener(int position);
    }


}
