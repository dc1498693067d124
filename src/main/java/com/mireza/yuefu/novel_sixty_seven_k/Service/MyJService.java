/*
 * Subclasses the JPush common service without adding any behavior.
 */
package com.mireza.yuefu.novel_sixty_seven_k.Service;

import cn.jpush.android.service.JCommonService;

public class MyJService extends JCommonService {
    public MyJService() {
    }
}
