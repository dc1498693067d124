package com.mireza.yuefu.novel_sixty_seven_k.utils;

import android.content.Context;
import android.content.Intent;

import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;

/**
 * Small helpers shared by screens and models: the signed-in user, durations, in-app web pages.
 */
public class ProjectUtil {

    /**
     * @return the signed-in user's id, "" when nobody is signed in
     */
    public static String getUserId() {
        return SharedPrefsUtil.getValue("uid", "");
    }

    /**
     * A duration in milliseconds as hours and minutes, e.g. 3,900,000 gives "1小时5分钟" and
     * 300,000 gives "5分钟".
     */
    public static String millisToStringShort(long millis) {
        long minutes = millis / 60000;
        long hours = minutes / 60;
        minutes = minutes % 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return minutes + "分钟";
    }

    /**
     * Opens the url in the app's web page screen.
     */
    public static void toWebUrl(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
