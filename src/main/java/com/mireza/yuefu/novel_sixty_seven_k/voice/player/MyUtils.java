/*
 * Reports whether a service whose class name matches exactly is among the running services the
 * ActivityManager lists.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.player;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class MyUtils {
    public static final String TAG = "MyUtils";

    /**
     * 服务是否已经运行
     * context  The Context
     * serviceClassName The service class name
     * */
    public static boolean isServiceRunning(Context context, String serviceClassName){
        // A null or empty name short-circuits to false without querying the system.
        if(TextUtils.isEmpty(serviceClassName))
            return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only up to 30 running services are fetched, so a match beyond that cap is reported as
        // not running.
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) am
                .getRunningServices(30);

        if(runningService.size() == 0){
            Log.e(TAG, "isServiceRunning: 00000000000000");
        }

        for (int i = 0; i < runningService.size(); i++) {
            Log.e(TAG, "isServiceRunning: "+ serviceClassName + "----" + runningService.get(i).service.getClassName() );
            if (runningService.get(i).service.getClassName()
                    .toString().equals(serviceClassName)) {
                return true;
            }
        }
        // Reached when the list is empty or no entry matched.
        return false;
    }
}
