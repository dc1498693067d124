/*
 * Shows a full-width panel at the bottom of the screen with listening controls, and forwards each
 * tap to a callback that the caller registers. onCreate runs a fixed sequence: it inflates the
 * layout, binds the annotated views through ButterKnife, sizes and places the window, copies
 * reading settings from the ReadSettingManager singleton, builds background drawables, and then
 * attaches click handlers. Handlers are attached only for callbacks already set at that moment, so
 * the setters must be called before the dialog is first shown. The mPause and mPlay images act as
 * one toggle: every handler that touches them makes one visible and the other gone.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.adapter.PageStyleAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.activity.local.ReadSettingManager;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageLoader;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageMode;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageStyle;

/**
 * 听书控制的对话框
 */

public class ReadTingDialog extends Dialog {
    private static final String TAG = "TingshuDialog";

    private Activity mActivity;
    private PageLoader mPageLoader;


    private PageStyleAdapter mPageStyleAdapter;

    //退出阅读界面
    @BindView(R.id.tv_exit)
    TextView mTvExit;
    //定时
    @BindView(R.id.tingshu_time)
    TextView mTime;
    //上一章
    @BindView(R.id.tingshu_last_chapter)
    ImageView mLateChapter;
    //暂停
    @BindView(R.id.tingshu_pause)
    ImageView mPause;
    //播放
    @BindView(R.id.tingshu_play)
    ImageView mPlay;
    //下一章
    @BindView(R.id.tingshu_next_chapter)
    ImageView mNextChapter;
    //音色
    @BindView(R.id.tingshu_voice)
    TextView mVoice;
    //书名
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    //听书进度
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar mSbChapterprogress;

    //显示状态
    private boolean isBrightnessAuto;
    private boolean isTextDefault;

    //屏幕亮度
    private int mBrightness;
    //文字大小
    private int mTextSize;
    //翻页模式
    private PageMode mPageMode;
    //主题
    private PageStyle mPageStyle;
    //设置
    private ReadSettingManager mSettingManager;
    //退出阅读界面接口
    OnClickListener onClickListener;
    //上一章接口
    OnLastChapterClickListener onLastChapterClickListener;
    //暂停接口
    OnPauseClickListener onPauseClickListener;
    //播放接口
    OnPlayClickListener onPlayClickListener;
    //下一章接口
    OnNextChapterClickListener onNextChapterClickListener;
    //定时接口
    OnTimeClickListener onTimeClickListener;
    //音色接口
    OnVoiceClickListener onVoiceClickListener;

    /**
     * Every setter here only stores the callback. initClick checks each callback for null once
     * during onCreate and skips the view when it is null. A callback set after the dialog is
     * created is therefore held but never called.
     */
    public void setOnVoiceClickListener(OnVoiceClickListener onVoiceClickListener) {
        this.onVoiceClickListener = onVoiceClickListener;
    }

