package com.mireza.yuefu.novel_sixty_seven_k.network;

/**
 * The reply of a form POST: errcode 0 is success, otherwise errmsg says why.
 */
public class BaseResult {

    int errcode;
    String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
