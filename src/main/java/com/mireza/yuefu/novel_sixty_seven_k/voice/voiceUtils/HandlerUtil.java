package com.mireza.yuefu.novel_sixty_seven_k.voice.voiceUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main thread, shared by the player screens for their delayed UI updates.
 */
public class HandlerUtil extends Handler {

    private static HandlerUtil sInstance;

    private HandlerUtil() {
        super(Looper.getMainLooper());
    }

    /** The context is not kept, so a screen that passes itself is not held by the handler. */
    public static HandlerUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HandlerUtil();
        }
        return sInstance;
    }
}
