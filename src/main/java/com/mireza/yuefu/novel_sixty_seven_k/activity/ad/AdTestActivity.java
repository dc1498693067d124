/*
 * Plays one fixed test video through the application's proxy as soon as its data is initialised,
 * using the same video layout as the ad player, and leaves key presses unhandled by the activity.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.ad;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.VideoView;

import butterknife.BindView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.baseMvp.BaseActivity;

public class AdTestActivity extends BaseActivity {

    @BindView(R.id.mVideoView)
    VideoView mVideoView;

    /**
     * super.initData runs first. mVideoView must already be bound here, since the URI is set and
     * playback is started straight away.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Uri uri = Uri.parse(ReaderApplication.getProxy(this)
                .getProxyUrl("http://media.example/toutiao.mp4"));//通过代理地址播放
        mVideoView.setVideoURI(uri);
        mVideoView.start();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_ad_vodeo;
    }


    /**
     * Returns false without calling super, so the Activity's own key handling, including Back, is
     * skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }


}
