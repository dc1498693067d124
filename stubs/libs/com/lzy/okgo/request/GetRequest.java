/* Stand-in for com.lzy.okgo's request.GetRequest (no registry serves it): a GET with the
 * parameters in the query; written for this project from its callers. */
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newBuilder() {
        HttpUrl base = HttpUrl.get(url);
        HttpUrl.Builder query = base.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) query.setQueryParameter(e.getKey(), e.getValue());
        }
        return new okhttp3.Request.Builder().url(query.build()).get();
    }
}
