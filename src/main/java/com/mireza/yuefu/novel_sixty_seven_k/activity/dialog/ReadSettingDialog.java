/*
 * Builds a full-width settings sheet pinned to the bottom of the screen. Each of its four sections
 * is filled from ReadSettingManager before its listeners are attached, so restoring the saved
 * values writes nothing back. Each user change goes two ways: into ReadSettingManager for later
 * sessions, and into the live screen. Brightness goes through BrightnessUtils; text size, page
 * mode and style go to the PageLoader. The brightness and text-size checkboxes interlock with
 * their controls: moving the bar or stepping the size unchecks the matching box, and checking a
 * box overrides the manual value.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.adapter.BaseListAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.activity.adapter.PageStyleAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.activity.local.ReadSettingManager;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageLoader;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageMode;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageStyle;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.BrightnessUtils;

import java.util.Arrays;

/**
 * The reader's settings sheet: brightness (or following the system's), text size (or the
 * default), page mode and background. Each change is kept in {@link ReadSettingManager} and shown
 * at once.
 */
public class ReadSettingDialog extends Dialog {

    /**
     * Each minus or plus tap moves the size by this step. changeTextSize rejects results outside
     * TEXT_SIZE_MIN to TEXT_SIZE_MAX inclusive, so from 20 a minus tap does nothing, and from 118
     * a plus tap gives 120.
     */
    private static final int TEXT_SIZE_STEP = 2;
    private static final int TEXT_SIZE_MIN = 20;
    private static final int TEXT_SIZE_MAX = 120;
    /**
     * Position i stands for PageMode.values()[i] both when restoring by ordinal and when saving by
     * index. This order must therefore follow PageMode's declaration order with one id per
     * constant, or check() would index past the end.
     */
    private static final int[] MODE_IDS = {R.id.read_setting_rb_simulation, R.id.read_setting_rb_cover,
            R.id.read_setting_rb_scroll, R.id.read_setting_rb_none};

    private final Activity mActivity;
    private final PageLoader mPageLoader;
    private final ReadSettingManager mSettingManager = ReadSettingManager.getInstance();

    private SeekBar mSbBrightness;
    private CheckBox mCbBrightnessAuto;
    private TextView mTvFont;
    private CheckBox mCbFontDefault;
    /**
     * The size now shown and the base for the next step; applyTextSize keeps it equal to the label
     * and the stored setting.
     */
    private int mTextSize;

    public ReadSettingDialog(@NonNull Activity activity, PageLoader pageLoader) {
        super(activity, R.style.ReadSettingDialog);
        mActivity = activity;
        mPageLoader = pageLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_setting);
        Window window = getWindow();
        // Widens the dialog to the screen and pins it to the bottom, with its height following the
        // content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        initBrightness();
        initTextSize();
        initPageMode();
        initPageStyle();
    }

    /**
     * @return whether the screen follows the system's brightness
     */
    public boolean isBrightFollowSystem() {
        return mSettingManager.isBrightnessAuto();
    }

    private void initBrightness() {
        mSbBrightness = findViewById(R.id.read_setting_sb_brightness);
        mCbBrightnessAuto = findViewById(R.id.read_setting_cb_brightness_auto);
        // Values are set before the listeners, so restoring them fires neither callback.
        mSbBrightness.setProgress(mSettingManager.getBrightness());
        mCbBrightnessAuto.setChecked(mSettingManager.isBrightnessAuto());
        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user count; programmatic progress changes leave the checkbox
                // and the settings untouched.
                if (!fromUser) {
                    return;
                }
                // Moving the bar ends following the system.
                mCbBrightnessAuto.setChecked(false);
                // Unchecking the box above may already have fired its listener, which applied the
                // old progress; these two lines then store and apply the new value.
                mSettingManager.setBrightness(progress);
                BrightnessUtils.setBrightness(mActivity, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mCbBrightnessAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSettingManager.setAutoBrightness(isChecked);
                // Unchecking returns to the bar's value, which kept the manual brightness while
                // the system's was followed.
                if (isChecked) {
                    BrightnessUtils.setDefaultBrightness(mActivity);
                } else {
                    BrightnessUtils.setBrightness(mActivity, mSbBrightness.getProgress());
                }
            }
        });
    }

    private void initTextSize() {
        mTvFont = findViewById(R.id.read_setting_tv_font);
        mCbFontDefault = findViewById(R.id.read_setting_cb_font_default);
        mTextSize = mSettingManager.getTextSize();
        mTvFont.setText(String.valueOf(mTextSize));
        mCbFontDefault.setChecked(mSettingManager.isDefaultTextSize());
        findViewById(R.id.read_setting_tv_font_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextSize(mTextSize - TEXT_SIZE_STEP);
            }
        });
        findViewById(R.id.read_setting_tv_font_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextSize(mTextSize + TEXT_SIZE_STEP);
            }
        });
        mCbFontDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking applies a size. Unchecking keeps the current size, so the label
                // and PageLoader stay as they are.
                mSettingManager.setDefaultTextSize(isChecked);
                if (isChecked) {
                    applyTextSize(ReadSettingManager.DEFAULT_TEXT_SIZE);
                }
            }
        });
    }

    private void changeTextSize(int textSize) {
        // Out-of-range steps are dropped entirely, and the default checkbox is left as it was.
        if (textSize < TEXT_SIZE_MIN || textSize > TEXT_SIZE_MAX) {
            return;
        }
        // A size of one's own ends using the default.
        mCbFontDefault.setChecked(false);
        applyTextSize(textSize);
    }

    /**
     * Applies a size without a range check, so DEFAULT_TEXT_SIZE is used as given. The field,
     * label, stored setting and PageLoader change together, so the next step starts from this
     * size.
     */
    private void applyTextSize(int textSize) {
        mTextSize = textSize;
        mTvFont.setText(String.valueOf(textSize));
        mSettingManager.setTextSize(textSize);
        mPageLoader.setTextSize(textSize);
    }

    private void initPageMode() {
        RadioGroup group = findViewById(R.id.read_setting_rg_page_mode);
        // Restored before the listener is set, so this check does not save the mode again.
        group.check(MODE_IDS[mSettingManager.getPageMode().ordinal()]);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id back to its position. The -1 that a cleared group reports
                // matches no id and changes nothing.
                for (int i = 0; i < MODE_IDS.length; i++) {
                    if (MODE_IDS[i] == checkedId) {
                        PageMode mode = PageMode.values()[i];
                        mSettingManager.setPageMode(mode);
                        mPageLoader.setPageMode(mode);
                    }
                }
            }
        });
    }

    private void initPageStyle() {
        RecyclerView rvBg = findViewById(R.id.read_setting_rv_bg);
        // One swatch for each background style, night excluded, in the order of PageStyle.
        Drawable[] drawables = new Drawable[PageStyle.values().length - 1];
        for (int i = 0; i < drawables.length; i++) {
            // getBgColor is used as a drawable resource id, giving one swatch per style.
            drawables[i] = ContextCompat.getDrawable(getContext(), PageStyle.values()[i].getBgColor());
        }
        PageStyleAdapter adapter = new PageStyleAdapter();
        rvBg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvBg.setAdapter(adapter);
        adapter.refreshItems(Arrays.asList(drawables));
        adapter.setPageStyleChecked(mSettingManager.getPageStyle());
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The click position indexes PageStyle directly. This holds because the swatches
                // were built in PageStyle order; the last style has no swatch, so it cannot be
                // chosen here.
                PageStyle style = PageStyle.values()[pos];
                mSettingManager.setPageStyle(style);
                mPageLoader.setPageStyle(style);
            }
        });
    }
}
