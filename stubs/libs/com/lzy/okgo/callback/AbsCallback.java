/* Part of the stand-in for com.lzy.okgo (no registry serves it): the base of the callbacks a
 * request reports to, all called on the main thread; written for this project from its callers. */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Converter<T> {

    /** The server answered with a success status and the body was read. */
    public abstract void onSuccess(Response<T> response);

    /** The request failed and the last good answer stored for it is handed back instead. */
    public void onCacheSuccess(Response<T> response) {
    }

    /** The request failed and no stored answer was handed back. */
    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }
}
