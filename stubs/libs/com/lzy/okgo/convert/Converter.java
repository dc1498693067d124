/* Stand-in for com.lzy.okgo's convert.Converter (no registry serves it): turns an OkHttp answer
 * into the body a request hands back; written for this project from its callers. */
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Exception;
}
