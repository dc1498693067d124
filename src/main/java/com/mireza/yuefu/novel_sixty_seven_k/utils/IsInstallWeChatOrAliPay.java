/*
 * Asks the package manager for each client's package by name; a NameNotFoundException means the
 * package is not installed and becomes false.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the clients that third-party sign-in hands over to are installed.
 */
public class IsInstallWeChatOrAliPay {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        // The QQ client or TIM counts as available; when the first is found the second lookup is
        // skipped.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, since only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
