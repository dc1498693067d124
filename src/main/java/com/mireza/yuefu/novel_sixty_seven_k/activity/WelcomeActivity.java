/*
 * Runs the launch splash screen. On a first launch it waits 500 ms and shows a SplashDialog, and
 * either of its buttons runs the same setup that later launches run straight from onCreate. That
 * setup checks storage permissions, wires click listeners, builds a 5 s countdown and calls
 * enter(). With network, enter() either requests a start-page ad from NovelModel under a 3 s
 * fallback timer or, on a first launch, shows the welcome pager. Ad results come back as EventBus
 * events: a successful one cancels the fallback, shows the image and starts the countdown, and the
 * user leaves through goToMain2() or through the ad's link.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.smarx.notchlib.NotchScreenManager;
import com.umeng.analytics.MobclickAgent;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.dialog.SplashDialog;
import com.mireza.yuefu.novel_sixty_seven_k.activity.dialog.SureDialog;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.WelcomeScreenAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginWithout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventStartPageAdIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventStartPageAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWelcomeUpdate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModelAll;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.NetworkTypeUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends BaseNoSwipeNoFragmentActivity implements View.OnClickListener {
    private String TAG = "WelcomeActivity";
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.vp_welcome)
    ViewPager vp_welcome;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.fy)
    FrameLayout fy;
    /**
     * Evaluates to "WelcomeActivity" and is passed as the tag of the start-page ad request.
     */
    String tagClassStartPage = getClass().getSimpleName();
    CountDownTimer countDownTimer;
    /**
     * Decremented after every countdown tick and never reset, so the label shows the value from
     * before each decrement.
     */
    int time = 5;// 倒计时秒数
    AdModel adModel;
    /**
     * Fallback timer that sends the user on after 3 s if no ad arrives; enter() creates it only
     * while it is null, and it is set back to null wherever it is cancelled.
     */
    Timer timer;
    /**
     * Read from preferences in onCreate and not changed in memory when "first" is written false,
     * so the first session still takes the welcome-pager branch of enter().
     */
    boolean first = false;//是否首次启动app

    // 需要申请的权限数组
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Request code for PermissionActivity; onActivityResult treats result code 1 as a denial and
     * finishes.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 110;
    private PermissionsChecker checker; // 权限检测器

    private SureDialog sureDialog;
    private SplashDialog splashDialog;

    /**
     * Launcher alias component names toggled by setIcon().
     */
    private static final String ACTIVITY_ALIAS_1 = "com.mireza.yuefu.novel_sixty_seven_k.activity.Change1";
    private static final String ACTIVITY_ALIAS_2 = "com.mireza.yuefu.novel_sixty_seven_k.activity.Change2";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher MAIN intent reaching an activity that is not the task root means the app's
        // task already exists; finishing at once returns the user to the activities already in
        // that task instead of running a second splash.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_welcome);
        NotchScreenManager.getInstance().setDisplayInNotch(this);// 刘海
        ButterKnife.bind(this);
        // Registration comes after binding, so ad events can touch the bound views; it is paired
        // with the unregister in onDestroy.
        EventBusUtil.register(this);
        // A missing "first" key counts as a first launch.
        first = SharedPrefsUtil.getValue("first", true);
        if (first) {
            mHandler.postDelayed(mRun, 500);
        } else {
            // Later launches skip the dialog and run the same setup steps that the dialog buttons
            // run.
            checkPermissions();
            SharedPrefsUtil.putValue("first", false);
            tv.setOnClickListener(this);
            tv_time.setOnClickListener(this);
            iv_ad.setOnClickListener(this);
            requestWriteSettings();
            init();
            LogUtils.init(this);
            // Built here but started only in onEventStartPageAdSuccess; with 5000 ms total and
            // 1000 ms steps the label reads 5s, 4s and so on, and onFinish opens the main screen.
            countDownTimer = new CountDownTimer(5 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_time.setText(time + "s 跳过");
                    time--;
                }

                @Override
                public void onFinish() {
                    goToMain2();
                }
            };
        }
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private void setIcon(String name) {
        Context con = getApplication();
        PackageManager pm = con.getPackageManager();
        ActivityManager mAm = (ActivityManager) con.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName componentName1 = new ComponentName(con, ACTIVITY_ALIAS_1);
        pm.setComponentEnabledSetting(componentName1,
                ("com.mireza.yuefu.novel_sixty_seven_k.activity.Change1".equals(name))
                        ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        ComponentName componentName2 = new ComponentName(con, ACTIVITY_ALIAS_2);
        pm.setComponentEnabledSetting(componentName2,
                ("com.mireza.yuefu.novel_sixty_seven_k.activity.Change2".equals(name))
                        ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        Intent selfIntent = new Intent(Intent.ACTION_MAIN);
        selfIntent.addCategory(Intent.CATEGORY_HOME);
        selfIntent.addCategory(Intent.CATEGORY_DEFAULT);
        List<ResolveInfo> resolves = pm.queryIntentActivities(selfIntent, 0);
        if (mAm != null) {
            for (ResolveInfo res : resolves) {
                if (res.activityInfo != null) {
                    mAm.killBackgroundProcesses(res.activityInfo.packageName);
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * 首次启动时显示启动对话框
     */
    private Handler mHandler = new Handler();
    /**
     * Posted 500 ms after onCreate on a first launch. Touching outside does not dismiss the
     * dialog, and both of its buttons continue with the same setup.
     */
    Runnable mRun = new Runnable() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void run() {
            if (first) {
                splashDialog = new SplashDialog(WelcomeActivity.this);
                splashDialog.setCanceledOnTouchOutside(false);
                splashDialog.setOnButtonClick(new SplashDialog.OnButtonClick() {
                    @Override
                    public void onCancelClick() {
                        splashDialog.dismiss();
                        checkPermissions();
                        // Writing false here makes the next launch skip the dialog.
                        SharedPrefsUtil.putValue("first", false);
                        tv.setOnClickListener(WelcomeActivity.this);
                        tv_time.setOnClickListener(WelcomeActivity.this);
                        iv_ad.setOnClickListener(WelcomeActivity.this);
                        requestWriteSettings();
                        init();
                        LogUtils.init(WelcomeActivity.this);
                        // Same countdown as the non-first path; it is started only when an ad
                        // arrives.
                        countDownTimer = new CountDownTimer(5 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                tv_time.setText(time + "s " + "跳过");
                                time--;
                            }

                            @Override
                            public void onFinish() {
                                goToMain2();
                            }
                        };
                    }

                    @Override
                    public void onSureClick() {
                        splashDialog.dismiss();
                        checkPermissions();
                        SharedPrefsUtil.putValue("first", false);
                        tv.setOnClickListener(WelcomeActivity.this);
                        tv_time.setOnClickListener(WelcomeActivity.this);
                        iv_ad.setOnClickListener(WelcomeActivity.this);
                        requestWriteSettings();
                        init();
                        LogUtils.init(WelcomeActivity.this);
                        countDownTimer = new CountDownTimer(5 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                tv_time.setText(time + "s " + "跳过");
                                time--;
                            }

                            @Override
                            public void onFinish() {
                                goToMain2();
                            }
                        };
                    }
                });
                splashDialog.show();
            }
        }
    };

    /**
     * 检查授权
     */
    public void checkPermissions() {
        checker = new PermissionsChecker(this);
        // Runtime permission requests exist only from API 23 (M), so older versions skip the
        // check; the version is parsed from the string SDK field.
        if (Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.M)
            if (checker.lacksPermissions(PERMISSIONS)) {
                // PermissionActivity is started only when at least one of the two storage
                // permissions is missing, and its answer returns through onActivityResult with
                // REQUEST_PERMISSIONS_CODE.
                PermissionActivity.startActivityForResult(this, REQUEST_PERMISSIONS_CODE, PERMISSIONS);
            }

    }

    @Override
    protected void onDestroy() {
        // Stops the 3 s fallback and the countdown so neither can launch MainActivity after this
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // After unregistering, no ad event can reach this destroyed activity.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the fade transitions on every finish, including the early finish in onCreate and
        // the one after starting MainActivity.
        overridePendingTransition(R.anim.in_alpha, R.anim.welcome_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv:
                goToMain2();
                break;
            case R.id.tv_time:
                // The countdown and the fallback timer are both stopped first, so neither can call
                // goToMain2() again.
                countDownTimer.cancel();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                goToMain2();
                break;
            case R.id.iv_ad:
                countDownTimer.cancel();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // The tapped ad is the one stored by onEventStartPageAdSuccess.
                String href = adModel.getHrefs();
                String url_type = adModel.getUrl_type();
                if (href != null && !"".equals(href)) {
                    if ("1".equals(url_type)) {// 外部链接
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", href);
                        intent.putExtra("title", adModel.getTitle());
                        intent.putExtra("pay", false);
                        // Request code 1000 makes onActivityResult open the main screen once
                        // WebActivity returns.
                        startActivityForResult(intent, 1000);
                    } else {
                        // Other link types are handed to MainActivity as the href extra, after the
                        // same sign-in step that goToMain2() performs.
                        String uid = SharedPrefsUtil.getValue("uid", "");
                        if (!"".equals(uid)) {
                            MobclickAgent.onProfileSignIn(uid);
                            EventBus.getDefault().postSticky(new EventLoginWithout());
                        }
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("href", href);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // An ad without a link behaves like skipping.
                    goToMain2();
                }
                break;

        }
    }

    private void requestWriteSettings() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:
                // Settings.System.canWrite exists only from API 23, hence the version guard; both
                // outcomes are only logged.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(getApplicationContext())) {
                        Log.d("cjh", "获取了权限");
                    } else {
                        //这个地方自己根据业务需求做处理
                        Log.d("cjh", "no");
                    }
                }
                break;
            // 拒绝时, 关闭页面, 缺少主要权限, 无法运行
            case REQUEST_PERMISSIONS_CODE:
                // Result codes other than 0 and 1 are ignored.
                if (resultCode == 1) {
                    LogUtils.e("cjh" + "  DENIED");
                    finish();
                } else if (resultCode == 0) {
                    LogUtils.e("cjh" + "  GRANTED");
                }
                break;
            case 1000:
                Log.d("Test", "first=" + first);
                goToMain2();
                break;
        }
    }

    /**
     * 进入主页面
     */
    private void enter() {
        // Without network there is no ad to wait for, so the user goes straight to the main
        // screen.
        boolean networkAvalible = NetworkTypeUtils.isNetworkAvalible();
        if (networkAvalible) {
            if (!first) {
                // The ad result comes back as EventStartPageAdSuccess or EventStartPageAdIOE.
                NovelModel.getInstance().loadStartPageAd(tagClassStartPage);
                // 启动定时器，防止网络访问过慢的时候闪屏页一直显示
                if (timer == null) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on a background thread, hence the switch to the UI
                            // thread before starting an activity.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToMain2();
                                }
                            });
                        }
                    }, 3000);
                }
            } else {
                // First-run branch: there is no ad request and no fallback timer, so the user
                // leaves through the pager's click callback or tv.
                vp_welcome.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                // 第一次进入
                WelcomeScreenAdapter adapter = new WelcomeScreenAdapter(this);
                adapter.setOnClickListener(new WelcomeScreenAdapter.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToMain2();
                    }
                });

                vp_welcome.setAdapter(adapter);
                // Keeps two pages on each side of the current one in memory.
                vp_welcome.setOffscreenPageLimit(2);
            }
        } else {
            goToMain2();
        }
    }

    private void init() {
        enter();
    }

    /**
     * 跳转到主页
     */
    private void goToMain2() {
        // A non-empty stored uid means a logged-in user. The analytics profile is signed in and a
        // sticky EventLoginWithout is posted, so subscribers that register after MainActivity
        // starts still receive it.
        String uid = SharedPrefsUtil.getValue("uid", "");
        if (!"".equals(uid)) {
            MobclickAgent.onProfileSignIn(uid);
            EventBus.getDefault().postSticky(new EventLoginWithout());
        }

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 书城数据
     */
    private void getData(boolean isFull) {
        String gender = "男生";
        String type = "1";
        // Fixed type "1" and gender "男生" are passed along with isFull.
        NovelModel.getInstance().loadBookChoiceData(type, gender, isFull, true);
    }

    /**
     * 书城数据
     */
    private void getData3() {
        // Passes fixed arguments to NovelModel.
        NovelModel.getInstance().loadSellingChoiceCompleted("1", "1", 3, true);
    }

    /**
     * 书城数据
     */
    private void getData4() {
        // Passes fixed arguments to NovelModel.
        NovelModel.getInstance().loadSearchHot("MaleFragment", 2, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void onEventStartPageAdSuccess(EventStartPageAdSuccess event) {
        AdModelAll adModelAll = event.getAdModelAll();
        // VIP users (vip_status "1") get no ad, and nothing is cancelled, so the 3 s fallback
        // timer still opens the main screen.
        String vip_status = adModelAll.getVip_status();
        event.getOffset();
        if (!"1".equals(vip_status)) {
            List<AdModel> list = adModelAll.getList();
            // An empty list is treated the same way as a VIP user: the fallback timer keeps
            // running.
            if (list.size() != 0) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Only the first ad is shown, and it is kept for onClick.
                adModel = list.get(0);
                String pic = adModel.getImg();
                Glide.with(this)
                        .load(pic)
                        .asBitmap()
                        .centerCrop()
                        .priority(com.bumptech.glide.Priority.HIGH)
                        .into(iv_ad);
                iv_ad.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
                // Starts the countdown built in onCreate. The fallback timer was cancelled above,
                // so unless the user taps, the countdown alone decides when to leave.
                countDownTimer.start();
            }
        }
    }

    /**
     * A failed ad request runs enter() again. This re-checks the network, re-requests the ad and
     * keeps the fallback timer already scheduled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void onEventStartPageAdIOE(EventStartPageAdIOE event) {
        enter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void onEventWelcomeUpdate(EventWelcomeUpdate event) {
        // The event's own time value drives the label here, apart from the local countdown; when
        // it reaches 0 the main screen opens.
        int time = event.getTime();
        tv_time.setText(time + "s " + "跳过");
        if (time == 0) {
            goToMain2();
        }
    }

}
