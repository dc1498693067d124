/*
 * Plays a rewarded video ad, counts down while it plays, and on completion swaps the video for a
 * web page named in the intent. initData reads the intent extras, builds the video URI through the
 * application's proxy, registers the player and WebView listeners, and configures the WebView.
 * When the video is prepared, message 1 goes to a Handler, which starts the countdown and
 * playback. When the video completes, message 2 shows the close button and loads the ad page. The
 * callbacks and lifecycle methods share isPlayEnd, pausePosition and the nullable mVideoView.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.ad;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.baseMvp.BaseActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.AdPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

public class AdVideoPlayerActivity extends BaseActivity {

    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.mVideoView)
    VideoView mVideoView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_countDownTimer)
    TextView mTvCountTime;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_close)
    ImageView mTvClose;
    @BindView(R.id.load_view)
    LoadView load_view;

    /**
     * Built in onPrepared, so it is null until the video is prepared, and onPause and onDestroy
     * check for that.
     */
    private CountDownTimer countDownTimer;
    /**
     * Seconds left on the countdown. getIntentData replaces this with the video_time extra, and
     * each tick decrements it.
     */
    private int disPlayTime = 30;//倒计时30s
    private String video_play_url;
    private String video_play_time;
    private String video_ad_url;
    private String video_time;
    private AdPopupWindow cpClearCache;
    private int time;
    /**
     * The count at which the skip button appears, worked out in getIntentData.
     */
    private int disNextBtnTime = 0;
    /**
     * Playback position in milliseconds, saved in onPause and sought to when message 1 runs. It is
     * 0 if no pause has happened.
     */
    private int pausePosition;
    /**
     * Set on completion. It stops the countdown and keeps message 1 from restarting it.
     */
    private boolean isPlayEnd = false;

    /**
     * Created on the thread that builds the activity, so messages run on the UI thread and can
     * touch views. Both messages are posted 500 ms late and are removed in onDestroy.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!isPlayEnd) {
                        mTvCountTime.setVisibility(View.VISIBLE);
                        // CountDownTimer.start runs the full duration given at construction, while
                        // disPlayTime keeps its current value.
                        countDownTimer.start();
                    }
                    // mVideoView is null after completion or destruction, so this guard skips
                    // seeking in those cases.
                    if (mVideoView != null) {
                        mVideoView.seekTo(pausePosition);
                        mVideoView.start();
                    }
                    break;
                case 2:
                    mTvNext.setVisibility(View.GONE);
                    mTvCountTime.setVisibility(View.GONE);
                    mTvClose.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    loadWeb(webView, video_ad_url);//加载广告
                    break;
            }
        }
    };

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(this);
    }

    @Override
    protected void initClick() {
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackPopupWindow();
            }
        });

        // This button becomes visible only through message 2, after the video has ended. The
        // preference writes happen before finish is called.
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefsUtil.putValues("advertising_free_time", System.currentTimeMillis());//保存时间点
                SharedPrefsUtil.putValue("is_remind", true);//下次提醒
                SharedPrefsUtil.putValue("is_remind_2", true);//下次提醒
                SharedPrefsUtil.putValue("is_remind_3", true);//下次提醒
                AdVideoPlayerActivity.this.finish();
            }
        });
    }

    /**
     * Builds a new popup on each skip press. The first listener dismisses it and finishes the
     * activity; the second only dismisses it. The reference is kept so that completion can dismiss
     * a popup that is still open.
     */
    private void showBackPopupWindow() {

        cpClearCache = new AdPopupWindow(AdVideoPlayerActivity.this, new AdPopupWindow.OnClickListener() {
            @Override
            public void onClick(AdPopupWindow customPopupWindow, View view) {
                customPopupWindow.dismiss();
                AdVideoPlayerActivity.this.finish();
            }
        }, new AdPopupWindow.OnClickListener() {
            @Override
            public void onClick(AdPopupWindow customPopupWindow, View view) {
                customPopupWindow.dismiss();
            }
        });

        cpClearCache.ll_et_container.setVisibility(View.GONE);
        cpClearCache.tv_title.setText("观看完整视频才能获得奖励");

        //显示PopupWindow
        cpClearCache.showAtLocation(mLl, Gravity.CENTER, 0, 0);
    }


    private void initVideoView() {
        Uri uri = Uri.parse(ReaderApplication.getProxy(this)
                .getProxyUrl(video_play_url));//通过代理地址播放
        mVideoView.setVideoURI(uri);
        initListener();
        mVideoView.requestFocus();
    }


    private void initListener() {
        // The countdown is built only once the video can play, and the loader is hidden here.
        // Playback itself waits for message 1.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.d("Test", "视频加载完成,准备好播放视频的回调");

                // The total length is disPlayTime seconds, with one tick per second. Each tick
                // shows the count and then decrements it. Example: video_time 30 and
                // video_play_time 10 give disNextBtnTime 20, so the skip button shows on the tick
                // that moves the count from 20 to 19.
                countDownTimer = new CountDownTimer(disPlayTime * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTvCountTime.setText("" + disPlayTime);
                        disPlayTime--;
                        if (disPlayTime < disNextBtnTime) {
                            if (!isPlayEnd) {
                                mTvNext.setVisibility(View.VISIBLE);
                            }
                        }
                        if (isPlayEnd) {
                            countDownTimer.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                };

                load_view.setVisibility(View.GONE);
                //handler延迟播放
                Message m = Message.obtain();
                m.what = 1;
                mHandler.sendMessageDelayed(m, 500);
            }
        });

        // Dismisses any open skip popup and releases the player. It then nulls mVideoView so that
        // onPause, onDestroy and message 1 skip it, and schedules the web page through message 2.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.d("Test", "视频播放完成后的回调");
                isPlayEnd = true;
                if (cpClearCache != null && cpClearCache.isShowing()) {
                    cpClearCache.dismiss();
                }
                mVideoView.suspend();
                mVideoView = null;
                //handler延迟加载web
                Message m = Message.obtain();
                m.what = 2;
                mHandler.sendMessageDelayed(m, 500);


            }
        });

        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener. The activity shows a toast and finishes.
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                Toast.makeText(AdVideoPlayerActivity.this, "请检查网络后重试", Toast.LENGTH_SHORT).show();
                AdVideoPlayerActivity.this.finish();
                return true;
            }
        });

        // Any download started from the ad page is handed to another app as an ACTION_VIEW intent
        // for its URL, rather than being fetched inside the WebView.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(s);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(uri);
                startActivity(intent);
            }
        });
    }

    /**
     * Both time extras must be integer strings: parseInt throws NumberFormatException on null or
     * non-numeric text. disNextBtnTime is the total minus the required watch time, e.g. 30 and 10
     * give 20.
     */
    private void getIntentData() {
        video_play_url = getIntent().getStringExtra("video_play_url");
        video_play_time = getIntent().getStringExtra("video_play_time");
        video_ad_url = getIntent().getStringExtra("video_ad_url");
        video_time = getIntent().getStringExtra("video_time");
        time = Integer.parseInt(video_play_time);
        disPlayTime = Integer.parseInt(video_time);
        disNextBtnTime = disPlayTime - time;
    }

    /**
     * Runs before message 2 can arrive, so the ad page loads with these settings and clients in
     * place.
     */
    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccess(true);

        webSettings.setAppCacheEnabled(true);

        webView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webView.setHorizontalScrollbarOverlay(false);

        webView.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        webView.setVerticalScrollbarOverlay(false);

        webView.setWebViewClient(new MyWebClient());
        webView.setWebChromeClient(new MyWebChromeClient());
    }

    public void loadWeb(WebView mwebview, String url) {
        if (url.startsWith("http")) {
            mwebview.loadUrl(url);
        } else {
            mwebview.loadUrl("https://" + url);
        }
    }

    /**
     * An SSL error cancels that load instead of proceeding.
     */
    class MyWebClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }//设置在同一个链接中打开跳转链接

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Cancels the timer and drops pending messages 1 and 2 so neither runs after destruction. It
     * then destroys the WebView, and releases the player and its listeners if playback had not
     * completed.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        if (mVideoView != null) {
            mVideoView.suspend();
            mVideoView.setOnErrorListener(null);
            mVideoView.setOnPreparedListener(null);
            mVideoView.setOnCompletionListener(null);
            mVideoView = null;
        }
        super.onDestroy();
    }

    /**
     * Saves the position for message 1 to seek back to, and cancels the countdown.
     */
    @Override
    protected void onPause() {
        if (mVideoView != null) {
            mVideoView.pause();
            pausePosition = mVideoView.getCurrentPosition();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onPause();
    }

    /**
     * Returns false without calling super, so the Activity's own key handling, including Back, is
     * skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }


    //rotation为1时铺满父布局，否则按屏幕尺寸居中显示
    public void setVideoViewLayoutParams(int rotation) {
        // Example for any value other than 1: a 1080 by 1920 screen gives a 1030 by 1870 view.
        if (1 == rotation) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mVideoView.setLayoutParams(lp);
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int height = dm.heightPixels - 50;
            int width = dm.widthPixels - 50;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            mVideoView.setLayoutParams(lp);
        }
    }

    /**
     * Extras are read before initVideoView uses the URL. setWebView can come last because the page
     * loads only after completion.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setFullStatus(this);
        setLoadView();
        getIntentData();
        initVideoView();
        setWebView();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_ad_vodeo;

    }
}
