/*
 * Drives the settings screen: on view creation it binds the views, registers for EventBus events,
 * fills the title, cache size and version labels, and wires the click handlers. Clearing the cache
 * and signing out each open a CommonPopupWindow whose first listener only dismisses it and whose
 * second does the work. Checking for updates only fires a request, and version data reaches this
 * fragment as an EventAppVersionCheck handled by onEventAppVersion, which stores it in appVersion
 * and compares it with the installed version to choose between a toast and an UpdateApkDialog.
 * onResume re-reads the stored uid each time the screen shows, to toggle the sign-out button.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.AboutActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.dialog.UpdateApkDialog;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.UpdateDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.AppVersion;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.DeleteTaskEventAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAppVersionCheck;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCache;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginOut;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.app_version.AppUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.file.DeleteFileUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.util.CacheUtils;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Root of the inflated layout, kept so the clear-cache popup can anchor to it from inside an
     * anonymous listener, where a bare 'view' names the click parameter instead.
     */
    View view;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    @BindView(R.id.tv_checkupdate)
    TextView tv_checkupdate;
    @BindView(R.id.ll_clearCache)
    RelativeLayout ll_clearCache;
    @BindView(R.id.ll_check)
    RelativeLayout ll_check;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;
    @BindView(R.id.bt_login_off)
    Button bt_login_off;
    @BindView(R.id.ll_about)
    RelativeLayout ll_about;
    @BindView(R.id.tv_version)
    TextView tv_version;
    /**
     * Latest server version data: null until the first EventAppVersionCheck arrives, then read by
     * showpop and showAppUpdateDialog.
     */
    AppVersion appVersion;
    private int INSTALL_PERMISS_CODE = 2020;
    /**
     * Set only in showpop, so it stays null until a newer version has been found.
     */
    public UpdateApkDialog updateDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        // ButterKnife.bind returns a SettingFragment_ViewBinding, kept in the base class's unbind
        // field, and that binding is what later nulls these view fields.
        unbind=ButterKnife.bind(this, view);
        // Registration lasts until onDestroy rather than onDestroyView.
        EventBusUtil.register(this);
        setTitleView();
        setOnListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    //只要能看见，会拿到控件更新最新信息
    @Override
    public void onResume() {
        super.onResume();
        // An empty uid means signed out, and the sign-out handler below writes exactly that value.
        String uid = SharedPrefsUtil.getValue("uid", "");
        if ("".equals(uid)) {
            bt_login_off.setVisibility(View.GONE);
        } else {
            bt_login_off.setVisibility(View.VISIBLE);
        }
    }

    private void setTitleView() {
        tv_title_view_right.setVisibility(View.GONE);
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("设置");
        // Both labels are set inside one try, so if the cache size lookup throws, the version
        // label is skipped too and both keep whatever text they had.
        try {
            tv_cache_size.setText("当前缓存大小为:" + CacheUtils.getTotalCacheSize(getActivity()));
            String versionName = AppUtils.getVersionName();
            tv_version.setText("当前版本 " + versionName);
        } catch (Exception e) {
        }
    }

    public void setStartServer() {
        // Forwards to the dialog made in showpop and throws NullPointerException if no newer
        // version has been shown yet.
        updateDialog.setStartService();
    }

    public void setOnListener() {
        // A click on the root layout closes the host screen; the cast needs the fragment to live
        // in MeDetailsActivity and throws ClassCastException otherwise.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MeDetailsActivity) getActivity()).finish();
            }
        });
        //关于我们
        ll_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
            }
        });
        //清除缓存
        ll_clearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonPopupWindow popupWindow = new CommonPopupWindow(getActivity(), new CommonPopupWindow.OnClickListener() {
                    @Override
                    public void onClick(CommonPopupWindow window, View v) {
                        window.dismiss();
                    }
                }, new CommonPopupWindow.OnClickListener() {
                    @Override
                    public void onClick(CommonPopupWindow window, View v) {
                        window.dismiss();
                        try {
                            // Posted ahead of the clear, so subscribers get it before the cache
                            // files go, or alongside their removal if they run on another thread.
                            EventBus.getDefault().post(new DeleteTaskEventAll());
                            CacheUtils.clearAllCache(getContext());
                            String totalCacheSize = CacheUtils.getTotalCacheSize(getContext());
                            // After clearing, the label shows the recomputed size alone, without
                            // the prefix that setTitleView adds.
                            tv_cache_size.setText(totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This sits outside the try, so EventCache and the toast follow even when
                        // clearing threw.
                        EventBus.getDefault().post(new EventCache());
                        CustomToast.INSTANCE.showToast(getActivity(), "清理完成");
                    }
                });
                // Hides ll_et_container, leaving the title as the only prompt.
                popupWindow.ll_et_container.setVisibility(View.GONE);
                popupWindow.tv_title.setText("确定要清除?");
                popupWindow.showAtLocation(SettingFragment.this.view, Gravity.CENTER, 0, 0);
            }
        });
        //检测更新
        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing here reads a result; the screen reacts to version data only through
                // onEventAppVersion.
                LoginModel.getInstance().getAppVersionCheck();
            }
        });
        //退出登录
        bt_login_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonPopupWindow popupWindow = new CommonPopupWindow(getActivity(), new CommonPopupWindow.OnClickListener() {
                    @Override
                    public void onClick(CommonPopupWindow window, View v) {
                        window.dismiss();
                    }
                }, new CommonPopupWindow.OnClickListener() {
                    @Override
                    public void onClick(CommonPopupWindow window, View v) {
                        // Resets the stored profile keys to empty or zero and sets updateShelf to
                        // true; the empty uid is what onResume later treats as signed out.
                        SharedPrefsUtil.putValue("uid", "");
                        SharedPrefsUtil.putValue("nick_name", "");
                        SharedPrefsUtil.putValue("path", "");
                        SharedPrefsUtil.putValue("phone", "");
                        SharedPrefsUtil.putValue("vip_time", "");
                        SharedPrefsUtil.putValue("yue_bi", 0);
                        SharedPrefsUtil.putValue("updateShelf",true);
                        SharedPrefsUtil.putValues("readtime", 0L);
                        window.dismiss();
                        //友盟退出登录统计
                        MobclickAgent.onProfileSignOff();
                        // Posted after the preferences are cleared and before the host closes, so
                        // subscribers already see the signed-out values.
                        EventBus.getDefault().post(new EventLoginOut());
                        ((MeDetailsActivity) getActivity()).finish();
                    }
                });
                popupWindow.ll_et_container.setVisibility(View.GONE);
                popupWindow.tv_title.setText("确定退出吗");
                // Here view is the clicked sign-out button passed to onClick, not the fragment's
                // root.
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

            }

        });
    }

    /**
     * 监听获取版本更新信息的事件
     *
     * @param eventAppVersionCheck
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAppVersion(EventAppVersionCheck eventAppVersionCheck) {
        //更新版本信息，与当前版本比较
        appVersion = eventAppVersionCheck.getAppVersion();
        // The server's work flags are copied into GlobalDATA statics before any version
        // comparison, so they update even when no dialog follows.
        GlobalDATA.IF_WORK = appVersion.getIf_work();
        GlobalDATA.WORK_TIME = appVersion.getWork_time();
        String name = appVersion.getName();
        String string1 = name.replaceAll("\\u002E", "");
        int version1 = Integer.valueOf(string1);
        String versionName = AppUtils.getVersionName();
        String string = versionName.replaceAll("\\u002E", "");
        int version = Integer.valueOf(string);
        // Equal or lower server numbers give the toast, and only a strictly greater one opens the
        // dialog; with 124 against 123, showpop runs.
        if (version1 <= version) {
            Toast.makeText(getActivity(), "当前是最新版本", Toast.LENGTH_LONG).show();
        } else if (version1 > version) {
            //弹出更新界面
            showpop();
        }
    }

    private void showpop() {
        // Replaces any earlier dialog reference, which is the one setStartServer will act on.
        updateDialog = new UpdateApkDialog(getActivity(), appVersion);
        updateDialog.show();
    }

    //版本更新
    private void showAppUpdateDialog() {
        final UpdateDialog updateDialog = new UpdateDialog();
        // Intro and force status come from appVersion, so it must already be set when this runs.
        updateDialog.setIntro(appVersion.getIntro());
        updateDialog.setForceStatus(appVersion.getStatus());
        updateDialog.setOnSureClickListener(new UpdateDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                // The file name is whatever follows the last slash: a/b/app.apk gives app.apk, and
                // a URL with no slash gives the whole URL, because lastIndexOf returns -1 and
                // substring starts at 0.
                String apkName = appVersion.getUrl()
                        .substring(appVersion.getUrl().lastIndexOf("/") + 1);
                String apkAddress = Constant.getDownloadApkAddress() + File.separator + apkName;
                // Stops unless the target resolves directly inside the download directory. An
                // empty name, from a URL ending in a slash, resolves to the directory itself,
                // whose parent is not the base, so nothing is deleted or downloaded.
                if (!isInDownloadDir(apkAddress)) {
                    return;
                }
                // Removes any earlier file at that path before DownloadManager writes a new one.
                DeleteFileUtil.delete(apkAddress);
                downloadApk(appVersion.getUrl(), apkName, apkAddress);
            }
        });
        updateDialog.setOnCancelListener(new UpdateDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                updateDialog.dismiss();
            }
        });
        updateDialog.show(getActivity().getFragmentManager(), "VersionUpdate");
    }

    private boolean isInDownloadDir(String apkAddress) {
        try {
            // Both paths are canonicalised so that dot segments are resolved before comparing: a
            // name of .. resolves one level above base, its parent is two levels up, and the
            // method returns false. A resolution that throws also counts as outside.
            File base = new File(Constant.getDownloadApkAddress()).getCanonicalFile();
            File parent = new File(apkAddress).getCanonicalFile().getParentFile();
            return parent != null && parent.equals(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void downloadApk(String apkUrl, String apkName, String apkAddress) {
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // The request writes to apkAddress as a file URI, is not allowed over roaming, and shows
        // in the system downloads list. enqueue returns at once while the system service runs the
        // transfer.
        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(apkName);
        request.setDescription("正在下载...");
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(false);
        request.setDestinationUri(Uri.fromFile(new File(apkAddress)));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);
    }

}
