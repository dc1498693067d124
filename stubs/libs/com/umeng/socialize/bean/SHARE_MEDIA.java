/* Stand-in for com.umeng.socialize's bean.SHARE_MEDIA (a share and sign-in service, not rebuilt
 * and not served): the platforms the app shares to or signs in with; written for this project from
 * its callers. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}
