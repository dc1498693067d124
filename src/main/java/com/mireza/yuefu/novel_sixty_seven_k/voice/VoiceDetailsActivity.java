/*
 * Shows the details screen for one audio book and lets the user play it and add it to or remove it
 * from the shelf. onCreate copies the book id, cover and open flag from the intent into the shared
 * statics, asks NovelModel for the details, builds the two-tab pager when a cover is already
 * known, and binds to the music service. Replies arrive as EventBus events on the main thread:
 * onEventVoiceDetails fills the header and picks which shelf button shows, and the shelf handlers
 * close the loading dialog that the shelf clicks open. Play requests are retried every 500 ms
 * until the playback service is connected, and onDestroy releases the binding token.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mireza.yuefu.novel_sixty_seven_k.R;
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
import com.mireza.yuefu.novel_sixty_seven_k.utils.ActivityManager;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventPlayTest;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventRefreshData;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.MusicInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.VoiceBookDetailsInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MediaAidlInterface;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MusicPlayer;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;

import java.util.ArrayList;
import java.util.HashMap;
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

/**
 * Serves as its own ServiceConnection: onServiceConnected stores the service interface in
 * MusicPlayer.mService and onServiceDisconnected clears it.
 */
public class VoiceDetailsActivity extends BaseNoSwipeActivity implements ServiceConnection {

