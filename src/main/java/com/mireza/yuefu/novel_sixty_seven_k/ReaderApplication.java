package com.mireza.yuefu.novel_sixty_seven_k;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.danikula.videocache.HttpProxyCacheServer;
import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application: holds the context, the title font and the video proxy that screens read, and
 * sets up the HTTP client and the app's folders before the first screen starts.
 */
public class ReaderApplication extends Application {

    public static ReaderApplication app;

    public static Context context;

    /** The font of the section titles, from assets/fonts/title.ttf. */
    public static Typeface typeFace;

    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        context = getApplicationContext();
        Constant.init(this);
        typeFace = Typeface.createFromAsset(getAssets(), "fonts/title.ttf");

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
    }

    public static ReaderApplication getsInstance() {
        return app;
    }

    /** The video cache proxy, made on first use and shared by every player. */
    public static HttpProxyCacheServer getProxy(Context context) {
        ReaderApplication application = (ReaderApplication) context.getApplicationContext();
        if (application.proxy == null) {
            application.proxy = new HttpProxyCacheServer(application);
        }
        return application.proxy;
    }
}
