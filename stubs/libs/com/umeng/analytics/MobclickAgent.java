/* Stand-in for com.umeng.analytics's MobclickAgent (an analytics service, not rebuilt and not
 * served): sends nothing; written for this project from its callers. */
package com.umeng.analytics;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onProfileSignIn(String id) {
    }

    public static void onProfileSignOff() {
    }
}
