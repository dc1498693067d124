/* Stand-in for com.lzy.okgo's adapter.Call (no registry serves it): a request run on the calling
 * thread; written for this project from its callers. */
package com.lzy.okgo.adapter;

import com.lzy.okgo.model.Response;

public interface Call<T> {

    /**
     * Blocks until the answer is in. Any HTTP status comes back as it is; when no answer could be
     * had, the result carries the failure and code() is -1.
     */
    Response<T> execute() throws Exception;
}
