/*
 * Runs the novel reader screen. It gets a book's chapter list from the local database for
 * collected books, or from the network otherwise, and hands it to a PageLoader that the PageView
 * draws. Chapter text is then fetched on demand: free chapters are saved to files, and paid
 * chapters send the reader to the buy screen. Network answers arrive as EventBus events on the
 * main thread, and the failure handlers retry up to a fixed count. Menus, a chapter drawer and
 * several dialogs drive settings, bookmarks, night and eye-protect modes, and a listen mode that
 * reads pages aloud one by one. Lifecycle callbacks pair the registration and release of the
 * receiver, the brightness observer, the wake lock and the event bus.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.Read;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.smarx.notchlib.NotchScreenManager;
import com.umeng.socialize.UMShareAPI;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.adapter.CategoryAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.activity.baseMvp.BaseActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.bean.DownloadTaskBean;
import com.mireza.yuefu.novel_sixty_seven_k.activity.dialog.ReadBookMarkDialog;
import com.mireza.yuefu.novel_sixty_seven_k.activity.dialog.ReadSettingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.activity.dialog.ReadTingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.activity.dialog.TingTimeDialog;
import com.mireza.yuefu.novel_sixty_seven_k.activity.dialog.TingVoiceDialog;
import com.mireza.yuefu.novel_sixty_seven_k.activity.BuyChapterActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.event.DownloadMessage;
import com.mireza.yuefu.novel_sixty_seven_k.activity.local.ReadSettingManager;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageLoader;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageMode;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageView;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.TxtChapter;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.TxtPage;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.BookManager;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.BrightnessUtils;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.IOUtils;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.StringUtils;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.SystemBarUtils;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.ReadBookMorePopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.share.UThirdShare;
import com.mireza.yuefu.novel_sixty_seven_k.databasedb.BookContentDao;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddToShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddToShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBuyChapterPayOk;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGoBuy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventNovelContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventNovelContentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventReadContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventReadContentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRefreshShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModelAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.Album;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.NetworkTypeUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.DbHelper;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MusicPlayer;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阅读类
 */
public class ReadActivity extends BaseActivity {
    private static final String TAG = "ReadActivity";
    /**
     * Message codes for mHandler. WHAT_CATEGORY moves the chapter list selection to the loader's
     * current chapter, and WHAT_CHAPTER asks the loader to open its current chapter.
     */
    private static final int WHAT_CATEGORY = 1;
    private static final int WHAT_CHAPTER = 2;
    /**
     * Request code matched in onActivityResult, where the full-screen layout is read again after
     * the returning screen closes.
     */
    public static final int REQUEST_MORE_SETTING = 1;

    /**
     * Intent extra keys shared by the two startActivity helpers and initData. CHAPTER_NUM carries
     * a decimal string that initWidget parses back to an int.
     */
    public static final String EXTRA_COLL_BOOK = "extra_coll_book";
    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    public static final String M_BOOKID = "mBookId";
    public static final String CHAPTER_NUM = "chapter_num";

    /**
     * Settings URIs the brightness observer watches. The third is looked up by its raw setting
     * name rather than a platform constant.
     */
    private final Uri BRIGHTNESS_MODE_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    private final Uri BRIGHTNESS_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    private final Uri BRIGHTNESS_ADJ_URI =
            Settings.System.getUriFor("screen_auto_brightness_adj");
    /**
     * Chapter list for this book, filled from the network answer or the database. Share and report
     * index it by the loader's chapter position; this lines up because the same list is handed to
     * the loader through setBookChapters.
     */
    List<BookContent> listBookContent = new ArrayList<>();
    /**
     * Chapter to jump to at start, as the string from the intent. It is null when the screen was
     * launched without one.
     */
    private String chapter_num;
    /**
     * Set when the sleep timer is "end of chapter" and reading is not yet on the chapter's last
     * page. It tells onCompleted to check for the last page after each page turn.
     */
    private boolean currChapter = false;
    @BindView(R.id.ll_iv_more)
    LinearLayout mLlMore;
    @BindView(R.id.tvBookMark)
    TextView mTvBookMark;
    @BindView(R.id.ll_iv_down_load)
    LinearLayout mLlDownLoad;
    @BindView(R.id.read_abl_top_menu)
    AppBarLayout mAblTopMenu;

    @BindView(R.id.ll_menu_1)
    LinearLayout llMenu;

    @BindView(R.id.read_pv_page)
    PageView mPvPage;

    @BindView(R.id.read_tv_page_tip)
    TextView mTvPageTip;
    @BindView(R.id.read_ll_bottom_menu)
    LinearLayout mLlBottomMenu;
    @BindView(R.id.read_tv_pre_chapter)
    TextView mTvPreChapter;
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar mSbChapterProgress;
    @BindView(R.id.read_tv_next_chapter)
    TextView mTvNextChapter;
    @BindView(R.id.read_tv_category)
    TextView mTvCategory;
    @BindView(R.id.read_tv_setting)
    TextView mTvSetting;
    @BindView(R.id.read_iv_category)
    ListView mLvCategory;
    @BindView(R.id.read_dl_slide)
    DrawerLayout mDlSlide;
    @BindView(R.id.read_tv_night_mode)
    TextView mTvNightMode;
    @BindView(R.id.read_tv_protect_eye)
    TextView mTvProtecEye;
    @BindView(R.id.read_tv_brief)
    TextView mTvBrief;
    @BindView(R.id.read_tv_community)
    TextView mTvCommunity;

    @BindView(R.id.fr_root)
    FrameLayout flRoot;

    @BindView(R.id.ll_iv_tingshu)
    LinearLayout mRlTing;

    @BindView(R.id.iv_tingshu)
    ImageView mIvTing;

    @BindView(R.id.rl_ting_btn)
    RelativeLayout mRlTingBtn;
    @BindView(R.id.iv_btn)
    ImageView mIvBtn;

    @BindView(R.id.load_view)
    LoadView loadView;


    /**
     * Views inside the listen dialog. They stay null until listen mode first opens the dialog, so
     * the page callbacks check sbTing for null.
     */
    private SeekBar sbTing;
    //听书
    private SpeechSynthesizer mTts;
    /**
     * Text of the page being spoken. onSpeakProgress slices it by the engine's percent, and
     * startTing() speaks it again after a failure.
     */
    private String content = "";
    /**
     * Consecutive speech failures. Any successful completion resets it, and the fourth failure in
     * a row ends listen mode.
     */
    private int tingCount = 0;
    private TextView tvChapterTitle;
    private TextView tv_content;

    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;

    private CategoryAdapter mCategoryAdapter;
    private BookDetailsTest mCollBook;

    /**
     * Created in initWidget from the page view and set to null in onDestroy. Nearly every handler
     * here calls into it.
     */
    private PageLoader mPageLoader;
    /**
     * Screen-dim wake lock, acquired in onResume and released in onPause, so the screen stays on
     * only while the reader is in front.
     */
    private PowerManager.WakeLock mWakeLock;
    private ReadSettingDialog mSettingDialog;
    private ReadTingDialog mTingDialog;
    private TingTimeDialog mTingTimeDialog;
    private TingVoiceDialog mTingVoiceDialog;
    private ReadBookMarkDialog mBookMarkDialog;
    private boolean isCollected = false;
    private boolean isNightMode = false;
    private boolean isFullScreen = false;

    /**
     * Guards the brightness observer, so onStart registers it once and onStop unregisters only
     * what was registered.
     */
    private boolean isRegistered = false;
    /**
     * Failure counters for chapter-text and chapter-list requests. Each success handler resets its
     * own counter to zero.
     */
    private int loadContentCount = 0;
    private int loadCatelogtCount = 0;
    private String mBookId;

    /**
     * Created on the main thread, so its messages run after the current main-thread callback
     * returns. onDestroy removes both codes before the loader is cleared.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_CATEGORY:
                    mLvCategory.setSelection(mPageLoader.getChapterPos());
                    break;
                case WHAT_CHAPTER:
                    mPageLoader.openChapter();
                    break;
            }
        }
    };

    /**
     * Forwards battery level and the once-a-minute time tick to the loader, which draws them on
     * the page. Registered in initWidget and unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                // Reads the broadcast's "level" extra; 0 is used when it is absent.
                int level = intent.getIntExtra("level", 0);
                mPageLoader.updateBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                mPageLoader.updateTime();
            }
        }
    };

    /**
     * Follows system brightness changes only while the setting dialog reports that brightness
     * follows the system.
     */
    private ContentObserver mBrightObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // The older callback carries no URI. Passing null sends it to the final branch, which
            // only logs.
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            // Changes this observer caused itself are ignored.
            if (selfChange) return;

