/*
 * Hosts the app's main screen, where a bottom radio bar switches among five fragments that are
 * created on first use, added once to one container, and then shown or hidden. Their references
 * are saved and restored when the activity is recreated. On creation it starts the book download
 * service, requeues chapters left unfinished in shared preferences, binds the music player service
 * (this activity is the ServiceConnection that sets MusicPlayer.mService), and requests the app
 * version. Results arrive as EventBus events on the main thread: a newer server version opens an
 * update dialog, shelf data is merged with the local collection, and shelf edit mode hides the
 * bottom bar. onDestroy releases the Home watcher, the EventBus registration, the view bindings
 * and the player binding.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.dialog.UpdateApkDialog;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.UpdateDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.AppVersion;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddNovel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAppVersion;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAppVersionIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelfRead;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelfReadIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDownloadStart;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRefreshShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfEdit;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventStartServer;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.DownloadQueue3;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.CategoryFragmentNew;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ChoiceFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.NewMeFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ShelfFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.read_book.DownloadBookService3;
import com.mireza.yuefu.novel_sixty_seven_k.utils.AndroidBug54971Workaround;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.NetworkTypeUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.file.DeleteFileUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.home_screen.HomeListener;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.util.AppUtils;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceFragment;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MediaAidlInterface;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MusicPlayer;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseNoSwipeActivity  implements ServiceConnection {

    /**
     * Set to true when a version event arrives and back to false by the version failure event; a
     * tab switch re-requests the version only while this is false and the network is up.
     */
    boolean isLoadAppVersion = false;
    @BindView(R.id.ll_main_bottom)
    LinearLayout ll_main_bottom;
    @BindView(R.id.rg_main_bottom)
    RadioGroup rg_main_bottom;

    private MusicPlayer.ServiceToken mToken;


    /**
     * Fragments placed in the container, in the order they were listed; showFragment hides every
     * entry except its target, so a fragment must be in this list for other tabs to hide it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    ChoiceFragment choiceFragment;
    ShelfFragment shelfFragment;
    VoiceFragment voiceFragment;
    NewMeFragment meFragment;
    CategoryFragmentNew categoryFragment;// 分类
    /**
     * Bundle keys under which onSaveInstanceState stores each fragment reference and onCreate
     * looks it up again after recreation.
     */
    private static final String CHOICE_FRAGMENT_KEY = "choiceFragment";
    private static final String SHELF_FRAGMENT_KEY = "shelfFragment";
    private static final String CATE_FRAGMENT_KEY = "categoryFragment";
    private static final String ME_FRAGMENT_KEY = "meFragment";
    private static final String VOICE_FRAGMENT_KEY = "voiceFragment";
    private UpdateApkDialog updateDialog;
    /**
     * Request code matched in onActivityResult, where a RESULT_OK return lets the update dialog
     * continue through setStartService.
     */
    private int INSTALL_PERMISS_CODE = 2020;
    HomeListener homeListener;

    /**
     * Created on the main thread as a field, so messages run there: what 1 shows a download
     * failure toast and closes the activity, and what 2 installs the File in obj unless it is
     * null. Other values are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    CustomToast.INSTANCE.showToast(MainActivity.this, "下载APP失败");

                    finish();
                    break;
                case 2:
                    File file = (File) msg.obj;
                    if (file != null) {
                        AppUtils.installApp(file);
                    }
                    break;
            }
        }
    };

    /**
     * Latest version info from the server, which stays null until the first EventAppVersion
     * arrives.
     */
    AppVersion appVersion;

    @Override
    protected void onResume() {
        super.onResume();
        // While the last reported status is 1, the version is requested again on every resume, so
        // its check repeats each time the activity returns to the foreground.
        if (appVersion !=null && appVersion.getStatus() == 1) {
            LoginModel.getInstance().getAppVersion();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The content view must already be set, because this receives the content root found
        // through findViewById.
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        NotchScreenManager.getInstance().setDisplayInNotch(this);// 使APP可显示到刘海区域
        // Binding must come before setListeners and getIntentData, which use rg_main_bottom and
        // ll_main_bottom. Registering with EventBus before the version request below lets this
        // activity receive its result event.
        unbind = ButterKnife.bind(this);
        EventBusUtil.register(this);
        isDownLoadBook();
        registerHomeReceiver();
        setListeners();
        getIntentData();
        // 获取app版本
        LoginModel.getInstance().getAppVersion();

        PlayerInit();

        // 查看是否有网络
        if (!NetworkTypeUtils.isNetworkAvalible()) {
            CustomToast.INSTANCE.showToast(this, "网络不可用，请检查");
        }
        // After recreation the fragment manager has already restored the fragments, so only their
        // references are recovered and listed, without adding them again. A tab that was never
        // opened yields null, and addToList skips it.
        if (savedInstanceState != null) {// 非第一次进入应用
            choiceFragment = (ChoiceFragment) getSupportFragmentManager().getFragment(savedInstanceState, CHOICE_FRAGMENT_KEY);
            shelfFragment = (ShelfFragment) getSupportFragmentManager().getFragment(savedInstanceState, SHELF_FRAGMENT_KEY);
            categoryFragment = (CategoryFragmentNew) getSupportFragmentManager().getFragment(savedInstanceState, CATE_FRAGMENT_KEY);
            meFragment = (NewMeFragment) getSupportFragmentManager().getFragment(savedInstanceState, ME_FRAGMENT_KEY);
            voiceFragment = (VoiceFragment) getSupportFragmentManager().getFragment(savedInstanceState, VOICE_FRAGMENT_KEY);

            addToList(choiceFragment);
            addToList(shelfFragment);
            addToList(voiceFragment);
            addToList(categoryFragment);
            addToList(meFragment);
        } else {
            // 第一次进入应用
            initFragment();
        }

        // 兼容刘海屏幕适配
        NotchScreenManager.getInstance().getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                if (notchScreenInfo.hasNotch) {
                    for (Rect rect : notchScreenInfo.notchRects) {
                        SharedPrefsUtil.putValue("screen_height", rect.bottom);
                    }
                }
            }
        });

    }

    /**
     * 初始化播放器
     */
    private void PlayerInit() {
        // This activity is passed as the connection, so the binder arrives in onServiceConnected.
        // The returned token is kept so unbindService can release the binding.
        mToken = MusicPlayer.bindToService(MainActivity.this, this);
        checkPermission();// 获取手机内部的mp3音乐文件
    }

    public void unbindService() {
        if (mToken != null) {
            // The token is cleared after unbinding, so a later call does nothing.
            MusicPlayer.unbindFromService(mToken);
            mToken = null;
        }
    }


    /**
     * If READ_EXTERNAL_STORAGE is already granted, the device audio is queried at once; otherwise
     * the permission is requested with request code 1.
     */
    private void checkPermission() {
        final int REQEST_EXTERNAL_STORAGE = 1;
        String PERMISSONS_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
        int PERMISION_CODE = ContextCompat.checkSelfPermission(MainActivity.this, PERMISSONS_STORAGE);
        Log.e("PERMISION_CODE", PERMISION_CODE+"***");
        if (PERMISION_CODE == PackageManager.PERMISSION_GRANTED) {
            obtainMediaInfo();
        } else {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{PERMISSONS_STORAGE}, REQEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * 获取手机所有音乐资源
     */
    private void obtainMediaInfo() {
        ContentResolver cr = MainActivity.this.getContentResolver();//获取内容解析者
        Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

        cursor.moveToFirst();
        // 只遍历游标，不读取数据
        do {
        } while (cursor.moveToNext());
    }

    /**
     * The fragment is listed through addFragment before showFragment runs, so it is the one left
     * visible.
     */
    private void initFragment() {
        choiceFragment = new ChoiceFragment();
        addFragment(choiceFragment);
        showFragment(choiceFragment);
    }

    /**
     * 添加fragment到FragmentLayout中
     *
     * @param fragment
     */
    private void addFragment(Fragment fragment) {
        // The isAdded check keeps a fragment from being added to the container or listed a second
        // time when its tab is checked again.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fm_activity_main_fragment_container, fragment).commit();
            fragmentList.add(fragment);
        }
    }

    /**
     * 显示添加到FragmentLayout上的fragment
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {

        // Each hide and the final show is committed as its own transaction. The target is shown
        // last, so it ends up visible even if an earlier switch had hidden it.
        for (Fragment fm : fragmentList) {
            if (fm != fragment) {
                getSupportFragmentManager().beginTransaction().hide(fm).commit();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    private void addToList(Fragment fragment) {
        // Fragments of tabs never opened have no saved reference and come back as null.
        if (fragment != null) {
            fragmentList.add(fragment);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the fragments that exist are stored, and this happens before super saves the rest
        // of the state, so onCreate can look them up by the same keys.
        if (choiceFragment != null)
            getSupportFragmentManager().putFragment(outState, CHOICE_FRAGMENT_KEY, choiceFragment);
        if (shelfFragment != null)
            getSupportFragmentManager().putFragment(outState, SHELF_FRAGMENT_KEY, shelfFragment);
        if (categoryFragment != null)
            getSupportFragmentManager().putFragment(outState, CATE_FRAGMENT_KEY, categoryFragment);
        if (meFragment != null)
            getSupportFragmentManager().putFragment(outState, ME_FRAGMENT_KEY, meFragment);
        if (voiceFragment != null)
            getSupportFragmentManager().putFragment(outState, VOICE_FRAGMENT_KEY, voiceFragment);
        super.onSaveInstanceState(outState);
    }

    /**
     * app起来前先判断是否有没下完的书
     * isDownLoadBook
     */
    public void isDownLoadBook() {

        // Starts the download service first, as a foreground service from Android O on and as a
        // plain service before that. It then rebuilds the queue from preferences: or_chapter and
        // or_position are parallel comma-separated lists, and current_position is the index to
        // resume from.
        Intent intent = new Intent(this,
                DownloadBookService3.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startForegroundService(intent);
        } else {
            this.startService(intent);
        }
        String current_position = SharedPrefsUtil.getValue("current_position", "");
        String current_bookid = SharedPrefsUtil.getValue("current_bookid", "");
        String or_chapter = SharedPrefsUtil.getValue("or_chapter", "");
        String or_position = SharedPrefsUtil.getValue("or_position", "");
        String[] chapterArray = or_chapter.split(",");
        String[] postionArray = or_position.split(",");


        // 把未下载完的章节重新加入下载队列
        if (!current_position.equals("") && current_position != null) {
            int CurrentPosition = Integer.parseInt(current_position);
            if (CurrentPosition < postionArray.length) {
                for (int index = CurrentPosition ;index < chapterArray.length;index++) {
                    String chapter = chapterArray[index];
                    String position = postionArray[index];
                    DownloadBookService3.add(new DownloadQueue3(current_bookid,chapter,position,postionArray.length));

                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Releases what onCreate set up, in this order: the Home watcher, the EventBus
        // subscription, then after super the view bindings and the player service binding.
        homeListener.stopWatch();
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
        unbindService();// 解綁服務
    }

    /**
     * 接收简介类跳转页面的Intent数据
     */
    private void getIntentData() {
        // A non-empty href extra opens the novel details screen with that value as its id. The
        // start is posted through the bottom bar's view queue to run 200 ms later, after onCreate
        // has returned.
        final Intent intent = getIntent();
        String href = intent.getStringExtra("href");
        if (!TextUtils.isEmpty(href)) {
            ll_main_bottom.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MainActivity.this, NovelDetailsActivity.class);
                    intent.putExtra("id", href);
                    startActivity(intent);
                }
            }, 200);
        }
    }

    private void setListeners() {

        // Each checked tab creates its fragment on first use, adds it once and shows it alone; the
        // category tab also applies the status bar style before switching. A switch also retries
        // the version request when the network is up and no version has been received yet.
        rg_main_bottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // 有网络且版本信息尚未获取成功时重新获取
                if (NetworkTypeUtils.isNetworkAvalible()) {
                    if (!isLoadAppVersion) {
                        LoginModel.getInstance().getAppVersion();
                    }
                }

                switch (checkedId) {
                    case R.id.rb_choice:
                        if (choiceFragment == null) {
                            choiceFragment = new ChoiceFragment();
                        }
                        addFragment(choiceFragment);
                        showFragment(choiceFragment);
                        break;
                    case R.id.rb_shelf:
                        if (shelfFragment == null) {
                            shelfFragment = new ShelfFragment();
                        }
                        addFragment(shelfFragment);
                        showFragment(shelfFragment);
                        break;
                    case R.id.rb_me:
                        if (meFragment == null) {
                            meFragment = new NewMeFragment();
                        }
                        addFragment(meFragment);
                        showFragment(meFragment);
                        break;
                    case R.id.rb_voice:
                        if (voiceFragment == null) {
                            voiceFragment = new VoiceFragment();
                        }
                        addFragment(voiceFragment);
                        showFragment(voiceFragment);
                        break;
                    case R.id.rb_category:
                        StatusBarUtil.setStatusBar(MainActivity.this); // 沉浸式适配
                        if (categoryFragment == null) {
                            categoryFragment = new CategoryFragmentNew();
                        }
                        addFragment(categoryFragment);
                        showFragment(categoryFragment);
                        break;
                }
            }
        });
    }

    /**
     * 书架编辑状态切换时显示或隐藏底部栏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShelfEdit(EventShelfEdit eventShelfEdit) {
        // Status 0 shows the bottom bar and status 1 hides it; any other value leaves it
        // unchanged.
        int status = eventShelfEdit.getStatus();
        if (status == 0) {
            ll_main_bottom.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            ll_main_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Subscribes to the same event type as onEventShelfEdit, so both methods run for each
     * EventShelfEdit and set the same visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShelfEdit2(EventShelfEdit eventShelfEdit) {
        int status = eventShelfEdit.getStatus();
        if (status == 0) {
            ll_main_bottom.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            ll_main_bottom.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStartServer(EventStartServer eventStartServer) {
        LogUtils.e("cjh   sp  server");
        // Starting a service that is already running does not create a second instance, and the
        // flag reset below applies in either case.
        startService(new Intent(MainActivity.this, DownloadBookService3.class));
        DownloadBookService3.setCanceled(false);
    }


    /**
     * 收到添加小说的消息后切换底部标签
     *
     * @param eventAddNovel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddNovel(EventAddNovel eventAddNovel) {
        // Checking child index 3 of the radio group fires the tab listener, which adds and shows
        // the fragment for that button. The direct showFragment call runs only when the category
        // fragment is already in the container. If that button is already checked, the listener
        // does not fire.
        if (categoryFragment == null) {
            categoryFragment = new CategoryFragmentNew();
        }
        if (categoryFragment.isAdded())
            showFragment(categoryFragment);
        ((RadioButton) rg_main_bottom.getChildAt(3)).setChecked(true);
    }

    /**
     * 获取app版本
     *
     * @param eventAppVersion
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAppVersion(EventAppVersion eventAppVersion) {
        isLoadAppVersion = true;
        appVersion = eventAppVersion.getAppVersion();
        GlobalDATA.IF_WORK = appVersion.getIf_work();
        GlobalDATA.WORK_TIME = appVersion.getWork_time();
        int onlineVersion = Integer.valueOf(appVersion.getName().replaceAll("\\u002E", ""));
        int localVersion = Integer.valueOf(com.mireza.yuefu.novel_sixty_seven_k.utils.app_version.AppUtils.getVersionName().replaceAll("\\u002E", ""));

        if (onlineVersion > localVersion) {// 服务器版本大于当前版本，弹出更新框
            showPop();
        } else {

            return;
        }
    }

    private void showPop() {

        // A new dialog is created on each call and kept in updateDialog, which onActivityResult
        // uses when the install permission request returns.
        updateDialog = new UpdateApkDialog(this, appVersion);
        updateDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is RESULT_OK. This path uses the dialog stored by showPop.
        if (requestCode == INSTALL_PERMISS_CODE && resultCode == -1) {
            updateDialog.setStartService();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAppVersionIOE(EventAppVersionIOE eventAppVersionIOE) {
        // Clearing the flag makes the next tab switch request the version again while the network
        // is up.
        isLoadAppVersion = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoticeAd(EventDownloadStart eventDownloadStart) {
        // Stopping the service and then running isDownLoadBook starts it fresh and requeues the
        // unfinished chapters saved in preferences.
        stopService(new Intent(MainActivity.this, DownloadBookService3.class));
        isDownLoadBook();
    }

    /**
     * app更新弹出框
     */
    private void showAppUpdateDialog() {
        // On confirm, the file name is taken from the URL's last path segment (for example,
        // .../app/novel.apk gives novel.apk). Any older file with that name in the download folder
        // is deleted, and the download to that path starts. Cancel only dismisses the dialog.
        final UpdateDialog updateDialog = new UpdateDialog();
        updateDialog.setIntro(appVersion.getIntro());
        updateDialog.setForceStatus(appVersion.getStatus());
        updateDialog.setOnSureClickListener(new UpdateDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                // 接口返回的URL地址
                String name = appVersion.getUrl().substring(appVersion.getUrl().lastIndexOf("/") + 1);
                String targetFile = Constant.getDownloadApkAddress() + File.separator + name;
                DeleteFileUtil.delete(targetFile);
                downloadApk(appVersion.getUrl(), name, targetFile);
            }
        });
        updateDialog.setOnCancelListener(new UpdateDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                updateDialog.dismiss();
            }
        });
        updateDialog.show(getFragmentManager(), "VersionUpdate");
    }

    /**
     * app版本更新
     *
     * @param url
     * @param name
     * @param targetFile
     */
    private void downloadApk(String url, String name, String targetFile) {
        // From Android N on, a VM policy built with no detections replaces the current one for the
        // whole process before the file URI below is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // The request saves to targetFile through a file URI, marks the content as an APK, is not
        // allowed over roaming, and stays visible in the system Downloads UI.
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setDescription("正在下载...");
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        // 是否允许在漫游网络中更新
        request.setAllowedOverRoaming(false);
        request.setDestinationUri(Uri.fromFile(new File(targetFile)));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);
        request.setNotificationVisibility(1);
        downloadManager.enqueue(request);
    }

    /**
     * 注册home broadcastreceiver
     */
    private void registerHomeReceiver() {
        // Pressing or long-pressing Home dismisses the shared loading dialog if one exists;
        // onDestroy stops this watch.
        homeListener = new HomeListener(this);
        homeListener.setOnHomePressedListener(new HomeListener.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (LoadingDialog.getLoadingDialog() != null) {
                    LoadingDialog.getLoadingDialog().dismiss();
                }
            }

            @Override
            public void onHomeLongPressed() {
                if (LoadingDialog.getLoadingDialog() != null) {
                    LoadingDialog.getLoadingDialog().dismiss();
                }
            }
        });
        homeListener.startWatch();
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so this activity and
        // its fragments stay alive.
        moveTaskToBack(true);
    }


    /**
     * 刷新书架
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshShelf(EventRefreshShelf eventRefreshShelf) {
        // The result arrives as EventBookShelfRead or EventBookShelfReadIOE, handled by the two
        // methods below.
        NovelModel.getInstance().loadBookShelfDataRead(false);
    }

    /**
     * listBookShelfUser holds the server shelf followed by the local collection entries, and
     * listLocal holds the local part alone. Both are cleared and rebuilt on each shelf event.
     */
    List<BookShelf> listBookShelfUser = new ArrayList<>();
    List<BookShelf> listLocal = new ArrayList<>();

    /**
     * 书架有数据返回
     *
     * @param eventBookShelfSuccess
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookShelfSuccess(EventBookShelfRead eventBookShelfSuccess) {
        // Example: a server list [A, B] and a local collection [C] give listBookShelfUser [A, B,
        // C] and listLocal [C]. The local list is read here before the background thread calls
        // removeCollectionListAll and then putCollectionListAll with only the server list, not the
        // merged one.
        final List<BookShelf> listBookShelfUserData = eventBookShelfSuccess.getList();
        listLocal.clear();
        listBookShelfUser.clear();
        listBookShelfUser.addAll(listBookShelfUserData);
        final List<BookShelf> collectionListLocal = CollectionsManager.getInstance().getCollectionListLocal();
        if (collectionListLocal != null && collectionListLocal.size() != 0) {
            listLocal.addAll(collectionListLocal);
            listBookShelfUser.addAll(listLocal);
        }
        new Thread() {
            @Override
            public void run() {
                CollectionsManager.getInstance().removeCollectionListAll();
                CollectionsManager.getInstance().putCollectionListAll(listBookShelfUserData);
            }
        }.start();
    }

    /**
     * 书架数据加载失败
     *
     * @param eventBookShelfReadIOE
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookShelfFail(EventBookShelfReadIOE eventBookShelfReadIOE) {
        CustomToast.INSTANCE.showToast(this, "加载失败", 0);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is turned into the player's AIDL interface and stored in the static
        // MusicPlayer.mService, which onServiceDisconnected sets back to null.
        MusicPlayer.mService = MediaAidlInterface.Stub.asInterface(service);
        Log.e(TAG, "onServiceConnected: ");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        MusicPlayer.mService = null;
        Log.e(TAG, "onServiceDisconnected: ");
    }

}
