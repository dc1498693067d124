/*
 * Shows an update prompt with the new version's description. When the confirm button is tapped, it
 * downloads the APK through a bound DownloadApkService and shows progress as the text of that same
 * button. On Android 8.0 and later, the tap first checks whether the app may install packages; if
 * not, it opens the unknown-sources settings screen instead, and the hosting activity can call
 * setStartService later. Once the download starts, the user can no longer dismiss the dialog. It
 * closes itself when the service reports a progress value of 2.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.Service.DownloadApkService;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.entity.AppVersion;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.file.DeleteFileUtil;

import java.io.File;

public class UpdateApkDialog extends Dialog {

    @BindView(R.id.tv_update_info)
    TextView tv_update_info;
    @BindView(R.id.tv_sure_update)
    TextView tv_sure_update;

    private Activity mActivity;

    private AppVersion appVersion;

    /**
     * Request code for the install-permission settings screen; the result comes back to the
     * hosting activity's onActivityResult, not to this dialog.
     */
    private int INSTALL_PERMISS_CODE = 2020;

    OnButtonClick onButtonClick;


    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public UpdateApkDialog(@NonNull Activity activity, AppVersion appVersion) {
        // appVersion must be non-null, because setUpWindow, initData and every download step read
        // from it.
        super(activity, R.style.UpdateErrorDialogTheme);
        mActivity = activity;
        this.appVersion = appVersion;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_update);
        ButterKnife.bind(this);

        setUpWindow();
        initData();
        initWidget();
    }

    private void setUpWindow() {
        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // Moves the centered window up by the stored screen height; if no value is stored, the
        // default 0 leaves it centered.
        params.y = -SharedPrefsUtil.getValue("screen_height", 0);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawableResource(R.drawable.common_pop_bg_2);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Only status 2 lets the user dismiss the dialog with the back key or an outside touch;
        // any other status forces them through the update button.
        if (appVersion.getStatus() != 2) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
    }

    private void initData() {
        tv_update_info.setText(appVersion.getIntro());

    }

    private void initWidget() {
        tv_sure_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // API 26 (Android 8.0) is where per-app permission to install unknown apps and
                // canRequestPackageInstalls were introduced.
                if (Build.VERSION.SDK_INT >= 26) {
                    boolean canInstall = mActivity.getPackageManager().canRequestPackageInstalls();
                    if (!canInstall) {
                        Toast.makeText(mActivity, "请打开",
                                Toast.LENGTH_LONG).show();

                        // The package: URI opens the settings page for this app directly; no
                        // download starts in this branch.
                        Uri packageURI = Uri.parse("package:" + mActivity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        mActivity.startActivityForResult(intent, INSTALL_PERMISS_CODE);
                    } else {
                        startService();
                    }
                } else {
                    startService();
                }
            }
        });
    }

    /**
     * True only while the bindService connection is held. It prevents a second unbind, which would
     * throw.
     */
    private boolean isBindService;

    public void startService(){
        // Locks the dialog before anything else so the user cannot close it mid-download.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The file name is the URL text after the last slash, so a URL ending in "/files/book.apk"
        // gives "book.apk". If there is no slash, lastIndexOf returns -1, so the whole URL is
        // used.
        String name = appVersion.getUrl().substring(appVersion.getUrl().lastIndexOf("/") + 1);
        String filePath = Constant.getDownloadApkAddress() + File.separator + name;
        // Removes any earlier file at the target path so the service writes a fresh copy.
        DeleteFileUtil.delete(filePath);

        Intent intent = new Intent(mActivity, DownloadApkService.class);
        intent.putExtra("download_url", appVersion.getUrl());
        intent.putExtra("download_name", name);
        intent.putExtra("download_path", filePath);
        // BIND_AUTO_CREATE starts the service if needed; progress is wired up later in conn, once
        // the connection is made.
        isBindService = mActivity.bindService(intent,
                conn,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * Public entry point for the hosting activity, for example after the install permission has
     * been granted.
     */
    public void setStartService(){
        startService();
    }


    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the binder is DownloadApkService's own local binder, which means
            // the service runs in this process.
            DownloadApkService.DownloadBinder binder = (DownloadApkService.DownloadBinder) service;
            DownloadApkService downloadApkService = binder.getService();
            downloadApkService.setOnProgressListener(new DownloadApkService.OnProgressListener() {
                @Override
                public void onProgress(float progress) {
                    // Scales a fraction to a truncated percentage; for example, 0.456 becomes 45.
                    int valueProgressInt = (int) (progress * 100);
                    Log.d("Test", valueProgressInt + "");
                    tv_sure_update.setText("下载中 " + valueProgressInt + "%");
                    // An exact value of 2 while still bound ends the session: it unbinds once,
                    // closes the dialog and clears the flag so this cannot happen twice.
                    if (progress == 2 && isBindService) {
                        mActivity.unbindService(conn);
                        dismiss();
                        isBindService = false;
                    }
                }

                @Override
                public void onProgressInt(int progressInt) {
                    tv_sure_update.setText("下载中 " + progressInt + "%");
                    if (progressInt == 2 && isBindService) {
                        mActivity.unbindService(conn);
                        dismiss();
                        isBindService = false;
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public interface OnButtonClick {
        public void onCancelClick();

        public void onSureClick();
    }
}