    public void setOnTimeClickListener(OnTimeClickListener onTimeClickListener) {
        this.onTimeClickListener = onTimeClickListener;
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public void setOnPauseClickListener(OnPauseClickListener onPauseClickListener) {
        this.onPauseClickListener = onPauseClickListener;
    }

    public void setOnLastChapterClickListener(OnLastChapterClickListener onLastChapterClickListener) {
        this.onLastChapterClickListener = onLastChapterClickListener;
    }

    public void setOnNextChapterClickListener(OnNextChapterClickListener onNextChapterClickListener) {
        this.onNextChapterClickListener = onNextChapterClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Applies the ReadSettingDialog style through the Dialog constructor and stores the activity
     * and loader; no views exist until onCreate runs.
     */
    public ReadTingDialog(@NonNull Activity activity, PageLoader loader) {
        super(activity, R.style.ReadSettingDialog);
        mActivity = activity;
        mPageLoader = loader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ting_setting);

        // Must follow setContentView, because binding looks the ids up in the window's view tree
        // and throws on a missing one. Every later step uses the bound fields.
        ButterKnife.bind(this);

        setUpWindow();
        initData();
        initWidget();
        initClick();
    }

    /**
     * Stretches the window across the screen, lets its height follow the content and pins it to
     * the bottom edge. The changed attributes take effect only once they are written back with
     * setAttributes.
     */
    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    private void initData() {
        // Takes one snapshot of the settings per onCreate; later changes in the manager are not
        // reflected in these fields.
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
     * Resolves the five reading background colors into drawables, with index i holding
     * nb_read_bg_(i+1); for example, drawables[2] comes from nb_read_bg_3.
     */
    private void setUpAdapter() {
        Drawable[] drawables = new Drawable[5];
        drawables[0] = getDrawable(R.color.nb_read_bg_1);
        drawables[1] = getDrawable(R.color.nb_read_bg_2);
        drawables[2] = getDrawable(R.color.nb_read_bg_3);
        drawables[3] = getDrawable(R.color.nb_read_bg_4);
        drawables[4] = getDrawable(R.color.nb_read_bg_5);
    }

    /**
     * ContextCompat chooses the right lookup for the running API level; for a color resource the
     * result is a ColorDrawable.
     */
    private Drawable getDrawable(int drawRes) {
        return ContextCompat.getDrawable(getContext(), drawRes);
    }
    /**
     * Each block attaches a handler only when its callback is non-null, so a view whose callback
     * is missing gets no click handler. Within a handler, the callback runs first and the toggle
     * images are updated after it returns.
     */
    private void initClick() {
        if (onClickListener != null) {
            mTvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onClick();
                    // After exit, previous chapter or next chapter, the toggle shows mPause and
                    // hides mPlay, the same state the play button produces.
                    mPause.setVisibility(View.VISIBLE);
                    mPlay.setVisibility(View.GONE);
                }
            });
        }
        if (onLastChapterClickListener != null) {
            mLateChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLastChapterClickListener.onLastChapterClick();
                    mPause.setVisibility(View.VISIBLE);
                    mPlay.setVisibility(View.GONE);
                }
            });
        }
        if (onPauseClickListener != null) {
            mPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pausing flips the toggle the other way, so only mPlay is visible and its tap
                    // reaches onPlayClickListener.
                    onPauseClickListener.onPauseClickListener();
                    mPause.setVisibility(View.GONE);
                    mPlay.setVisibility(View.VISIBLE);
                }
            });
        }
        if (onPlayClickListener != null) {
            mPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPlayClickListener.onPlayClickListener();
                    mPlay.setVisibility(View.GONE);
                    mPause.setVisibility(View.VISIBLE);
                }
            });
        }
        if (onNextChapterClickListener != null) {
            mNextChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNextChapterClickListener.onNextChapterClick();
                    mPause.setVisibility(View.VISIBLE);
                    mPlay.setVisibility(View.GONE);
                }
            });
        }
        // Timer and voice taps only forward to their callbacks and leave the play and pause images
        // as they are.
        if (onTimeClickListener != null) {
            mTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTimeClickListener.onTimeClickListener();
                }
            });
        }
        if (onVoiceClickListener != null) {
            mVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onVoiceClickListener.onVoiceClickListener();
                }
            });
        }
        mSbChapterprogress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    //退出阅读界面接口
    public interface OnClickListener {
        /**
         * Runs on the UI thread from the mTvExit click handler, before that handler sets mPause
         * visible and mPlay gone.
         */
        void onClick();
    }

    //上一章接口
    public interface OnLastChapterClickListener {
        void onLastChapterClick();
    }

    //暂停接口
    public interface OnPauseClickListener {
        /**
         * Runs before mPause is hidden and mPlay shown, so the callback still sees the
         * playing-state images.
         */
        void onPauseClickListener();
    }

    //播放接口
    public interface OnPlayClickListener {
        void onPlayClickListener();
    }

    //下一章接口
    public interface OnNextChapterClickListener {
        void onNextChapterClick();
    }

    //定时接口
    public interface OnTimeClickListener {
        void onTimeClickListener();
    }

    //音色接口
    public interface OnVoiceClickListener {
        void onVoiceClickListener();
    }



}