    /**
     * In this class it is used only for the debug log in onEventVoiceDetails.
     */
    public static final String TAG = "Test";
    /**
     * These are static, so every instance shares them. Each onCreate sets them from its intent,
     * and bookpic is null when BOOKPIC is absent. onRestart sets them back to this screen's book,
     * since another details screen opened over this one overwrote them.
     */
    public static String fromWhichBook = "";
    public static String bookpic = "";
    public static int open_status = 0;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.iv_book_path)
    ImageView mIvPic;
    @BindView(R.id.tv_book_name)
    TextView mTvBookName;
    @BindView(R.id.tv_book_name_author)
    TextView mTvBookAuthorOther;
    @BindView(R.id.tv_book_status)
    TextView mTvBookStatus;
    @BindView(R.id.novel_detail_shujia)
    TextView mTvBookShujiaNum;
    @BindView(R.id.novel_detail_down)
    TextView mTvBookDownNum;
    @BindView(R.id.novel_detail_click)
    TextView mTvBookClick;
    @BindView(R.id.tv_intro)
    TextView mTvBookIntro;
    @BindView(R.id.novel_detail_book_name)
    TextView mTvBookNameHeader;
    @BindView(R.id.tv_voice_start_ting)
    TextView mTvVoiceStartTing;
    @BindView(R.id.ll_voice_add_shelf)
    LinearLayout mLlVoiceAddShelf;
    @BindView(R.id.ll_voice_add_shelf_com)
    LinearLayout mLlVoiceAddShelfCom;
    @BindView(R.id.iv_more)
    ImageView mIvShare;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Tab titles, in the same order as fragmentList in initView: index 0 is the catalog fragment
     * and index 1 is Fragment_des. getCount reads titles.length, so titles and fragments must grow
     * together.
     */
    String[] titles = new String[]{"目录", "热门听播"
    };
    /**
     * Assigned only in initView, so it stays null until the tabs are built. updateTrack and the
     * start-listen click check it for that reason.
     */
    private Fragment_catlog2 fragment_catlog;
    /**
     * Latest details accepted for this screen's book, null until onEventVoiceDetails sets it.
     * onRestart and the app bar title fall back on it.
     */
    private VoiceBookDetailsInfo bookDetailsinfo;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_voice_details);
        // Registering before initData lets the details event reach this screen whenever it is
        // posted.
        EventBusUtil.register(this);

        // Must follow setContentView so the @BindView fields resolve. setListener and initView
        // below dereference them.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        fromWhichBook = intent.getStringExtra("BOOKID");
        bookpic = intent.getStringExtra("BOOKPIC");
        // The extra defaults to 0. A value of 1 makes back and the back icon also ask
        // ActivityManager to finish VoiceDetailsActivity instances.
        open_status = intent.getIntExtra("open_status", 0);//跳到详情页的标志
        initData();
        // With a cover passed in, the tabs are built now. Otherwise onEventVoiceDetails builds
        // them when the details supply the cover.
        if (bookpic != null) {
            initView();
        }
        setListener();
        initPlayer();

    }

    /**
     * The returned token is kept in mToken so unbindService can release the binding in onDestroy.
     */
    private void initPlayer() {   //绑定服务service
        this.mToken = MusicPlayer.bindToService(this, this);
        checkPermission();
    }

    // request read access of external storage
    private void checkPermission() {
        // If read permission is already granted, the media query runs at once. Otherwise
        // permission is requested with request code 1.
        int code = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        Log.e("PERMISION_CODE", code + "***");
        if (code == PackageManager.PERMISSION_GRANTED) {
            obtainMediaInfo();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Queries the external audio table with no projection, selection or sort order, walks the
     * cursor, and closes it.
     */
    private void obtainMediaInfo() {
        Cursor cursor = getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        cursor.moveToFirst();
        while (cursor.moveToNext()) {

        }
        cursor.close();
    }

    @Override
    public void updateTrack() {
        GlobalDATA.CATE_POS_ID = (int) MusicPlayer.getCurrentAlbumId();
        if (fragment_catlog != null) {
            fragment_catlog.updateUiCate();
        }
        if (MusicPlayer.isPlaying()) {
            MusicPlayer.setSpeed(GlobalDATA.SPEED_FLOAT);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // If the intent has no BOOKPIC, bookpic takes the loaded details' image. Then
        // onEventVoiceDetails does not build the tabs a second time. If no details have arrived
        // yet, bookpic stays null, and the next details event builds the tabs.
        fromWhichBook = getIntent().getStringExtra("BOOKID");
        String pic = getIntent().getStringExtra("BOOKPIC");
        bookpic = pic == null && bookDetailsinfo != null ? bookDetailsinfo.getImg() : pic;
        open_status = getIntent().getIntExtra("open_status", 0);
    }

    @Override
    protected void onDestroy() { // 停止服务
        super.onDestroy();
        // Unregistering stops events from reaching this screen's views after it is destroyed.
        EventBusUtil.unregister(this);
        // Resets the shared GlobalDATA choice and sort values to 0, so the next details screen
        // starts from these values.
        GlobalDATA.CHOICE_JI = 0;
        GlobalDATA.SORT_REVERSED = 0;

        unbindService();
    }

    /**
     * Null whenever the service is not bound. unbindService clears it, so a second call does
     * nothing.
     */
    private MusicPlayer.ServiceToken mToken;

    public void unbindService() {
        if (mToken != null) {
            MusicPlayer.unbindFromService(mToken);
            mToken = null;
        }
    }

    private void initData() {
        // Returns nothing. The screen fills in when an EventVoiceDetails for this book reaches
        // onEventVoiceDetails.
        NovelModel.getInstance().getVoiceDetails(this, fromWhichBook);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVoiceDetails(EventVoiceDetails eventVoiceDetails) {
        // Every open details screen gets the event; each shows only its own book's details.
        if (eventVoiceDetails == null || !TextUtils.equals(getIntent().getStringExtra("BOOKID"), eventVoiceDetails.getBook_id())) {
            return;
        }
        //图加载一次就行
        if (bookpic == null) {
            bookpic = eventVoiceDetails.getBookDetails().getImg();
            initView();
            Log.d(TAG, "1111");
        }
        bookDetailsinfo = eventVoiceDetails.getBookDetails();
        initInfo(bookDetailsinfo);
        // A shujia value of "1" means the book is already on the shelf, so the remove button
        // shows. Any other value, null included, shows the add button. The constant-first equals
        // avoids a null dereference.
        if ("1".equals(bookDetailsinfo.getShujia())) {
            mLlVoiceAddShelf.setVisibility(View.GONE);
            mLlVoiceAddShelfCom.setVisibility(View.VISIBLE);
        } else {
            mLlVoiceAddShelf.setVisibility(View.VISIBLE);
            mLlVoiceAddShelfCom.setVisibility(View.GONE);
        }
    }

    private void setListener() {   // 监听书籍简介
        mTvBookIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A line count under 4 expands the intro to unlimited lines. A count of 4 or more
                // collapses it back to 3.
                if (mTvBookIntro.getLineCount() < 4) {
                    mTvBookIntro.setMaxLines(Integer.MAX_VALUE);
                } else {
                    mTvBookIntro.setMaxLines(3);
                }
            }
        });
        mTvVoiceStartTing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until initView has created the catalog fragment.
                if (fragment_catlog != null) {
                    fragment_catlog.setStartPlay();
                }
            }
        });
        mLlVoiceAddShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog cannot be cancelled. Only onEventAddToShelf or onEventAddToShelfIOE
                // dismisses it.
                showDialog("正在加入..");
                NovelModel.getInstance().addToShelf(fromWhichBook);//  加入书架
            }
        });
        mLlVoiceAddShelfCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("正在移除..");
                // 103 is a status tag carried back on the remove events. The two remove handlers
                // ignore any other status, so this value and those checks must stay in step.
                NovelModel.getInstance().removeFromShelf(fromWhichBook, 103);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With open_status 1, this asks ActivityManager to finish VoiceDetailsActivity
                // instances, then finishes this one. onKeyDown repeats the same steps for the back
                // key.
                if (open_status == 1) {
                    ActivityManager.getInstance().finishActivity(VoiceDetailsActivity.class);
                }
                finish();
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int i = Math.abs(verticalOffset);
                int total = appBarLayout.getTotalScrollRange();
                // Only a fully expanded bar (offset 0) hides the header title. Any scroll shows
                // it, sets the white status bar and toolbar background, and shows the album name
                // once details are loaded.
                if (verticalOffset == 0) {
                    mTvBookNameHeader.setVisibility(View.GONE);
                } else {
                    mTvBookNameHeader.setVisibility(View.VISIBLE);
                    StatusBarUtil.setWindowStatusBarColor(VoiceDetailsActivity.this, R.color.white);
                    toolbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.test_bg));
                    if (null != bookDetailsinfo) {
                        mTvBookNameHeader.setText(bookDetailsinfo.getAlbum_name());
                    }
                }
            }
        });
        mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share icon only shows a short toast.
                Toast.makeText(getApplicationContext(), "暂未实现", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDialog(String message) {
        // The shelf event handlers call getInstance(this, 1) with the same arguments to reach the
        // dialog shown here and dismiss it.
        LoadingDialog loadingDialog = LoadingDialog.getInstance(this, 1);
        loadingDialog.setCancelOutside(false);
        loadingDialog.setShowMessage(true);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    private void initInfo(VoiceBookDetailsInfo bookDetailsinfo) {
        mTvBookName.setText(bookDetailsinfo.getAlbum_name());
        // Joins author, second-level category and count with " | ". For example, author A,
        // category B and count 12 give "A | B | 12".
        mTvBookAuthorOther.setText(bookDetailsinfo.getAuthor() + " | " + bookDetailsinfo.getEr_cate_name() + " | " + bookDetailsinfo.getBook_count());
        mTvBookStatus.setText(bookDetailsinfo.getState());
        mTvBookShujiaNum.setText(bookDetailsinfo.getStore());
        mTvBookDownNum.setText(bookDetailsinfo.getDown_num());
        mTvBookClick.setText(bookDetailsinfo.getClicks_all());
        // The cover skips the disk cache but keeps the memory cache.
        Glide.with(this)
                .load(bookDetailsinfo.getImg())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .into(mIvPic);
        mTvBookIntro.setText(bookDetailsinfo.getAlbum_info());
    }

    /**
     * Builds one colored title per entry in titles; tapping a title moves the pager to that index.
     * The line indicator uses the selected color.
     */
    private void initView() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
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
                colorTransitionPagerTitleView.setTextSize(17);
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
                indicator.setRoundRadius(10f);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        List<Fragment> fragmentList = new ArrayList<>();
        fragment_catlog = new Fragment_catlog2(1);
        Fragment_des fragment_reader = new Fragment_des();
        fragmentList.add(fragment_catlog);
        fragmentList.add(fragment_reader);
        // Keeps the indicator in step with pager swipes and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setAdapter(new InfoAdapter(getSupportFragmentManager(), fragmentList));
        // With 2 pages the limit is 2 - 1 = 1, which keeps both fragments alive. fragment_catlog
        // therefore stays valid while the other tab is shown.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        viewPager.setCurrentItem(0);
    }

    /**
     * Empty here, so OnEventRefreshData only changes fromWhichBook.
     */
    @Override
    public void refreshUI() {

    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        MusicPlayer.mService = MediaAidlInterface.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        MusicPlayer.mService = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventVoicePlay(EventPlayTest eventPlay) {
        // The runnable posts itself again every 500 ms until MusicPlayer reports the service
        // connected. It then plays the list once.
        final Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The id array and map are rebuilt on every attempt. The map is keyed by songId,
                // so duplicate ids keep the last MusicInfo while the array keeps every entry. For
                // example, ids [5, 7, 5] give an array of 3 and a map of 2.
                final ArrayList<MusicInfo> arraylist = eventPlay.getArraylist();
                int pos = eventPlay.getPos();
                HashMap<Long, MusicInfo> hashMap = new HashMap<>();
                int size = arraylist.size();
                long[] list = new long[size];
                for (int i = 0; i < size; i++) {
                    MusicInfo musicInfo = arraylist.get(i);
                    list[i] = musicInfo.songId;
                    hashMap.put(list[i], musicInfo);
                }
                if (MusicPlayer.isPlaybackServiceConnected()) {
                    MusicPlayer.playAll(hashMap, list, pos, false);
                    // Clears any other pending copy of this runnable from the handler.
                    handler.removeCallbacks(this);

                } else {
                    // Wait until service connected.
                    handler.postDelayed(this, 500);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventRefreshData(EventRefreshData eventRefreshData) {
        if (eventRefreshData != null) {
            // Changes the static book id that later shelf add and remove clicks use. The shown
            // details are not reloaded.
            fromWhichBook = eventRefreshData.getId();
            refreshUI();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key like the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (open_status == 1) {
                ActivityManager.getInstance().finishActivity(VoiceDetailsActivity.class);
            }
            finish();
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddToShelf(EventAddToShelf eventAddToShelf) {
        // Runs for every EventAddToShelf without checking its book id. It then posts
        // EventRefreshAllShelf for other shelf views.
        mLlVoiceAddShelf.setVisibility(View.GONE);
        mLlVoiceAddShelfCom.setVisibility(View.VISIBLE);
        LoadingDialog.getInstance(this, 1).dismiss();
        CustomToast.INSTANCE.showToast(this, "加入书架成功", Toast.LENGTH_SHORT);
        EventBus.getDefault().post(new EventRefreshAllShelf());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddToShelfIOE(EventAddToShelfIOE eventAddToShelfIOE) {
        // On failure it closes the dialog and shows the message carried by the event.
        eventAddToShelfIOE.getBook_id();
        LoadingDialog.getInstance(this, 1).dismiss();
        String msg = eventAddToShelfIOE.getMsg();
        CustomToast.INSTANCE.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoveFromShelf(EventRemoveFromShelf eventRemoveFromShelf) {
        // Skips removals whose status is not 103. Only removals started on this screen's button
        // change its views.
        if (eventRemoveFromShelf.getStatus() != 103) {
            return;
        }
        mLlVoiceAddShelf.setVisibility(View.VISIBLE);
        mLlVoiceAddShelfCom.setVisibility(View.GONE);
        LoadingDialog.getInstance(this, 1).dismiss();
        CustomToast.INSTANCE.showToast(this, "移除书架成功", Toast.LENGTH_SHORT);
        EventBus.getDefault().post(new EventRefreshShelf());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoveFromShelfIOE(EventRemoveFromShelfIOE eventRemoveFromShelfIOE) {
        // The same 103 filter keeps failures from other removal flows from closing this screen's
        // dialog.
        if (eventRemoveFromShelfIOE.getStatus() != 103) {
            return;
        }
        LoadingDialog.getInstance(this, 1).dismiss();
        String msg = eventRemoveFromShelfIOE.getMsg();
        CustomToast.INSTANCE.showToast(this, msg, Toast.LENGTH_SHORT);
    }
}
