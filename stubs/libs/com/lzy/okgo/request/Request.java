/* Part of the stand-in for com.lzy.okgo (no registry serves it): a request's parameters, tag and
 * cache mode, sent on OkHttp's dispatcher threads with every callback on the main thread; written
 * for this project from its callers. */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cache.ResponseCache;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    /** String parameters in the order given; a key set again keeps its last value. */
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();
    protected boolean multipart;
    private Object tag;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    /** The OkHttp request for url and the parameters. */
    protected abstract okhttp3.Request.Builder newBuilder();

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    /** A file to upload; it makes the body multipart. */
    public R params(String key, File file) {
        fileParams.put(key, file);
        return self();
    }

    public R isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return self();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return self();
    }

    /** The key the last good answer is kept under: the URL and the string parameters. */
    private String cacheKey() {
        StringBuilder key = new StringBuilder(url).append('|');
        for (Map.Entry<String, String> e : params.entrySet()) {
            key.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return key.toString();
    }

    private okhttp3.Call newCall() {
        okhttp3.Request.Builder builder = newBuilder();
        if (tag != null) builder.tag(tag);
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build());
    }

    /** The request to run on the calling thread, its body read by the converter given. */
    public Call<T> adapt() {
        final Converter<T> convert = converter;
        if (convert == null) throw new IllegalStateException("no converter set");
        return new Call<T>() {
            @Override
            public Response<T> execute() throws Exception {
                okhttp3.Response raw;
                try {
                    raw = newCall().execute();
                } catch (IOException e) {
                    return Response.error(e, null);
                }
                try {
                    return Response.success(convert.convertResponse(raw), raw);
                } finally {
                    raw.close();
                }
            }
        };
    }

    /**
     * Sends the request. A success status whose body converts goes to onSuccess; any other outcome
     * goes to onCacheSuccess with the stored answer when the mode keeps one, else to onError.
     * Nothing is reported for a request cancelled by its tag.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final String key = cacheKey();
        final okhttp3.Call call;
        try {
            call = newCall();
        } catch (final RuntimeException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(Response.<T>error(e, null));
                }
            });
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                fail(main, call, callback, key, e, null);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        fail(main, call, callback, key, new IOException("HTTP " + raw.code()), raw);
                        return;
                    }
                    T body = callback.convertResponse(raw);
                    if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && body instanceof String) {
                        ResponseCache.put(key, (String) body);
                    }
                    final Response<T> response = Response.success(body, raw);
                    deliver(main, call, new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                        }
                    });
                } catch (Exception e) {
                    fail(main, call, callback, key, e, raw);
                } finally {
                    raw.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void fail(Handler main, okhttp3.Call call, final AbsCallback<T> callback, String key,
                      Throwable cause, okhttp3.Response raw) {
        if (call.isCanceled()) return;
        String cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? ResponseCache.get(key) : null;
        if (cached != null) {
            final Response<T> response = Response.success((T) cached, null);
            deliver(main, call, new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(response);
                }
            });
        } else {
            final Response<T> response = Response.error(cause, raw);
            deliver(main, call, new Runnable() {
                @Override
                public void run() {
                    callback.onError(response);
                }
            });
        }
    }

    private static void deliver(Handler main, final okhttp3.Call call, final Runnable report) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) report.run();
            }
        });
    }
}
