package com.mireza.yuefu.novel_sixty_seven_k.utils.app_version;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;

/**
 * The app's version name, and copying text to the clipboard.
 */
public class AppUtils {

    /**
     * @return the version name of the installed app, e.g. "1.0", or "" when it cannot be read
     */
    public static String getVersionName() {
        Context context = ReaderApplication.getsInstance();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void clipboard(String text) {
        ClipboardManager manager = (ClipboardManager) ReaderApplication.getsInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
