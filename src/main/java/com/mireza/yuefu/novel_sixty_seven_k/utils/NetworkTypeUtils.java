/*
 * Asks ConnectivityManager for the active network, reached through
 * ReaderApplication.getsInstance(), so the application instance must exist first.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;

/**
 * Tells whether the device has a connected network right now.
 */
public class NetworkTypeUtils {

    public static boolean isNetworkAvalible() {
        ConnectivityManager manager = (ConnectivityManager) ReaderApplication.getsInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and counts as offline, as does one that is still
        // connecting.
        return info != null && info.isConnected();
    }
}
