/*
 * Builds one shared Retrofit implementation of Api on first use, with Gson conversion, 30-second
 * timeouts and a logging interceptor. The interceptor logs each request's method and URL, and also
 * the body of JSON and HTML answers. It reads the whole answer body to do this and then rebuilds
 * the response from the same bytes, so callers can still read it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.network;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit工具类
 */

public class RetrofitUtil {

    /**
     * Built on the first createApi() call and returned by every call after that.
     */
    private static Api mApi;

    public static Api createApi() {
        if (mApi == null) {
            mApi = new Retrofit.Builder()
                    .baseUrl(Constant.getUrl(""))

                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .client(getOkHttpClient())
                    // Answers reach the callers on the main thread, as Retrofit does on Android.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(Api.class);
        }
        return mApi;
    }

    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor());
        return builder.build();
    }

    /**
     * 日志拦截器
     */
    private static Interceptor logInterceptor() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
                okhttp3.Request request = chain.request();

                // form bodies carry passwords, so only the method and URL are logged
                Log.i("TNetworkRequest[" + request.method() + "]", request.url().toString());

                okhttp3.Response response = chain.proceed(request);
                try {
                    MediaType mediaType = response.body().contentType();
                    // bytes() reads the whole body into memory and uses it up, so the response is
                    // rebuilt from these bytes below.
                    byte[] bodyBytes = response.body().bytes();
                    if (mediaType != null && (TextUtils.equals(mediaType.subtype(), "json") || TextUtils.equals(mediaType.subtype(), "html"))) {

                        String url = request.url().toString();
                        // Example: ".../phone/Login/user_login?a=1" becomes "user_login", with the
                        // query string and the leading path cut away.
                        int end = url.contains("?") ? url.indexOf("?") : url.length();
                        url = url.substring(url.lastIndexOf("/") + 1, end);
                        // The body is decoded as UTF-8 whatever charset the content type names.
                        String resultJson = new String(bodyBytes, "UTF-8");
                        Log.i("TNetworkResponse[" + url + " " + response.code() + "]", resultJson);
                    }

                    // The new body carries the same content type and bytes, so Gson still sees the
                    // full answer.
                    return response.newBuilder()
                            .body(ResponseBody.create(mediaType, bodyBytes))
                            .build();
                } catch (Exception e) {
                    // Any error while reading or logging falls back to returning the original
                    // response.
                    e.printStackTrace();
                    return response;
                }
            }
        };
    }
}
