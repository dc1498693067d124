/* Stand-in for com.lzy.okgo's convert.StringConvert (no registry serves it): reads an answer's
 * body as text; written for this project from its callers. */
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