            if (!mSettingDialog.isBrightFollowSystem()) return;

            if (BRIGHTNESS_MODE_URI.equals(uri)) {
                Log.d(TAG, "亮度模式改变");
            } else if (BRIGHTNESS_URI.equals(uri) && !BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                Log.d(TAG, "亮度模式为手动模式 值改变");
                BrightnessUtils.setBrightness(ReadActivity.this,
                        BrightnessUtils.getScreenBrightness(ReadActivity.this));
            } else if (BRIGHTNESS_ADJ_URI.equals(uri) && BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                Log.d(TAG, "亮度模式为自动模式 值改变");
                BrightnessUtils.setDefaultBrightness(ReadActivity.this);
            } else {
                Log.d(TAG, "亮度调整 其他");
            }
        }
    };

    //听书
    private boolean isFinish = false;
    /**
     * True while the voice dialog is open. Only then does onSpeakProgress record the unread
     * remainder in contentNew, which voice and speed changes restart from.
     */
    private boolean isVoices = false;
    private SeekBar sb_voices_speed;
    /**
     * Timer lengths in minutes. 15, 30, 60 and 90 minutes match the 900, 1800, 3600 and 5400
     * seconds of the timers built in initData.
     */
    private int[] times = {0, 1, 15, 30, 60, 90};
    /**
     * Voice names sent to the speech engine, indexed by the position the voice dialog reports. A
     * position outside 0 to 3 would throw.
     */
    private String[] voices = {"aisjiuxu", "xiaoyan", "vixf", "vixy"};
    private boolean isProtectEye = false;
    /**
     * Eye-protect overlay that initRootEyeMode adds over the root. toggleProtectEye only changes
     * its visibility, so the overlay must exist first.
     */
    View translucenceLayut;
    /**
     * Unread remainder of the spoken page, captured while the voice dialog is open. Voice and
     * speed changes start speaking from here.
     */
    private String contentNew = "";

    /**
     * Sleep timers built once in initData by getCountDownTimer. The time dialog starts one and
     * cancels others, and onDestroy cancels all five.
     */
    private CountDownTimer timer1;
    private CountDownTimer timer2;
    private CountDownTimer timer3;
    private CountDownTimer timer4;
    private CountDownTimer timer5;
    /**
     * Optional countdown made by initCountDownTime. onPause cancels it and onRestart starts it
     * again.
     */
    private CountDownTimer timerSend;


    private int linesSpaces;
    /**
     * Popup reference shared by the add-to-shelf popup and the speech-failure popup. onPause
     * dismisses it and clears it if it is showing.
     */
    CommonPopupWindow cpClearCache;

    /**
     * Loading dialog shown while the add-to-shelf request runs; onPause dismisses it.
     */
    LoadingDialog dialog;
    /**
     * Epoch milliseconds when the screen opened. getReadTime adds the span since then to the
     * stored total.
     */
    private long startime = 0;
    /**
     * Seconds left on the optional countdown, parsed from GlobalDATA.WORK_TIME when the activity
     * is built. A non-numeric value would throw here.
     */
    private int sendTime = Integer.parseInt(GlobalDATA.WORK_TIME);


    /**
     * Opens the reader at the saved position. No CHAPTER_NUM extra is set, so initWidget makes no
     * chapter jump.
     */
    public static void startActivity(Context context, String mBookId, BookDetailsTest collBook,
                                     boolean isCollected) {
        context.startActivity(new Intent(context, ReadActivity.class)
                .putExtra(M_BOOKID, mBookId)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_COLL_BOOK, collBook));
    }

    /**
     * Same as above, but also passes the chapter index as a decimal string. For example, 12
     * becomes "12", which initWidget parses and passes to skipToChapter.
     */
    public static void startActivity(Context context, String mBookId, BookDetailsTest collBook,
                                     boolean isCollected, int chapterNum) {
        context.startActivity(new Intent(context, ReadActivity.class)
                .putExtra(M_BOOKID, mBookId)
                .putExtra(CHAPTER_NUM, "" + chapterNum)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_COLL_BOOK, collBook));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registered first, so answers to the requests started here and in processLogic reach this
        // object's subscribers.
        EventBusUtil.register(this);
        startime = System.currentTimeMillis();
        //设置音量键翻页
        ReadSettingManager.getInstance().setVolumeTurnPage(true);
        NotchScreenManager.getInstance().setDisplayInNotch(this);

        // setUpToolbar and initWidget read mCollBook, so they depend on it being set here from the
        // intent.
        mCollBook = getIntent().getParcelableExtra(EXTRA_COLL_BOOK);

        isCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, false);
        isProtectEye = ReadSettingManager.getInstance().isProtectEye();
        isNightMode = ReadSettingManager.getInstance().isNightMode();
        isFullScreen = ReadSettingManager.getInstance().isFullScreen();


        mBookId = getIntent().getStringExtra(M_BOOKID);
        chapter_num = getIntent().getStringExtra(CHAPTER_NUM);
        // Timer lengths are in seconds: 10, 900 (15 minutes), 1800, 3600 and 5400. Each is a
        // separate CountDownTimer whose onFinish ends listen mode.
        timer1 = getCountDownTimer(10);
        timer2 = getCountDownTimer(900);
        timer3 = getCountDownTimer(1800);
        timer4 = getCountDownTimer(3600);
        timer5 = getCountDownTimer(5400);
        NovelModel.getInstance().loadReadBookAdTest("ReadBookActivity");
    }

    /**
     * Runs only when GlobalDATA.IF_WORK is "1". The timer lasts sendTime seconds and lowers
     * sendTime by one on each one-second tick. For example, "60" gives 60000 ms, with sendTime
     * falling toward 0; onFinish does nothing.
     */
    private void initCountDownTime() {
        if ("1".equals(GlobalDATA.IF_WORK)) {
            timerSend = new CountDownTimer(sendTime * 1000, 1000) {// 构造CountDownTimer对象

                @Override
                public void onTick(long millisUntilFinished) {
                    sendTime--;
                    Log.d("Test", "定时=" + (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                }
            };
            Log.d("Test", "启动倒计时");
            timerSend.start();
        }
    }


    /**
     * Adds the time since startime to the "readtime" preference total. For example, 90000 ms read
     * plus a stored 60000 gives 150000. It runs on each exit path before the add-to-shelf prompt
     * or finish.
     */
    public void getReadTime() {
        long currenttime = System.currentTimeMillis();
        long records = currenttime - startime;
        records = records + SharedPrefsUtil.getValues("readtime", 0L);
        SharedPrefsUtil.putValues("readtime", records);
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        // The title comes from the book passed in the intent.
        getSupportActionBar().setTitle(mCollBook.getAlbum_name());
        SystemBarUtils.transparentStatusBar(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReadTime();
                // Leaving from the toolbar follows the same rule as onBackPressed. With network
                // and the book not fully collected, the add-to-shelf popup decides when to finish.
                if (!CollectionsManager.getInstance().isCollectedAll(mBookId) && NetworkTypeUtils.isNetworkAvalible()) {
                    showAddShelfPopupWindow();
                } else {
                    finish();
                }
            }
        });

    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void initWidget() {
        super.initWidget();

        mPvPage.setOrientation(orientation);

        // On API 11 through 17 the page view draws in software.
        if (Build.VERSION.SDK_INT < 18) {
            if (Build.VERSION.SDK_INT >= 11) {
                mPvPage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
        //获取页面加载器
        mPageLoader = mPvPage.getPageLoader(mCollBook);

        // Locked closed so a swipe cannot open the drawer; only the category button opens it. The
        // lock does not stop the code's own openDrawer and closeDrawer calls.
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlSlide.setFocusableInTouchMode(false);

        // These dialogs are given the loader so their settings apply to the open page.
        mSettingDialog = new ReadSettingDialog(this, mPageLoader);
        mTingDialog = new ReadTingDialog(this, mPageLoader);
        mTingVoiceDialog = new TingVoiceDialog(this, mPageLoader);

        setUpAdapter();

        // initRootEyeMode adds the overlay that toggleProtectEye then shows or hides, so these two
        // must stay in this order.
        toggleNightMode();
        initRootEyeMode();
        toggleProtectEye();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // Unregistered in onDestroy.
        registerReceiver(mReceiver, intentFilter);

        // Window brightness starts from the saved setting: automatic uses the system default,
        // otherwise the stored level is applied.
        if (ReadSettingManager.getInstance().isBrightnessAuto()) {
            BrightnessUtils.setDefaultBrightness(this);
        } else {
            BrightnessUtils.setBrightness(this, ReadSettingManager.getInstance().getBrightness());
        }
        linesSpaces = ReadSettingManager.getInstance().getLinesSpaces();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Acquired in onResume and released in onPause.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "keep bright");
        // Posted so the system bars are hidden once the page view has been attached and laid out.
        mPvPage.post(new Runnable() {
            @Override
            public void run() {
                hideSystemBar();
            }
        });
        initTopMenu();
        initBottomMenu();

        // Jumps to the chapter from the intent. The extra is a decimal string, so a non-numeric
        // value would throw.
        if (chapter_num != null) {
            mPageLoader.skipToChapter(Integer.parseInt(chapter_num));
        }

        // The speech engine is created here and destroyed in onDestroy. Its initialisation result
        // is only logged.
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        mTts.setParameter("pitch", "25");

        // A stored "sound" value of "0" hides the listen button; any other or missing value keeps
        // it.
        if ("0".equals(SharedPrefsUtil.getValue("sound", ""))) {
            mRlTing.setVisibility(View.GONE);
        }
    }


    /**
     * 获取书籍内容数据
     */
    private void getBookContentData() {
        // Marks a chapter-list request as in flight; onEventNovelContentSuccess clears the flag.
        // This is the same request as processLogic's network branch.
        isLoadMoreBookContent = true;
        NovelModel.getInstance().loadNovelContent(mBookId, "asc", 100, "ReadBookActivity");
    }


    /**
     * Shows whatever text another component posts as a DownloadMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(DownloadMessage msg) {
        Toast.makeText(this, msg.message, Toast.LENGTH_SHORT).show();
    }

    /**
     * From KitKat on, the top bar is padded by the status bar height so it sits below a
     * transparent status bar.
     */
    private void initTopMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAblTopMenu.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }
    }

    /**
     * In full screen the bottom menu is lifted by the navigation bar height so it is not covered.
     * Otherwise the margin is reset to 0, so calling this again after a mode change undoes the old
     * margin.
     */
    private void initBottomMenu() {
        if (ReadSettingManager.getInstance().isFullScreen()) {
            ViewGroup.MarginLayoutParams viewGroup = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            viewGroup.bottomMargin = ScreenUtils.getNavigationBarHeight();
            mLlBottomMenu.setLayoutParams(viewGroup);

        } else {
            ViewGroup.MarginLayoutParams viewGroup = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            viewGroup.bottomMargin = 0;
            mLlBottomMenu.setLayoutParams(viewGroup);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d(TAG, "onWindowFocusChanged: " + mAblTopMenu.getMeasuredHeight());
    }

    /**
     * Only the menu background and the night button change here. The button offers the opposite
     * mode: in night mode it shows the morning text and the day icon.
     */
    private void toggleNightMode() {
        if (isNightMode) {
            llMenu.setBackgroundResource(R.drawable.them_leather_bg_night);
            mTvNightMode.setText(StringUtils.getString(R.string.nb_mode_morning));

            Drawable drawableTop = ContextCompat.getDrawable(this, R.drawable.ic_menu_mode_day_manual);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);

        } else {
            llMenu.setBackgroundResource(R.drawable.theme_leather_bg);
            mTvNightMode.setText(StringUtils.getString(R.string.nb_mode_night));

            Drawable drawableTop = ContextCompat.getDrawable(this, R.drawable.ic_menu_mode_night_manual);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
        }
    }

    /**
     * Adapter colours follow the night flag at creation; the night button later updates them
     * through setColor.
     */
    private void setUpAdapter() {
        mCategoryAdapter = new CategoryAdapter(isNightMode);
        mLvCategory.setAdapter(mCategoryAdapter);
        mLvCategory.setFastScrollEnabled(true);
    }

    /**
     * The unregister call first clears any earlier registration before the three URIs are added.
     * notifyForDescendants is false, so only these exact URIs are observed. Errors are only
     * logged.
     */
    private void registerBrightObserver() {
        try {
            if (mBrightObserver != null) {
                if (!isRegistered) {
                    final ContentResolver cr = getContentResolver();
                    cr.unregisterContentObserver(mBrightObserver);
                    cr.registerContentObserver(BRIGHTNESS_MODE_URI, false, mBrightObserver);
                    cr.registerContentObserver(BRIGHTNESS_URI, false, mBrightObserver);
                    cr.registerContentObserver(BRIGHTNESS_ADJ_URI, false, mBrightObserver);
                    isRegistered = true;
                }
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, "register mBrightObserver error! " + e);
        }
    }

    /**
     * Counterpart for onStop. The flag is reset so the next onStart registers again.
     */
    private void unregisterBrightObserver() {
        try {
            if (mBrightObserver != null) {
                if (isRegistered) {
                    final ContentResolver cr = getContentResolver();
                    cr.unregisterContentObserver(mBrightObserver);
                    isRegistered = false;
                }
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, "unregister BrightnessObserver error! " + e);
        }
    }

    /**
     * Menu positions: 0 opens the book details, 1 flips auto-subscription, 2 shares the current
     * chapter and 3 reports it.
     */
    private void showMoreMenu(View view) {
        ReadBookMorePopupWindow readBookMorePopupWindow = new ReadBookMorePopupWindow(ReadActivity.this, mBookId, mCollBook.getAlbum_name(), mCollBook.getImg(), mCollBook.getAuthor());
        readBookMorePopupWindow.setOnItemClickListener(new ReadBookMorePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(ReadActivity.this, NovelDetailsActivity.class);
                        intent.putExtra("id", mBookId);
                        startActivity(intent);
                        break;
                    case 1:
                        String uid = SharedPrefsUtil.getValue("uid", "");
                        // The flag is stored per user and book by plain concatenation; for
                        // example, uid "7" and book "42" give "auto_pay742". A missing value reads
                        // as "0", so the first press turns it on.
                        String isAutoPayKey = "auto_pay" + uid + mBookId;
                        String isAutoPay = SharedPrefsUtil.getValue(isAutoPayKey, "0");
                        // 开启或者关闭自动订阅
                        if ("0".equals(isAutoPay)) {
                            CustomToast.INSTANCE.showToast(ReadActivity.this, "已开启自动订阅", 0);
                            SharedPrefsUtil.putValue("auto_pay" + uid + mBookId, "1");
                        } else {
                            CustomToast.INSTANCE.showToast(ReadActivity.this, "已关闭自动订阅", 0);
                            SharedPrefsUtil.putValue("auto_pay" + uid + mBookId, "0");
                        }
                        break;
                    case 2:
                        // The loader's chapter position picks the entry in listBookContent. Both
                        // lists hold the same chapters in the same order.
                        BookContent content = listBookContent.get(mPageLoader.getChapterPos());
                        String chatperId = content.getId();
                        UThirdShare.showSharePopupWindow(ReadActivity.this,
                                view,
                                Constant.getSharedChapterUrl(mBookId, chatperId),
                                "2",
                                "",
                                mCollBook.getAlbum_name(),
                                mCollBook.getImg(),
                                content.getTitle(),
                                null);
                        break;
                    case 3:
                        String chapterId = listBookContent.get(mPageLoader.getChapterPos()).getId();
                        UThirdShare.showReportPopup(ReadActivity.this, view, mBookId, chapterId);
                        break;
                    default:
                        break;
                }
            }
        });
        // Drops down from the pressed button, 15 pixels lower.
        readBookMorePopupWindow.showAsDropDown(view, 0, 15);
    }

    @Override
    protected void initClick() {
        super.initClick();
        // Buttons built on DataBannedClickListener only show a toast until the loader's status
        // reaches the value that listener checks.
        mLlMore.setOnClickListener(new DataBannedClickListener() {
            @Override
            protected void onViewClick(View v) {
                showMoreMenu(v);
            }
        });

        mLlDownLoad.setOnClickListener(new DataBannedClickListener() {
            @Override
            protected void onViewClick(View v) {
                // Without network a toast is shown. Without a stored uid the login screen opens
                // instead of starting a download.
                if (NetworkTypeUtils.isNetworkAvalible()) {
                    String uid = SharedPrefsUtil.getValue("uid", "");
                    if ("".equals(uid)) {
                        Intent intent = new Intent(ReadActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // Builds a download task for the whole book, with the chapter count as its
                        // last chapter (120 chapters give 120). It is posted on EventBus to
                        // whatever component subscribes to DownloadTaskBean.
                        DownloadTaskBean bean = new DownloadTaskBean();
                        bean.setTaskName(mCollBook.getAlbum_name());
                        bean.setBookId(mCollBook.getId());
                        bean.setStatus(3);
                        bean.setBookChapters(mCollBook.getBookChapters());
                        bean.setLastChapter(mCollBook.getBookChapters().size());
                        EventBus.getDefault().post(bean);
                    }
                } else {
                    Toast.makeText(ReadActivity.this, "网络不可用，请检查网络后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mTvBookMark.setOnClickListener(new DataBannedClickListener() {
            @Override
            protected void onViewClick(View v) {
                toggleMenu(false);
                // A book read from the database has had no chapter list answer to make it.
                if (mBookMarkDialog == null) {
                    mBookMarkDialog = new ReadBookMarkDialog(ReadActivity.this, mPageLoader, mBookId, listBookContent);
                }
                mBookMarkDialog.show();
            }
        });

        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onChapterChange(int pos) {
                // Keeps the category highlight, and the listen dialog's title when it exists, on
                // the chapter the loader moved to.
                mCategoryAdapter.setChapter(pos);

                if (tvChapterTitle != null) {
                    tvChapterTitle.setText(((TxtChapter) mPageLoader.getChapterCategory().get(pos)).getTitle());
                }
            }

            @Override
            public void requestChapters(List<TxtChapter> requestChapters) {
                // Sends one content request per chapter the loader asks for; answers arrive in
                // onEventReadContent or onEventReadContentIOE. Each chapter id string must be
                // numeric.
                for (int i = 0; i < requestChapters.size(); i++) {
                    NovelModel.getInstance().getReadContent(mBookId, Integer.parseInt(requestChapters.get(i).getChapterId()), 1, 100, "ReadBookActivity");
                }
                // Sent through the handler, so the list selection moves after this callback
                // returns.
                mHandler.sendEmptyMessage(WHAT_CATEGORY);
                mTvPageTip.setVisibility(View.GONE);
            }

            @Override
            public void onCategoryFinish(List<TxtChapter> chapters) {
                // Titles are converted in place before the adapter shows them.
                for (TxtChapter chapter : chapters) {
                    chapter.setTitle(StringUtils.convertCC(chapter.getTitle(), mPvPage.getContext()));
                }
                mCategoryAdapter.refreshItems(chapters);
            }

            @Override
            public void onPageCountChange(int count) {
                // Progress is 0-based, so count pages give max count - 1. Math.max keeps max at 0
                // when count is 0. While the chapter is loading or failed both bars are disabled.
                mSbChapterProgress.setMax(Math.max(0, count - 1));
                mSbChapterProgress.setProgress(0);
                if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING
                        || mPageLoader.getPageStatus() == PageLoader.STATUS_ERROR) {
                    mSbChapterProgress.setEnabled(false);
                } else {
                    mSbChapterProgress.setEnabled(true);
                }
                // The listen bar follows the same range and enable rules once the listen dialog
                // has created it.
                if (sbTing != null) {
                    sbTing.setMax(Math.max(0, count - 1));
                    sbTing.setProgress(0);
                    if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING
                            || mPageLoader.getPageStatus() == PageLoader.STATUS_ERROR) {
                        sbTing.setEnabled(false);
                    } else {
                        sbTing.setEnabled(true);
                    }
                }
            }

            // 翻页时同步进度条
            @Override
            public void onPageChange(final int pos) {
                // Posted, so the bar is set from the view's message queue rather than inside the
                // loader's callback.
                mSbChapterProgress.post(new Runnable() {
                    @Override
                    public void run() {
                        mSbChapterProgress.setProgress(pos);
                    }
                });
                if (sbTing != null) {
                    sbTing.post(new Runnable() {
                        @Override
                        public void run() {
                            sbTing.setProgress(pos);
                        }
                    });
                }

            }
        });

        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While the bottom menu is open, the tip shows a 1-based page number over the
                // total. For example, progress 4 with max 9 reads "5/10".
                if (mLlBottomMenu.getVisibility() == View.VISIBLE) {
                    mTvPageTip.setText(progress + 1 + "/" + (mSbChapterProgress.getMax() + 1));
                    mTvPageTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int pos = mSbChapterProgress.getProgress();
                Log.d("Test", "pagePos=" + pos);
                // The loader moves only when the dragged position differs from its own page; the
                // tip is hidden either way.
                if (pos != mPageLoader.getPagePos()) {
                    mPageLoader.skipToPage(pos);
                }
                mTvPageTip.setVisibility(View.GONE);
            }
        });

        mPvPage.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                // Returns false when the touch closed a menu or dialog, and true when it closed
                // nothing.
                return !hideReadMenu();
            }

            @Override
            public void center() {
                // A centre tap shows or hides the menus, hiding the system bars again when the
                // menus close.
                toggleMenu(true);
            }

            @Override
            public void prePage() {

            }

            @Override
            public void nextPage() {

            }

            @Override
            public void cancel() {

            }
        });

        //目录界面
        mLvCategory.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the drawer, then jumps to the chapter; the list position is the chapter
                // index.
                mDlSlide.closeDrawer(Gravity.START);
                mPageLoader.skipToChapter(position);
            }
        });
        mTvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is set only when the list has items.
                if (mCategoryAdapter.getCount() > 0) {
                    mLvCategory.setSelection(mPageLoader.getChapterPos());
                }
                // toggleMenu closes the open menus before the drawer slides in.
                toggleMenu(true);
                mDlSlide.openDrawer(Gravity.START);
            }
        });

        //设置界面
        mTvSetting.setOnClickListener(new DataBannedClickListener() {
            @Override
            protected void onViewClick(View v) {
                // toggleMenu(false) closes the menus but leaves the system bars; the dialog's
                // dismiss listener hides them later.
                toggleMenu(false);
                mSettingDialog.show();
            }
        });

        //上一章
        mTvPreChapter.setOnClickListener(new DataBannedClickListener() {
            @Override
            protected void onViewClick(View v) {
                // The adapter highlight moves only when the loader could actually switch chapter.
                if (mPageLoader.skipPreChapter()) {
                    mCategoryAdapter.setChapter(mPageLoader.getChapterPos());
                }

            }
        });
        //下一章
        mTvNextChapter.setOnClickListener(new DataBannedClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (mPageLoader.skipNextChapter()) {
                    mCategoryAdapter.setChapter(mPageLoader.getChapterPos());
                }

            }
        });

        //切换白天夜晚模式
        mTvNightMode.setOnClickListener(new DataBannedClickListener() {
            @Override
            protected void onViewClick(View v) {
                // The flag is flipped first; the adapter, the loader and the menu visuals all read
                // the new value.
                if (isNightMode) {
                    llMenu.setBackgroundResource(R.drawable.theme_leather_bg);
                    isNightMode = false;
                } else {
                    llMenu.setBackgroundResource(R.drawable.them_leather_bg_night);

                    isNightMode = true;
                }
                mCategoryAdapter.setColor(isNightMode);
                mPageLoader.setNightMode(isNightMode);
                toggleNightMode();
            }
        });

        //切换护眼模式
        mTvProtecEye.setOnClickListener(new DataBannedClickListener() {
            @Override
            protected void onViewClick(View v) {
                // The flag is flipped first; the loader and the button icon plus overlay then
                // follow it.
                if (isProtectEye) {
                    isProtectEye = false;
                } else {
                    isProtectEye = true;
                }
                mPageLoader.setProtectMode(isProtectEye);
                toggleProtectEye();
            }
        });

        //听书模式
        mRlTing.setOnClickListener(new DataBannedClickListener() {
            @Override
            protected void onViewClick(View v) {
                // Listen mode opens only when the audio player is not playing, so the two never
                // speak at once.
                if (!MusicPlayer.isPlaying()) {
                    GlobalDATA.ISTINGBOOK = true;
                    // While listening, the volume keys go back to controlling volume and page
                    // animation is turned off. Closing the dialog, a sleep timer or repeated
                    // speech failure restores both.
                    ReadSettingManager.getInstance().setVolumeTurnPage(false);
                    mPageLoader.setPageMode(PageMode.NONE);
                    mTingDialog.show();
                    // Views are looked up after show(), when the dialog's content is in place.
                    // Later callbacks use these references.
                    sbTing = mTingDialog.findViewById(R.id.read_sb_chapter_progress);
                    tvChapterTitle = mTingDialog.findViewById(R.id.tv_title);
                    tv_content = mTingDialog.findViewById(R.id.tv_content);
                    // A new time dialog is made each time listen mode starts. initClickTimer needs
                    // it and sbTing, so it must follow these lookups.
                    mTingTimeDialog = new TingTimeDialog(ReadActivity.this, mPageLoader);
                    initClickTimer();
                    toggleMenu(false);
                    tvChapterTitle.setText(mPageLoader.getmCurPage().getTitle());
                    // The bar range runs from 0 to page count minus 1 (8 pages give 0 to 7), and
                    // the progress is set to the current page.
                    sbTing.setMax(mPageLoader.getmCurPageList().size() - 1);
                    sbTing.setProgress(mPageLoader.getPagePos());
                    // The floating cover button stays visible while listening so the dialog can be
                    // reopened. The cover is drawn round, with a placeholder while loading or on
                    // error.
                    mRlTingBtn.setVisibility(View.VISIBLE);
                    Glide.with(ReadActivity.this)
                            .load(mCollBook.getImg())
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.drawable.me_user_header_black)
                            .error(R.drawable.me_user_header_black)
                            .transform(new GlideCircleTransform(ReadActivity.this))
                            .into(mIvBtn);

                    remotAnimation(mIvBtn);

                    // Speaking begins from the page now shown; a null page skips it.
                    TxtPage page = mPageLoader.getmCurPage();
                    if (page != null) {
                        startTing(page);
                    }
                } else {
                    Toast.makeText(ReadActivity.this, "正在播放有声小说，请关闭有声小说后重试", Toast.LENGTH_SHORT).show();
                }

            }
        });
        mRlTingBtn.setOnClickListener(new DataBannedClickListener() {
            @Override
            protected void onViewClick(View v) {

            }
        });

        mIvBtn.setOnClickListener(new DataBannedClickListener() {
            @Override
            protected void onViewClick(View v) {
                // Reopens the listen dialog without restarting speech.
                mTingDialog.show();
            }
        });

        mTingDialog.setOnClickListener(new ReadTingDialog.OnClickListener() {
            @Override
            public void onClick() {
                // Leaves listen mode and restores volume paging. The page animation comes back
                // from "read_type": 0 is simulation, 1 cover, 2 scroll, 3 none, and any other
                // value keeps the current mode. The button is hidden and speech stops.
                ReadSettingManager.getInstance().setVolumeTurnPage(true);

                GlobalDATA.ISTINGBOOK = false;

                int pageStyle = SharedPrefsUtil.getValue("read_type", 0);
                if (pageStyle == 0) {
                    mPageLoader.setPageMode(PageMode.SIMULATION);
                } else if (pageStyle == 1) {
                    mPageLoader.setPageMode(PageMode.COVER);
                } else if (pageStyle == 2) {
                    mPageLoader.setPageMode(PageMode.SCROLL);
                } else if (pageStyle == 3) {
                    mPageLoader.setPageMode(PageMode.NONE);
                }
                mTingDialog.dismiss();

                mRlTingBtn.setVisibility(View.GONE);
                mTts.stopSpeaking();
            }

        });
        mTingDialog.setOnNextChapterClickListener(new ReadTingDialog.OnNextChapterClickListener() {
            @Override
            public void onNextChapterClick() {
                // Speech follows the chapter only when the skip succeeded; the new chapter's
                // current page is then read.
                if (mPageLoader.skipNextChapter()) {
                    mCategoryAdapter.setChapter(mPageLoader.getChapterPos());
                    TxtPage page = mPageLoader.getmCurPage();
                    if (page != null) {
                        startTing(page);
                    }
                }
            }
        });
        mTingDialog.setOnLastChapterClickListener(new ReadTingDialog.OnLastChapterClickListener() {
            @Override
            public void onLastChapterClick() {
                if (mPageLoader.skipPreChapter()) {
                    mCategoryAdapter.setChapter(mPageLoader.getChapterPos());
                    TxtPage page = mPageLoader.getmCurPage();
                    if (page != null) {
                        startTing(page);
                    }
                }
            }
        });
        mTingDialog.setOnPauseClickListener(new ReadTingDialog.OnPauseClickListener() {
            @Override
            public void onPauseClickListener() {
                // Pause and resume act on the engine's current utterance, not on the page.
                mTts.pauseSpeaking();
            }
        });
        mTingDialog.setOnPlayClickListener(new ReadTingDialog.OnPlayClickListener() {
            @Override
            public void onPlayClickListener() {
                mTts.resumeSpeaking();
            }
        });
        mTingDialog.setOnTimeClickListener(new ReadTingDialog.OnTimeClickListener() {
            @Override
            public void onTimeClickListener() {
                // The listen dialog closes while the time dialog is open; the dismiss listeners
                // hide the system bars.
                mTingTimeDialog.show();
                mTingDialog.dismiss();
            }
        });
        mTingDialog.setOnVoiceClickListener(new ReadTingDialog.OnVoiceClickListener() {
            @Override
            public void onVoiceClickListener() {
                // isVoices turns on remainder capture. The saved speed defaults to 50 when absent.
                isVoices = true;
                mTingVoiceDialog.show();
                sb_voices_speed = mTingVoiceDialog.findViewById(R.id.sb_voices_speed);
                int speed = SharedPrefsUtil.getValue("speed", 50);
                sb_voices_speed.setProgress(speed);
                initSeekBar();
                mTingDialog.dismiss();
            }
        });
        mTingVoiceDialog.setOnVoiceClickListener(new TingVoiceDialog.OnVoiceClickListener() {
            @Override
            public void onVoiceClickListener(int position) {
                // Restarts speech with the chosen voice from the captured remainder contentNew.
                mTts.stopSpeaking();
                mTts.setParameter("voice_name", voices[position]);
                mTts.startSpeaking(contentNew, mTtsListener);
            }
        });
        mTingVoiceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isVoices = false;
            }
        });

        mTvBrief.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mTvCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Each dialog's dismissal hides the system bars again.
        mSettingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSystemBar();
            }
        });
        mTingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSystemBar();
            }
        });
        mTingVoiceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSystemBar();
            }
        });
    }

    /**
     * Every progress step, not only the final release, saves the speed and restarts speech from
     * contentNew at that speed. Dragging from 50 to 60 can restart it up to ten times.
     */
    private void initSeekBar() {
        sb_voices_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SharedPrefsUtil.putValue("speed", progress);
                mTts.stopSpeaking();
                mTts.setParameter("speed", "" + progress);
                mTts.startSpeaking(contentNew, mTtsListener);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Time dialog positions: 0 cancels every timer, and 1 stops at the end of the current chapter.
     * Positions 2 to 5 start the 15, 30, 60 and 90 minute timers and cancel the others. Starting a
     * timer that is already running restarts it from its full length.
     */
    private void initClickTimer() {
        mTingTimeDialog.setOnTimeClickListener(new TingTimeDialog.OnTimeClickListener() {
            @Override
            public void OnTimeClickListener(int position) {
                switch (position) {
                    case 0:
                        timer1.cancel();
                        timer2.cancel();
                        timer3.cancel();
                        timer4.cancel();
                        timer5.cancel();
                        break;
                    case 1:
                        List<TxtPage> pageLists = mPageLoader.getmCurPageList();
                        int pagePos = mPageLoader.getPagePos();
                        // If reading is already on the chapter's last page, it stops after this
                        // page. Otherwise currChapter makes onCompleted check after each page
                        // turn.
                        if (pageLists != null && pagePos == pageLists.size() - 1) {
                            isFinish = true;
                        } else {
                            currChapter = true;
                        }
                        timer2.cancel();
                        timer3.cancel();
                        timer4.cancel();
                        timer5.cancel();
                        break;
                    case 2:
                        timer2.start();
                        timer1.cancel();
                        timer3.cancel();
                        timer4.cancel();
                        timer5.cancel();
                        break;
                    case 3:
                        timer3.start();
                        timer2.cancel();
                        timer1.cancel();
                        timer4.cancel();
                        timer5.cancel();
                        break;
                    case 4:
                        timer4.start();
                        timer2.cancel();
                        timer3.cancel();
                        timer1.cancel();
                        timer5.cancel();
                        break;
                    case 5:
                        timer5.start();
                        timer2.cancel();
                        timer3.cancel();
                        timer4.cancel();
                        timer1.cancel();
                        break;
                }

            }
        });
        // Dragging the listen bar jumps to the chosen page, then reading restarts from the page
        // shown.
        sbTing.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int pos = sbTing.getProgress();
                Log.d("Test", "pagePos1=" + pos);
                if (pos != mPageLoader.getPagePos()) {
                    mPageLoader.skipToPage(pos);
                }
                TxtPage page = mPageLoader.getmCurPage();
                if (page != null) {
                    startTing(page);
                }
            }
        });
        mTingTimeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSystemBar();
            }
        });

    }

    /**
     * time is in seconds; 900 gives 900000 ms with one-second ticks that do nothing. When it runs
     * out, listen mode ends: volume paging and page mode are restored, the text size is reapplied
     * from "text_size", the dialogs are dismissed and speech stops.
     */
    public CountDownTimer getCountDownTimer(int time) {
        CountDownTimer timer = new CountDownTimer(time * 1000, 1000) {// 构造CountDownTimer对象

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                ReadSettingManager.getInstance().setVolumeTurnPage(true);
                Toast.makeText(ReadActivity.this, "听书定时结束", Toast.LENGTH_SHORT).show();
                int pageStyle = SharedPrefsUtil.getValue("read_type", 0);
                if (pageStyle == 0) {
                    mPageLoader.setPageMode(PageMode.SIMULATION);
                } else if (pageStyle == 1) {
                    mPageLoader.setPageMode(PageMode.COVER);
                } else if (pageStyle == 2) {
                    mPageLoader.setPageMode(PageMode.SCROLL);
                } else if (pageStyle == 3) {
                    mPageLoader.setPageMode(PageMode.NONE);
                }
                int readfontSize = SharedPrefsUtil.getValue("text_size", ReadSettingManager.DEFAULT_TEXT_SIZE);
                mPageLoader.setTextSize(readfontSize);
                mTingDialog.dismiss();
                mTingTimeDialog.dismiss();
                mRlTingBtn.setVisibility(View.GONE);
                mTts.stopSpeaking();
            }
        };
        return timer;
    }

    /**
     * Turns the cover from 0 to 359 degrees about its centre every 5 seconds at constant speed,
     * repeating with no end.
     */
    private void remotAnimation(ImageView iv) {
        Animation remoteAnim = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        remoteAnim.setFillAfter(true);
        remoteAnim.setDuration(5000);
        remoteAnim.setRepeatCount(Animation.INFINITE);//一直转动下去
        remoteAnim.setInterpolator(new LinearInterpolator());
        remoteAnim.setFillAfter(true);
        iv.startAnimation(remoteAnim);
    }

    /**
     * 朗读监听器
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        // percent is the share of content spoken so far. For 200 characters at 30%, the shown text
        // starts at index 60. The loader gets the same values to mark the spoken range on the
        // page.
        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            tv_content.setText(content.substring(content.length() * percent / 100));
            mPageLoader.setSpeakTvBgChange(percent, beginPos, endPos, content);
            // The remainder is kept only while the voice dialog is open and the text is not empty.
            if (isVoices && !"".equals(content)) {
                contentNew = content.substring(content.length() * percent / 100);
            }

        }

        @Override
        public void onCompleted(SpeechError error) {
            // On success the failure count resets. Reading then either stops, when the
            // end-of-chapter timer has reached its last page, or turns the page and speaks the
            // next one.
            if (error == null) {
                tingCount = 0;
                if (isFinish) {
                    Toast.makeText(ReadActivity.this, "听书定时结束", Toast.LENGTH_SHORT).show();
                    mTingTimeDialog.dismiss();
                    mTingDialog.dismiss();
                    mRlTingBtn.setVisibility(View.GONE);
                    mTts.stopSpeaking();
                    isFinish = false;
                    currChapter = false;
                } else {
                    if (currChapter) {
                        // In end-of-chapter mode, if the new page is the chapter's last one,
                        // isFinish makes the next completion stop.
                        mPageLoader.skipToNextPage();
                        List<TxtPage> pageLists = mPageLoader.getmCurPageList();
                        int pagePos = mPageLoader.getPagePos();
                        if (pageLists != null && pagePos == pageLists.size() - 1) {
                            isFinish = true;
                        } else {
                            currChapter = true;
                        }
                        TxtPage page = mPageLoader.getmCurPage();
                        if (page != null) {
                            startTing(page);
                        }
                    } else {
                        // Continuous reading: each finished page turns the loader to the next
                        // page, which is then read.
                        mPageLoader.skipToNextPage();
                        TxtPage page = mPageLoader.getmCurPage();
                        if (page != null) {
                            startTing(page);
                        }
                    }
                }
            } else if (error != null) {
                Log.d("Test", "err=" + error.toString());
                // Retries the same text. Four failures in a row, with no success between them,
                // exceed 3 and end listen mode with the failure popup.
                tingCount++;
                if (tingCount > 3) {
                    tingCount = 0;
                    ReadSettingManager.getInstance().setVolumeTurnPage(true);
                    int readfontSize = SharedPrefsUtil.getValue("text_size", ReadSettingManager.DEFAULT_TEXT_SIZE);
                    mPageLoader.setTextSize(readfontSize);
                    int pageStyle = SharedPrefsUtil.getValue("read_type", 0);
                    if (pageStyle == 0) {
                        mPageLoader.setPageMode(PageMode.SIMULATION);
                    } else if (pageStyle == 1) {
                        mPageLoader.setPageMode(PageMode.COVER);
                    } else if (pageStyle == 2) {
                        mPageLoader.setPageMode(PageMode.SCROLL);
                    } else if (pageStyle == 3) {
                        mPageLoader.setPageMode(PageMode.NONE);
                    }
                    mTingDialog.dismiss();
                    mRlTingBtn.setVisibility(View.GONE);
                    mTts.stopSpeaking();
                    showPopwin();
                } else {
                    startTing();
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
        }
    };

    /**
     * 合成引擎初始化监听器
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // The init code is only logged; nothing here waits for it.
            Log.d(TAG, "InitListener init() code = " + code);
        }
    };

    /**
     * Speaks content again unchanged; used for retries after an error.
     */
    private void startTing() {
        mTts.startSpeaking(content, mTtsListener);
    }


    /**
     * Lines are joined with no separator, and a page with no lines reads a fixed placeholder
     * string instead. The text stays in content for progress slicing and retries.
     */
    private void startTing(TxtPage page) {
        content = "";
        List<String> lines = page.getLines();
        if (lines.size() == 0) {
            content = "广告显示页";
        } else {
            for (String line : lines) {
                content += line;
            }
        }
        mTts.startSpeaking(content, mTtsListener);
    }

    /**
     * 隐藏阅读界面的菜单显示
     *
     * @return 是否隐藏成功
     */
    private boolean hideReadMenu() {
        // The system bars are hidden on every call. The top menu is checked first, then the
        // setting dialog, then the listen dialog, and the method returns true as soon as one is
        // closed.
        hideSystemBar();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        } else if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return true;
        } else if (mTingDialog.isShowing()) {
            mTingDialog.dismiss();
            return true;
        }

        return false;
    }

    /**
     * The navigation bar is shown only in full screen, where it was hidden.
     */
    private void showSystemBar() {
        //显示
        SystemBarUtils.showUnStableStatusBar(this);
        if (isFullScreen) {
            SystemBarUtils.showUnStableNavBar(this);
        }
    }

    /**
     * The navigation bar is hidden only in full screen; otherwise it stays.
     */
    private void hideSystemBar() {
        //隐藏
        SystemBarUtils.hideStableStatusBar(this);
        if (isFullScreen) {
            SystemBarUtils.hideStableNavBar(this);
        }
    }

    /**
     * 显示/隐藏 上下两边的菜单栏
     */
    private void toggleMenu(boolean hideStatusBar) {
        // The top bar's visibility decides the direction, and the bottom menu and page tip follow
        // it. hideStatusBar matters only when closing; opening always shows the system bars.
        initMenuAnim();

        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            // gone的动画
            mAblTopMenu.startAnimation(mTopOutAnim);
            mLlBottomMenu.startAnimation(mBottomOutAnim);

            mAblTopMenu.setVisibility(View.GONE);
            mLlBottomMenu.setVisibility(View.GONE);
            mTvPageTip.setVisibility(View.GONE);

            if (hideStatusBar) {
                hideSystemBar();
            }
        } else {
            mAblTopMenu.setVisibility(View.VISIBLE);
            mLlBottomMenu.setVisibility(View.VISIBLE);

            mAblTopMenu.startAnimation(mTopInAnim);
            mLlBottomMenu.startAnimation(mBottomInAnim);

            showSystemBar();
        }
    }

    /**
     * 初始化菜单动画
     */
    private void initMenuAnim() {
        // Loaded once: a set mTopInAnim means all four are loaded.
        if (mTopInAnim != null) return;

        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        //退出的速度要快
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        if (isCollected) {
            Log.d("Test", "isCollected=" + isCollected);
            // Global flag read elsewhere; it is set on each open to match where this book's
            // chapters come from.
            GlobalDATA.ISDOWNLOADTEXTBOOK = true;
            // Collected books read their chapters from the local database. The query runs on the
            // async session's background thread; listBookContent and the loader's chapter list are
            // replaced on the UI thread.
            DbHelper.getInstance(getApplicationContext())
                    .getmDaoSession()
                    .startAsyncSession()
                    .runInTx(new Runnable() {
                        @Override
                        public void run() {
                            List<BookContent> books =
                                    DbHelper.getInstance(getApplicationContext())
                                            .getmDaoSession().getBookContentDao().queryBuilder()
                                            .where(BookContentDao.Properties.Album_id.eq(mBookId))
                                            .list();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listBookContent.clear();
                                    listBookContent.addAll(books);
                                    mPageLoader.getCollBook().setBookChapters(books);
                                    mPageLoader.refreshChapterList();
                                }
                            });
                        }
                    });
        } else {
            Log.d("Test", "isCollected=false");
            GlobalDATA.ISDOWNLOADTEXTBOOK = false;
            // Network branch: the answer comes back as EventNovelContent or EventNovelContentIOE.
            NovelModel.getInstance().loadNovelContent(mBookId, "asc", 100, "ReadBookActivity");
        }
    }

    /**
     * True while getBookContentData's request is outstanding; a successful answer clears it.
     */
    boolean isLoadMoreBookContent = false;

    /**
     * 返回获取到的本书全部章节内容
     *
     * @param eventNovelContent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNovelContentSuccess(
            EventNovelContent eventNovelContent) {
        // Reset even when the status is not 100, so any answer ends the run of failures.
        loadCatelogtCount = 0;

        // Only status 100 answers are handled; others are ignored.
        if (eventNovelContent.getStatus() != 100) {
            return;
        }
        isLoadMoreBookContent = false;
        listBookContent.clear(); // 首先清空专辑集合，放置重复add

        List<BookContent> bookContent = eventNovelContent.getBookContentAll().getList();
        // The bookmark dialog is made when the chapter list arrives; a book read from the database
        // makes it on the first bookmark click.
        mBookMarkDialog = new ReadBookMarkDialog(this, mPageLoader, mBookId, bookContent);

        listBookContent.addAll(bookContent);

        // The loader gets the same list, so chapter positions in listBookContent and in the loader
        // agree.
        mPageLoader.getCollBook().setBookChapters(bookContent);
        mPageLoader.refreshChapterList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNovelContentIOE(
            EventNovelContentIOE eventNovelContentIOE) {
        // The count rises before the status check. Failures 1 to 4 re-request the list; on the
        // fifth, if the page is still loading, the loader shows its error state.
        loadCatelogtCount += 1;
        if (eventNovelContentIOE.getStatus() != 100) {
            return;
        }
        // 章节目录请求失败，重试
        if (loadCatelogtCount < 5) {
            NovelModel.getInstance().loadNovelContent(mBookId, "asc",
                    100, "ReadBookActivity");

        } else if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            mPageLoader.chapterError();
        }

    }

    /**
     * 返回获取到的单章内容
     *
     * @param eventReadContent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReadContent(EventReadContent eventReadContent) {
        // Any answer resets the run of failures.
        loadContentCount = 0;

        if (eventReadContent.getStatus() != 100) {
            return;
        }

        Album album = eventReadContent.getAlbum();
        // A chapter still to be paid for brings only its preview, which is not kept as the
        // chapter: when it is the chapter being opened, the buy screen asks for it.
        if (!"0".equals(album.getPrice())) {
            // The buy screen opens only when the answer is for the chapter now being opened; paid
            // answers for other chapters are dropped.
            TxtChapter opened = mPageLoader.getChapterCategory().get(mPageLoader.getChapterPos());
            if (opened.getChapterId().equals(album.getChapter_id())) {
                // Posted sticky so the buy screen can read the event after it starts. It carries a
                // copy of the chapter list, so later changes here do not reach it.
                EventBus.getDefault().postSticky(new EventGoBuy(new ArrayList<>(listBookContent), album));
                startActivity(new Intent(this, BuyChapterActivity.class));
            }
            return;
        }

        // Opening is queued through the handler, so it runs after this method returns, by which
        // time the chapter file below has been written.
        if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            mHandler.sendEmptyMessage(WHAT_CHAPTER);
        }

        mCategoryAdapter.notifyDataSetChanged();

        //存入本地文件
        saveChapterInfo(mCollBook.getId(),
                album.getAlbumInfo().getChapter_name(), album.getAlbumInfo().getChapter_content());

        Log.d("readeBook===========", album.getAlbumInfo().getPath());
    }

    /**
     * The chapter bought on the buy screen is saved: it is opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBuyChapterPayOk(EventBuyChapterPayOk eventBuyChapterPayOk) {
        // Reopens the loader's current chapter.
        mPageLoader.openChapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReadContentIOE(
            EventReadContentIOE eventReadcontenIOE) {
        Log.d("Test", "章节内容请求   失败" + eventReadcontenIOE.toString());
        // Same retry rule as the chapter list, with one counter shared by all chapters. Failures 1
        // to 4 re-request this chapter id; the fifth marks an error if the page is still loading.
        loadContentCount += 1;
        if (eventReadcontenIOE.getStatus() != 100) {
            return;
        }

        if (loadContentCount < 5) {
            NovelModel.getInstance().getReadContent(mBookId,
                    eventReadcontenIOE.getChapterId(), 1, 100, "ReadBookActivity");
        } else if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            mPageLoader.chapterError();
        }
    }

    /**
     * description 把当前章节数据存入本地文件
     */
    public void saveChapterInfo(String bookId, String fileName, String content) {
        // FileWriter without append overwrites any earlier file of the same name. A failed write
        // deletes the file, so no partial chapter counts as saved. The writer is closed either way.
        File file = BookManager.getBookFile(bookId, fileName);
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(content);
            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            IOUtils.close(bw);
        }
    }

    @Override
    public void onBackPressed() {

        // Back closes one layer at a time: the menus (only when not full screen), then the setting
        // dialog, drawer, listen dialog, time dialog and bookmark dialog. In full screen with the
        // menu open, none of these returns and the leave path below runs.
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            // 非全屏才隐藏 StatusBar
            if (!ReadSettingManager.getInstance().isFullScreen()) {
                toggleMenu(true);
                return;
            }
        } else if (mSettingDialog != null && mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return;
        } else if (mDlSlide != null && mDlSlide.isDrawerOpen(Gravity.START)) {
            mDlSlide.closeDrawer(Gravity.START);
            return;
        } else if (mTingDialog != null && mTingDialog.isShowing()) {
            mTingDialog.dismiss();
            return;
        } else if (mTingTimeDialog != null && mTingTimeDialog.isShowing()) {
            mTingTimeDialog.dismiss();
            return;
        } else if (mBookMarkDialog != null && mBookMarkDialog.isShowing()) {
            mBookMarkDialog.dismiss();
            return;
        }
        // Leaving saves the read time, then shows the add-to-shelf popup or does a normal back.
        getReadTime();
        if (!CollectionsManager.getInstance().isCollectedAll(mBookId) && NetworkTypeUtils.isNetworkAvalible()) {
            showAddShelfPopupWindow();
        } else {
            exit();
        }
    }

    /**
     * description 显示加入书架弹窗
     */
    private void showAddShelfPopupWindow() {
        // The first button finishes without adding. The second opens login without a stored uid;
        // otherwise it shows loading and sends the add request. Its answer arrives in
        // onEventAddToShelf or onEventAddToShelfIOE, and both finish.
        cpClearCache = new CommonPopupWindow(this, new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow window, View v) {
                window.dismiss();
                finish();
            }
        }, new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow window, View v) {
                String uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    Intent intent = new Intent(ReadActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    showDialog("正在加入..");
                    NovelModel.getInstance().addToShelf(mBookId);
                }
            }
        });
        // The input area is hidden, so the popup shows only a title and its buttons.
        cpClearCache.ll_et_container.setVisibility(View.GONE);
        cpClearCache.tv_title.setText("喜欢就加入书架吧！");
        cpClearCache.showAtLocation(flRoot, Gravity.CENTER, 0, 0);
    }

    /**
     * Cannot be cancelled by back or an outside touch. It is dismissed by the add-to-shelf answer
     * or by onPause.
     */
    private void showDialog(String text) {
        dialog = LoadingDialog.getInstance(this, 1);
        dialog.setCancelOutside(false);
        dialog.setShowMessage(true);
        dialog.setCancelable(false);
        dialog.setMessage(text);
        dialog.show();
    }

    /**
     * Plain back handling, skipping this class's checks.
     */
    private void exit() {
        super.onBackPressed();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The brightness observer lives between onStart and onStop.
        registerBrightObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AdModelAll adModelAll = CollectionsManager.getInstance().getReadBookAd();

        if (adModelAll != null) {


            long adTime = SharedPrefsUtil.getValues("advertising_free_time", 0L);

            // Ad-free window: fee_vip_time is in minutes, defaulting to 1, so "30" gives 1,800,000
            // ms. While still inside the window since "advertising_free_time", the current chapter
            // is reopened. A non-numeric value would throw.
            if (System.currentTimeMillis() - adTime <= (adModelAll.getFee_vip_time() != null ? Integer.parseInt(adModelAll.getFee_vip_time()) : 1) * 60 * 1000) {
                mPageLoader.skipToChapter(mPageLoader.getChapterPos());
            }


        }
        // Paired with the release in onPause.
        mWakeLock.acquire();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The lock is released and the reading position saved each time the screen leaves the
        // front.
        mWakeLock.release();
        // 进行阅读进度的保存
        mPageLoader.saveRecord();
        if (null != dialog) {

            dialog.dismiss();
        }
        // Cleared so the popup is not reused after the pause.
        if (null != cpClearCache && cpClearCache.isShowing()) {
            cpClearCache.dismiss();
            cpClearCache = null;
        }

        // The optional countdown stops while the screen is paused.
        if (timerSend != null) {
            timerSend.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (timerSend != null) {
            // start() runs the countdown again from the length it was built with.
            timerSend.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Unregistered here because onStart registers it again.
        unregisterBrightObserver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release happens in reverse of setup. Handler messages are removed before the loader is
        // set to null, so a queued WHAT_CHAPTER or WHAT_CATEGORY cannot run against it.
        unregisterReceiver(mReceiver);
        EventBusUtil.unregister(this);

        if (mTts != null) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
        mHandler.removeMessages(WHAT_CATEGORY);
        mHandler.removeMessages(WHAT_CHAPTER);
        mPageLoader.closeBook();
        mPageLoader = null;
        if (timerSend != null) {
            timerSend.cancel();
        }
        // A sleep timer still running would reach the released loader and engine when it ends.
        timer1.cancel();
        timer2.cancel();
        timer3.cancel();
        timer4.cancel();
        timer5.cancel();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The volume keys turn pages only when this setting is on, and the loader's result is
        // returned as whether the key was handled. With it off, both cases fall through to the
        // default handling.
        boolean isVolumeTurnPage = ReadSettingManager.getInstance().isVolumeTurnPage();

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPage) {
                    return mPageLoader.skipToPrePage();
                }
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPage) {
                    return mPageLoader.skipToNextPage();
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_read;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The status bar is hidden again after any returned screen.
        SystemBarUtils.hideStableStatusBar(this);
        switch (requestCode) {
            case REQUEST_MORE_SETTING:
                // 设置显示模式
                boolean fullScreen = ReadSettingManager.getInstance().isFullScreen();
                // The bottom margin is recomputed only when the mode changed; the navigation bar
                // is shown or hidden each time.
                if (isFullScreen != fullScreen) {
                    isFullScreen = fullScreen;

                    initBottomMenu();
                }
                if (isFullScreen) {
                    SystemBarUtils.hideStableNavBar(this);
                } else {
                    SystemBarUtils.showStableNavBar(this);
                }

                break;
        }
        // Passed on so sharing callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The button icon and the overlay visibility follow the flag; the caller passes the flag to
     * the loader.
     */
    private void toggleProtectEye() {
        if (isProtectEye) {
            Drawable drawableTop = ContextCompat.getDrawable(this, R.drawable.eye_select);
            mTvProtecEye.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
            translucenceLayut.setVisibility(View.VISIBLE);
        } else {
            Drawable drawableTop = ContextCompat.getDrawable(this, R.drawable.eye_unselect);
            mTvProtecEye.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
            translucenceLayut.setVisibility(View.INVISIBLE);
        }
    }


    private void initRootEyeMode() {
        // Inflated with no parent, then added to flRoot filling both directions so it covers the
        // root. It is visible only when eye protection was on at start.
        translucenceLayut = LayoutInflater.from(this).inflate(R.layout.translucence_layer_framelayout_layout, null, false);
        flRoot.addView(translucenceLayut, new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        //默认隐藏
        translucenceLayut.setVisibility(View.INVISIBLE);
        if (isProtectEye) {
            translucenceLayut.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps clicks: onViewClick runs only when interceptViewClick returns false. Subclasses supply
     * onViewClick.
     */
    public abstract class DataBannedClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (!interceptViewClick(v)) {
                onViewClick(v);
            }
        }

        // 数据未加载完成时拦截点击
        protected boolean interceptViewClick(View v) {
            boolean flag = false;
            // Blocks the click with a toast whenever the loader's status field is anything but 2.
            if (mPageLoader.mStatus != 2) {
                flag = true;
                Toast.makeText(ReadActivity.this, "数据还没加载完成...", Toast.LENGTH_SHORT).show();
            }

            return flag;
        }

        protected abstract void onViewClick(View v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddToShelf(EventAddToShelf eventAddToShelf) {
        // Add-to-shelf events may be for other books; only this book's id is handled.
        String bookId = eventAddToShelf.getBook_id();
        if (!mBookId.equals(bookId)) {
            return;
        }
        // Hides the loading dialog, tells the shelf to refresh, stores the id and finishes.
        LoadingDialog.getInstance(this, 1).dismiss();
        EventBus.getDefault().post(new EventRefreshShelf());
        SharedPrefsUtil.putValue("book_id", bookId);
        Toast.makeText(this, "加入书架成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddToShelfIOE(
            EventAddToShelfIOE eventAddToShelfIOE) {
        // A failure shows the returned message and still finishes.
        String bookId = eventAddToShelfIOE.getBook_id();
        if (!mBookId.equals(bookId)) {
            return;
        }
        LoadingDialog.getInstance(this, 1).dismiss();
        Toast.makeText(this, eventAddToShelfIOE.getMsg(), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Speech-failure notice where both buttons just close it. It reuses cpClearCache, so onPause
     * can dismiss it.
     */
    private void showPopwin() {
        cpClearCache = new CommonPopupWindow(this, new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow window, View v) {
                window.dismiss();
            }
        }, new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow window, View v) {
                window.dismiss();
            }
        });
        cpClearCache.ll_et_container.setVisibility(View.GONE);
        cpClearCache.tv_title.setText("语音合成失败");
        cpClearCache.showAtLocation(flRoot, Gravity.CENTER, 0, 0);
    }
}
