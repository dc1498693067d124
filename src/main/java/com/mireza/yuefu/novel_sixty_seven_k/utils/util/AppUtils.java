/*
 * Starts the system installer on an APK file from the application context.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer.
 */
public class AppUtils {

    private static final String AUTHORITY = "com.mireza.yuefu.novel_sixty_seven_k.FileProvider";

    public static void installApp(File file) {
        Context context = ReaderApplication.getsInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
