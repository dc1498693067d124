/*
 * Runs the audiobook player screen: it loads a book's details, shows its catalogue and a second
 * tab in a pager, and drives playback through the static MusicPlayer facade once the activity is
 * bound to the player service. onCreate reads the book id from the intent (falling back to
 * VoiceDetailsActivity.fromWhichBook), asks NovelModel for details and content, and the results
 * come back as EventBus events handled on the main thread. Progress and duration are refreshed by
 * runnables posted on handlers and the seek bar, and the playback callbacks (updateTrack,
 * updateTrackInfo and the timer callbacks) push track changes into the views. Speed and
 * sleep-timer choices are kept in GlobalDATA statics so they survive track changes, and the timer
 * itself runs in CodeTimerService.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddToShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddToShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRefreshAllShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRefreshShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRemoveFromShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRemoveFromShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.MusicInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.VoiceBookDetailsInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MediaAidlInterface;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MusicPlayer;
import com.mireza.yuefu.novel_sixty_seven_k.voice.service.CodeTimerService;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.SpeedDialogWindow;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.TimeDialogWindow;
import com.mireza.yuefu.novel_sixty_seven_k.voice.voiceUtils.HandlerUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.voiceUtils.MusicUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoicePlayActivity extends BaseNoSwipeActivity implements ServiceConnection {
    /**
     * Tab labels for the pager; their order must match the fragment order built in initView, where
     * index 0 is the catalogue and index 1 the second fragment.
     */
    String[] titles = {"目录", "热门听播"};
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.seekbar)
    AppCompatSeekBar seekbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.music_duration_played)
    TextView mTimePlayed;
    @BindView(R.id.music_duration)
    TextView mDuration;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_voice_play_book_title)
    TextView mTvTitle;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.tv_how_much_ji)
    TextView tv_how_much_ji;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_alarm)
    ImageView ivAlarm;
    @BindView(R.id.iv_play_or_pause)
    ImageView ivHeadPlayPause;
    @BindView(R.id.tv_speed_num)
    TextView tv_speed_num;
    @BindView(R.id.tv_speed_num_2)
    TextView tv_speed_num_2;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll_speed1)
    LinearLayout llSpeed1;
    @BindView(R.id.ll_speed2)
    LinearLayout llSpeed2;
    @BindView(R.id.tv_time_display)
    TextView tv_time_display;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_book_name_header)
    TextView tv_book_name_header;
    @BindView(R.id.iv_book_path)
    ImageView mIvPath;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.ll_add_voice_shelf)
    LinearLayout mLlAddShelf;
    @BindView(R.id.ll_remove_voice_shelf)
    LinearLayout mLlRemoveShelf;
    private ArrayList<MusicInfo> arraylist;
    private Handler mHandler;
    private Handler mHandlerDuTime;
    private MusicPlayer.ServiceToken mToken;
    private Fragment_catlog2 fragment_catlog;
    private TimeDialogWindow timeDialogWindow;
    /**
     * Set from the "is_notice_open" extra; when true the back key opens MainActivity instead of
     * returning a result.
     */
    private boolean isNoticeOpen = false;
    /**
     * Time of the last accepted next-track click, used to ignore clicks within
     * MIN_CLICK_DELAY_TIME; starting at 0 lets the first click through.
     */
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    public static final String TAG = "Test";
    /**
     * Book id passed by the opener; when it is null or empty, every lookup below uses
     * VoiceDetailsActivity.fromWhichBook instead.
     */
    private String fragment_open_voice_play;
    /**
     * Stays null until onEventVoiceDetails runs, so the app-bar listener checks it before reading
     * the album name.
     */
    private VoiceBookDetailsInfo bookDetailsinfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_voice);
        ButterKnife.bind(this);
        // Registration happens before getIntentDate so the EventVoiceDetails reply to the request
        // sent there is not missed.
        EventBus.getDefault().register(this);
        mHandler = HandlerUtil.getInstance(this);
        mHandlerDuTime = HandlerUtil.getInstance(this);
        //设置进度条
        seekbar.setIndeterminate(false);
        // A max of 1000 makes progress thousandths of the track duration; onProgressChanged and
        // mUpdateProgress both convert with this factor.
        seekbar.setProgress(1);
        seekbar.setMax(1000);
        // Must run before initView, which reads fragment_open_voice_play to choose the catalogue
        // fragment's mode.
        getIntentDate();
        setListener();
        loadOther();
        initView();
        initPlayer();
    }

    private void setListener() {
        // Tapping the intro toggles it: a line count under 4 removes the line limit, any larger
        // count collapses it back to three lines.
        mTvIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTvIntro.getLineCount() < 4) {
                    mTvIntro.setMaxLines(Integer.MAX_VALUE);
                } else {
                    mTvIntro.setMaxLines(3);
                }
            }
        });
        //返回键
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //appbar滑动监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset范围是负的0-负的最大高度
                int scrollRange = appBarLayout.getTotalScrollRange();
                float range = Math.abs(verticalOffset);
                // An offset of 0 means the app bar is fully expanded, so the header title is
                // hidden; any collapse shows it and switches the status bar and toolbar to their
                // collapsed look.
                if (verticalOffset == 0) {
                    tv_book_name_header.setVisibility(View.GONE);
                } else {
                    tv_book_name_header.setVisibility(View.VISIBLE);
                    StatusBarUtil.setWindowStatusBarColor(VoicePlayActivity.this, R.color.white);
                    toolbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.test_bg));
                    if (bookDetailsinfo != null) {
                        tv_book_name_header.setText(bookDetailsinfo.getAlbum_name());
                    }
                }
            }
        });
        //加入书架和从书架移除按钮的点击监听
        mLlAddShelf.setOnClickListener(new View.OnClickListener() {
            // Shows a non-cancellable loading dialog, then asks NovelModel to add the book; the
            // dialog is dismissed by onEventAddToShelf or onEventAddToShelfIOE.
            @Override
            public void onClick(View v) {
                showDialog("正在加入..");
                if (fragment_open_voice_play!=null && fragment_open_voice_play.length()>0){
                    NovelModel.getInstance().addToShelf(fragment_open_voice_play);
                }else{
                    NovelModel.getInstance().addToShelf(VoiceDetailsActivity.fromWhichBook);
                }
            }
        });
        mLlRemoveShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("正在移除..");
                if (fragment_open_voice_play!=null && fragment_open_voice_play.length()>0){
                    // The 101 passed here comes back as the event status; the remove handlers
                    // below ignore any event whose status is not 101.
                    NovelModel.getInstance().removeFromShelf(fragment_open_voice_play, 101);
                }else{
                    NovelModel.getInstance().removeFromShelf(VoiceDetailsActivity.fromWhichBook, 101);
                }
            }
        });
        //分享页面
        mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "暂未实现", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDialog(String message) {
        // Builds the modal loading dialog; the shelf event handlers later obtain it through the
        // same getInstance(this, 1) call to dismiss it.
        LoadingDialog dialog = LoadingDialog.getInstance(this, 1);
        dialog.setCancelOutside(false);
        dialog.setShowMessage(true);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.show();
    }

    private void initData(String fromWhiBook) {
        // Results arrive asynchronously as an EventVoiceDetails handled by onEventVoiceDetails.
        NovelModel.getInstance().getVoiceDetails(this, fromWhiBook);
    }

    /**
     * Fills the header from the fetched details; getShujia() equal to "1" means the book is
     * already on the shelf, so only the remove button is made visible, otherwise only the add
     * button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVoiceDetails(EventVoiceDetails event) {
        bookDetailsinfo = event.getBookDetails();
        mTvIntro.setText(bookDetailsinfo.getAlbum_info());
        tvTitle.setText(bookDetailsinfo.getAlbum_name());
        tv_status.setText(bookDetailsinfo.getState());
        Glide.with(this).load(bookDetailsinfo.getImg()).into(ivPic1);
        // Builds the episode-count label; for example a book count of 120 shows 更新至120集.
        tv_how_much_ji.setText("更新至" + bookDetailsinfo.getBook_count() + "集");
        if ("1".equals(bookDetailsinfo.getShujia())){
            mLlRemoveShelf.setVisibility(View.VISIBLE);
        }else{
            mLlAddShelf.setVisibility(View.VISIBLE);
        }
    }

    private void loadOther() {
        setSeekBarListener();
    }

    private void setSeekBarListener() {
        if (seekbar != null) {
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                int progress = 0;

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }

                // Converts the 0–1000 position into the track's time units; for a duration of
                // 600000 and progress 250 the seek target is 600000 * 250 / 1000 = 150000. The
                // multiplication is done in long before the int cast.
                @Override
                public void onProgressChanged(SeekBar bar, int progressValue, boolean fromUser) {
                    progressValue = (int) (MusicPlayer.duration() * progressValue / 1000L);
                    // Programmatic setProgress calls from mUpdateProgress also land here with
                    // fromUser false, so only drags by the user seek the player.
                    if (fromUser) {
                        long l = progressValue;
                        MusicPlayer.seek(l);
                        mTimePlayed.setText(MusicUtils.makeTimeString( l));
                    }
                }
            });
        }
    }

    private void getIntentDate() {
        fragment_open_voice_play = getIntent().getStringExtra("fragment_open_voice_play");
        isNoticeOpen = getIntent().getBooleanExtra("is_notice_open", false);
        //开始化图书信息
        if (fragment_open_voice_play!=null && fragment_open_voice_play.length()>0){
            // The details request goes out with the same id choice as the shelf buttons, intent
            // extra first, static fallback second.
            initData(fragment_open_voice_play);
        }else{
            initData(VoiceDetailsActivity.fromWhichBook);
        }
        // Cover for the top image comes from the static GlobalDATA.PLAYBOOKPIC rather than from
        // the fetched details.
        Glide.with(this).load( GlobalDATA.PLAYBOOKPIC).into(mIvPath);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: from a notification launch it opens MainActivity and keeps this
        // screen, otherwise it returns result code 30003 with a "result" extra and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isNoticeOpen) {
                startActivity(new Intent(this, MainActivity.class));
                return true;
            }
            Intent intent = new Intent();
            Bundle data = new Bundle();
            data.putString("result", "1111");
            setResult(30003, intent.putExtras(data));
            finish();// close current activity
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the tab strip with the MagicIndicator library; each title view jumps the pager to its
     * own index and the line indicator tracks the current page.
     */
    private void initView() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#2BE5BB"));
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setTextSize(17f);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#2BE5BB"));
                indicator.setRoundRadius(10);
                return indicator;
            }


        });
        magicIndicator.setNavigator(navigator);
        List<Fragment> fragments = new ArrayList<>();
        // The catalogue fragment is created with mode 3 when an id came through the intent and
        // mode 2 when the static fallback is used.
        if (fragment_open_voice_play!=null && fragment_open_voice_play.length()>0){
            fragment_catlog = new Fragment_catlog2(3);
        }else{
            fragment_catlog = new Fragment_catlog2(2);
        }

        Fragment_des fragment_des = new Fragment_des();
        // Adding order sets pager indices, which must stay aligned with the titles array.
        fragments.add(fragment_catlog);
        fragments.add(fragment_des);
        viewPager.setAdapter(new InfoAdapter(getSupportFragmentManager(), fragments));
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initPlayer() {
        // Binding is asynchronous; MusicPlayer.mService is only set later in onServiceConnected,
        // and the token kept here is released in unbindService.
        mToken = MusicPlayer.bindToService(this, this);
        checkPermission();
    }

    //申请读取外部存储权限，已授权则读取媒体数据
    private void checkPermission() {
        // Request code 1 used below must match the check in onRequestPermissionsResult.
        int PERMISION_CODE = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        Log.e("PERMISION_CODE", PERMISION_CODE + "***");
        if (PERMISION_CODE == PackageManager.PERMISSION_GRANTED) {
            obtainMediaInfo();
        } else {
            ActivityCompat.requestPermissions(this
                    , new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    //申请权限结束回调并获取数据
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the read-storage request is handled; a denial or an empty result closes the screen.
        if (requestCode == 1) {
            //如果同意权限
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                obtainMediaInfo();
            } else {
                finish();
            }
        }
    }

    private void obtainMediaInfo() {
        // Queries the external audio table, steps through the rows and closes the cursor; no row
        // values are read.
        Cursor cursor = getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        cursor.moveToFirst();
        while (cursor.moveToNext()) {
        }
        cursor.close();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Stores the binder interface in a static so every MusicPlayer call made from this screen
        // reaches the service.
        MusicPlayer.mService = MediaAidlInterface.Stub.asInterface(service);
        Log.e(TAG, "onServiceConnected: ");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing the static lets MusicPlayer see that the service is gone.
        MusicPlayer.mService = null;
        Log.e(TAG, "onServiceDisconnected: ");
    }

    /**
     * speeds and fSpeeds are parallel arrays: the dialog position picks the label from one and the
     * playback factor from the other, so both need the same length and order.
     */
    private String[] speeds = {"0.75倍", "正常倍数", "1.25倍", "1.5倍", "2.0倍"};
    private float[] fSpeeds = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    /**
     * times and fTimes are parallel too; the last entry (10000) turns the timer off and the second
     * to last (0) stops after the current episode, and showTimerDialog identifies both by position
     * from the end, so new durations must go before them.
     */
    private String[] times = {"15分钟", "30分钟", "60分钟", "90分钟", "播放本集", "关闭定时"};
    private int[] fTimes = {15, 30, 60, 90, 0, 10000};

    /**
     * One ButterKnife handler for all player controls, dispatched by view id.
     */
    @OnClick({R.id.ll_speed1, R.id.iv_play_or_pause, R.id.ll_speed2, R.id.iv_alarm, R.id.iv_next, R.id.iv_pre, R.id.iv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_speed1://倍速调节
                showSpeedDialog();
                break;
            case R.id.ll_speed2://定时关闭
                showTimerDialog();

                break;
            case R.id.iv_alarm: //定时关闭
                MusicPlayer.timing(10);
                break;
            case R.id.iv_play_or_pause:
                // The header icon is chosen from the state before toggling, so it shows what the
                // button will look like after playOrPause runs.
                if (MusicPlayer.isPlaying()) {
                    ivHeadPlayPause.setImageResource(R.drawable.voice_player_start_or_pause);
                } else {
                    ivHeadPlayPause.setImageResource(R.drawable.voice_player_start_or_pause_2);
                }
                // With an empty queue the click changes only the icon and does not toggle playback
                // or refresh the catalogue.
                if (MusicPlayer.getQueueSize() == 0) {
                } else {
                    MusicPlayer.playOrPause();
                    if (fragment_catlog != null) {
                        fragment_catlog.updateUiCate();
                    }
                }
                break;
            case R.id.iv_pre:
                // The flag is set before the track change so code that reads
                // GlobalDATA.ISCLICKNEXTORPER sees that the change came from a button.
                GlobalDATA.ISCLICKNEXTORPER = true;
                MusicPlayer.previous(this, true);
                break;
            case R.id.iv_next://点击下一首否则用户快速点击下一首进行屏蔽 预防请求次数过多
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // Clicks within one second of the last accepted one are dropped; for example a
                // click at 5400 ms after one accepted at 5000 ms gives 400, which is not over
                // 1000, so it is ignored.
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    GlobalDATA.ISCLICKNEXTORPER = true;
                    MusicPlayer.next();
                }
                break;
            case R.id.iv_play:
                // 播放或暂停音乐, 这里是在service当中触发notify方法
                if (MusicPlayer.getQueueSize() == 0) {
                } else {
                    MusicPlayer.playOrPause();
                    // Here the catalogue is refreshed only when playback ended up paused after the
                    // toggle.
                    if (fragment_catlog != null && !MusicPlayer.isPlaying()) {
                        //刷新fragment
                        fragment_catlog.updateUiCate();
                    }
                }
                break;
            default:
                break;
        }
    }

    //倍速调节器的显示
    private void showSpeedDialog() {
        // Makes the popup background shadow fully transparent before showing the speed picker.
        XPopup.setShadowBgColor(Color.parseColor("#00ffffff"));
        SpeedDialogWindow speedDialogWindow = new SpeedDialogWindow(this, speeds);
        new XPopup.Builder(this)
                .asCustom(speedDialogWindow)
                .show();
        // The listener is attached after show(); the chosen index selects matching entries from
        // fSpeeds and speeds.
        speedDialogWindow.setSelectPendingClickListener(new SpeedDialogWindow.SelectPendingClickListener() {
            @Override
            public void selectPendingClickListener(int pos) {
                // The factor is also stored in GlobalDATA.SPEED_FLOAT so that updateTrack can
                // reapply it when a new track starts playing.
                MusicPlayer.setSpeed(fSpeeds[pos]);
                GlobalDATA.SPEED_FLOAT = fSpeeds[pos];
                tv_speed_num.setText(fSpeeds[pos] + "");

                tv_speed_num_2.setText(speeds[pos]);
            }
        });

    }

    @Override
    public void updateTimeUi(String passDaoTime) {
        // passDaoTime is a count of seconds as text; at "2" the player's timing is also called
        // with 1. The value is multiplied by 1000 before formatting, so "90" becomes 90000 and
        // then the formatted string, and non-numeric text makes Long.parseLong throw.
        if ("2".equals(passDaoTime)) {
            MusicPlayer.timing(1);
        }
        String timeString = MusicUtils.makeTimeString(Long.parseLong(passDaoTime) * 1000L);
        Log.d(TAG, timeString);
        tv_time_display.setText(timeString);
    }

    /**
     * Called when the countdown ends; only the timer label is reset.
     */
    @Override
    public void updateTimeEndUi() {
        tv_time_display.setText("关闭定时");
    }

    /**
     * Resets the timer label, the elapsed time and the seek bar together.
     */
    @Override
    public void updateCurrentTimeEndUi() {
        tv_time_display.setText("关闭定时");
        mTimePlayed.setText("00:00");
        seekbar.setProgress(1);
    }

    /**
     * Shows the sleep-timer picker and keeps the window in a field so the listener can dismiss it
     * after any choice.
     */
    private void showTimerDialog() {
        XPopup.setShadowBgColor(Color.parseColor("#00ffffff"));
        timeDialogWindow = new TimeDialogWindow(this, times);
        new XPopup.Builder(this)
                .asCustom(timeDialogWindow)
                .show();
        timeDialogWindow.setSelectPendingClickListener(new TimeDialogWindow.SelectPendingClickListener() {
            @Override
            public void selectPendingClickListener(int pos) {
                // countTime is the minute value from fTimes at the picked index;
                // GlobalDATA.PLAYBCURRENTCHAPTER is cleared first and set again only by the
                // end-of-episode option.
                int countTime = fTimes[pos];
                MusicPlayer.timing(2002);
                Intent intent = new Intent(VoicePlayActivity.this, CodeTimerService.class);
                intent.putExtra("countTime", countTime);
                GlobalDATA.PLAYBCURRENTCHAPTER = false;
                // Turning the timer off stops CodeTimerService, resets the label and returns
                // without starting anything.
                if (pos == fTimes.length - 1) {
                    tv_time_display.setText("关闭定时");
                    stopService(intent);
                    if (null != timeDialogWindow) {
                        timeDialogWindow.dismiss();
                    }
                    return;
                } else if (pos == fTimes.length - 2) {
                    GlobalDATA.PLAYBCURRENTCHAPTER = true;
                    MusicPlayer.timing(2001);
                    stopService(intent);
                    if (null != timeDialogWindow) {
                        timeDialogWindow.dismiss();
                    }
                    return;
                }
                //判断服务是否已经在运行 在运行则先停止后创建
                if (isServiceRunning(getApplicationContext(), "com.mireza.yuefu.novel_sixty_seven_k.voice.service.CodeTimerService")) {
                    Log.d(TAG, "stop stop");
                    stopService(intent);
                    Message message = Message.obtain();
                    message.obj = countTime;
                    message.what = 1;
                    // A running timer service is stopped first; in both branches the service is
                    // restarted with the new minutes by a message handled 300 ms later in
                    // mHanderTimeService.
                    mHanderTimeService.sendMessageDelayed(message, 300);
                } else {
                    Message message = Message.obtain();
                    message.obj = countTime;
                    message.what = 1;
                    mHanderTimeService.sendMessageDelayed(message, 300);
                }
                if (null != timeDialogWindow) {
                    timeDialogWindow.dismiss();
                }
            }
        });
    }

    /**
     * 延迟启动计时服务
     */
    private Handler mHanderTimeService = new Handler() {
        // Handles what == 1 by starting CodeTimerService with the minute count carried in msg.obj,
        // which must be an Integer for the cast.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Intent intent = new Intent(VoicePlayActivity.this, CodeTimerService.class);
                intent.putExtra("countTime", (int) msg.obj);
                startService(intent);
            }
        }
    };

    /**
     * 方法描述：判断某一Service是否正在运行
     *
     * @param context
     * @param serviceName Service的全路径： 包名 + service的类名
     * @return
     */
    public static boolean isServiceRunning(Context context, String serviceName) {

        // An empty or null name returns false without querying the system.
        if (TextUtils.isEmpty(serviceName)) {
            return false;
        }
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // At most 30 running services are returned, so a service outside that list is reported as
        // not running.
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(30);
        for (int i = 0; i < runningService.size(); i++) {
            // Matches by the fully qualified class name of each running service.
            if (runningService.get(i).service.getClassName().toString()
                    .equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the event handlers from touching views of a destroyed activity.
        EventBus.getDefault().unregister(this);
        mHandlerDuTime.removeCallbacks(mUpdateDuTime);
        unbindService();
    }

    /**
     * 解绑服务
     */
    public void unbindService() {
        if (mToken != null) {
            MusicPlayer.unbindFromService(mToken);
            // Clearing the token makes a second call to this method do nothing.
            mToken = null;
        }
    }

    /**
     * Polls the player every 200 ms while playing: it moves the seek bar, the elapsed time and, in
     * end-of-episode mode, the remaining-time label.
     */
    private Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            if (seekbar != null) {
                long pos = MusicPlayer.position();
                long dur = MusicPlayer.duration();
                // Updates only when the duration is above 0 and below 627080716; otherwise the
                // views keep their old values but polling continues as long as playback runs.
                if (dur > 0 && dur < 627080716L) {
                    // Scales position to the 0–1000 bar; for example position 90000 of 600000
                    // gives 90000 * 1000 / 600000 = 150.
                    seekbar.setProgress((int) (pos * 1000L / dur));
                    mTimePlayed.setText(MusicUtils.makeTimeString(pos));
                    if (GlobalDATA.PLAYBCURRENTCHAPTER) {
                        tv_time_display.setText(MusicUtils.makeTimeString(MusicPlayer.duration() - pos));
                    }
                }
                // Polling stops itself when playback is paused; updateTrackInfo starts it again
                // when playing resumes.
                if (MusicPlayer.isPlaying()) {
                    seekbar.postDelayed(mUpdateProgress, 200);
                } else {
                    seekbar.removeCallbacks(mUpdateProgress);
                }
            }
        }
    };
    private Runnable mUpdateDuTime = new Runnable() {
        @Override
        public void run() {
            // The duration is divided by 1000 to give seconds for makeShortTimeString.
            long dur = MusicPlayer.duration() / 1000;
            mDuration.setText(MusicUtils.makeShortTimeString(getApplication(), dur));
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Local tracks are treated as fully buffered; streamed tracks use the player's secondary
        // position.
        if (MusicPlayer.isTrackLocal()) {
            updateBuffer(100);
        } else {
            updateBuffer(MusicPlayer.secondPosition());
        }
        // Both runnables start at once so the progress and duration views are current as soon as
        // the screen returns.
        mHandler.postDelayed(mUpdateProgress, 0);
        mHandlerDuTime.postDelayed(mUpdateDuTime, 0);
    }

    private int count = 0;

    /**
     * Switches both play icons to match the player state; removing the callback before posting
     * keeps exactly one progress loop running.
     */
    @Override
    public void updateTrackInfo() {
        // With an empty queue nothing is changed.
        if (MusicPlayer.getQueueSize() == 0) {
            return;
        }
        if (MusicPlayer.isPlaying()) {
            ivPlay.setImageResource(R.drawable.voice_details_play_pause);
            ivHeadPlayPause.setImageResource(R.drawable.voice_player_start_or_pause_2);
            seekbar.removeCallbacks(mUpdateProgress);
            seekbar.postDelayed(mUpdateProgress, 200);
        } else {
            ivPlay.setImageResource(R.drawable.voice_details_player);
            ivHeadPlayPause.setImageResource(R.drawable.voice_player_start_or_pause);
            seekbar.removeCallbacks(mUpdateProgress);
        }
    }

    private boolean isFirst = true;

    @Override
    public void updateTrack() {
        //获取当前章节的集数

        GlobalDATA.CATE_POS_ID = (int) MusicPlayer.getCurrentAlbumId();

        // Titles longer than 20 characters are cut to 20 and get "..."; a 25-character name shows
        // as 23 characters.
        String name = MusicPlayer.getTrackName();
        if (null != name) {
            String mstring = name;
            if (mstring.length() > 20) {
                mstring = mstring.substring(0, 20) + "...";
            }
            mTvTitle.setText(mstring);
        }

        // Speed is re-applied on each track change from the value saved in showSpeedDialog.
        if (MusicPlayer.isPlaying()){
            MusicPlayer.setSpeed(GlobalDATA.SPEED_FLOAT);
        }

        // GlobalDATA.CHOICE_SPEED indexes both speed arrays, so it must stay between 0 and 4.
        tv_speed_num.setText(fSpeeds[GlobalDATA.CHOICE_SPEED] + "");
        tv_speed_num_2.setText(speeds[GlobalDATA.CHOICE_SPEED]);

        if (fragment_catlog != null) {
            fragment_catlog.updateUiCate();
        }
        // The duration label is refreshed one second later.
        mHandlerDuTime.postDelayed(mUpdateDuTime, 1000);
        Log.d(TAG, "执行执行执行_播放");
        //获取当前章节的json
        NovelModel.getInstance().getReadContent((fragment_open_voice_play!=null && fragment_open_voice_play.length()>0)
                ? fragment_open_voice_play : VoiceDetailsActivity.fromWhichBook, GlobalDATA.CATE_POS_ID, 1, 100
                , "ReadBookActivity");//先请求100章
    }

    /**
     * Swaps the shelf buttons, closes the loading dialog, shows a success toast and posts
     * EventRefreshAllShelf so other shelf screens reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddToShelf(EventAddToShelf event) {
        mLlAddShelf.setVisibility(View.GONE);
        mLlRemoveShelf.setVisibility(View.VISIBLE);
        LoadingDialog.getInstance(this, 1).dismiss();
        CustomToast.INSTANCE.showToast(this, "加入书架成功", Toast.LENGTH_SHORT);
        EventBus.getDefault().post(new EventRefreshAllShelf());
    }

    /**
     * On a failed add the buttons stay as they were; the dialog is closed and the message from the
     * event is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddToShelfIOE(EventAddToShelfIOE event) {
        String book_id = event.getBook_id();
        LoadingDialog.getInstance(this, 1).dismiss();
        String msg = event.getMsg();
        CustomToast.INSTANCE.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Only acts on removals made with status 101, as this screen's remove button does; it swaps
     * the buttons back and posts EventRefreshShelf.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoveFromShelf(EventRemoveFromShelf event) {
        int status = event.getStatus();
        if (status != 101) {
            return;
        }
        mLlAddShelf.setVisibility(View.VISIBLE);
        mLlRemoveShelf.setVisibility(View.GONE);
        LoadingDialog.getInstance(this, 1).dismiss();
        CustomToast.INSTANCE.showToast(this, "移除书架成功", Toast.LENGTH_SHORT);
        EventBus.getDefault().post(new EventRefreshShelf());
    }

    /**
     * Failed removals with status 101 close the dialog and show the event's message; other
     * statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoveFromShelfIOE(EventRemoveFromShelfIOE event) {
        int status = event.getStatus();
        if (status != 101) {
            return;
        }
        LoadingDialog.getInstance(this, 1).dismiss();
        String msg = event .getMsg();
        CustomToast.INSTANCE.showToast(this, msg, Toast.LENGTH_SHORT);

    }
}
