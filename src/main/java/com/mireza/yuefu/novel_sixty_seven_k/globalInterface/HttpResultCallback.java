/*
 * Callback pair that receives either a typed response or an IOException.
 */
package com.mireza.yuefu.novel_sixty_seven_k.globalInterface;

import java.io.IOException;

public abstract class HttpResultCallback<T> {
    public abstract void onSuccess(T response);

    public abstract void onError(IOException e);

}
