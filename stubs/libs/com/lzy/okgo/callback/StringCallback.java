/* Stand-in for com.lzy.okgo's callback.StringCallback (no registry serves it): reports an answer
 * as text; written for this project from its callers. */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

public abstract class StringCallback extends AbsCallback<String> {

    private final StringConvert convert = new StringConvert();

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return convert.convertResponse(response);
    }
}
