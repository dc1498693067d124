/* Stand-in for com.umeng.analytics's MobclickAgent (an analytics service, not rebuilt and not
 * served): keeps the signed-in profile locally and sends nothing; written for this project from
 * its callers. */
package com.umeng.analytics;

public class MobclickAgent {

    private static volatile String profileId;

    private MobclickAgent() {
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }
}
