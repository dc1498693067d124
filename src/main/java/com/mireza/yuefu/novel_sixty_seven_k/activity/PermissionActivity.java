/*
 * Checks a set of runtime permissions for a calling activity and reports the outcome through the
 * activity result. A caller starts it through startActivityForResult with the permission names;
 * onCreate rejects an intent without the permissions extra, and onResume either returns
 * PERMISSIONS_GRANTED at once or asks the system. A refused request shows a dialog that either
 * opens the app's system settings page or returns PERMISSIONS_DENIED. The isRequireCheck flag,
 * shared by onResume and onRequestPermissionsResult, decides whether the next resume checks again.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class PermissionActivity extends Activity {

    private static final int PERMISSION_REQUEST_CODE = 0;
    private static String EXTRA_PERMISSIONS;

    // 系统权限管理页面的参数
    private static final String PACKAGE_URL_SCHEME = "package:";

    public static final int PERMISSIONS_GRANTED = 0; // 权限被允许
    public static final int PERMISSIONS_DENIED = 1; //权限被拒绝

    private PermissionsChecker mChecker; //权限检测核心类
    /**
     * True when the next onResume should re-check; set false after a refusal so the resume that
     * follows the system prompt does not ask again at once.
     */
    private boolean isRequireCheck;

    /**
     * 启动当前Activity,带回调机制
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        // The request code is the caller's own and comes back in its onActivityResult, with
        // PERMISSIONS_GRANTED or PERMISSIONS_DENIED as the result code.
        ActivityCompat.startActivityForResult(activity, intent,requestCode, null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launching without the extra is treated as a programming error, so it throws rather than
        // running with no permission list.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        setContentView(R.layout.activity_permissions);
        mChecker = new PermissionsChecker(this);
        isRequireCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The system delivers onRequestPermissionsResult before the activity resumes, so after a
        // refusal this branch is skipped once and the flag re-armed; returning from the settings
        // screen then checks again.
        if (isRequireCheck) {
            String[] permissions = getPermissions();
            if (mChecker.lacksPermissions(permissions)) {
                requestPermissions(permissions); // 请求权限
            } else {
                allPermissionsGranted(); // 全部权限都已获取
            }
        } else {
            isRequireCheck = true;
        }
    }

    private String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    // 请求权限兼容低版本
    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    // 全部权限均已获取
    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The result counts only for this activity's own request code and only when every entry
        // was granted; anything else ends in the dialog.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            isRequireCheck = true;
            allPermissionsGranted();
        } else {
            isRequireCheck = false; //没有权限，就提示手动开启权限，这里使用了Dialog带回调
            PerMisstionDialog();
        }
    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty results array means the request was cancelled and counts as not granted.
        if (grantResults.length == 0) {
            return false;
        }
        // One denial is enough: results {GRANTED, DENIED} return false at the second entry.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public void PerMisstionDialog(){

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        final View view = inflater.inflate(R.layout.permisstiondialog,null);
        final LinearLayout dialogView = view.findViewById(R.id.dialog_view);
        TextView btnConfirm = view.findViewById(R.id.btn_comfirm);
        TextView btnBack = view.findViewById(R.id.btn_back);

        final Dialog loadingDialog = new Dialog(PermissionActivity.this,R.style.loading_ios);
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0);
        // WindowManager.LayoutParams width and height are in pixels, so the dialog size does not
        // scale with screen density.
        lp.width = 1000; // 宽度
        lp.height = 600; // 高度
        lp.alpha = 0.7f; // 透明度
        window.setAttributes(lp);
        // Touches outside are ignored, so the choice is made with the buttons.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The activity stays open under the settings screen; because the earlier resume
                // re-armed the flag, coming back re-checks the permissions.
                startAppSettings();
                loadingDialog.dismiss();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The refusal reaches the caller as PERMISSIONS_DENIED in the result code.
                setResult(PERMISSIONS_DENIED);
                finish();
                loadingDialog.dismiss();
            }
        });
        loadingDialog.show();
    }

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }

}
