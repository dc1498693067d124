/*
 * Drives a small now-playing bar: it wires play/pause, seeking, closing and a tap that opens
 * VoicePlayActivity, and keeps the bar in step with MusicPlayer. mUpdateProgress polls progress
 * and reposts itself every 50 ms only while the player is playing; onResume and updateState
 * restart it and onStop removes it. The seek bar uses a 0 to 1000 scale, converted to and from the
 * player's position and duration. updateTrackInfo refreshes title, cover, duration and spin,
 * applies the stored speed and requests reading content for the current track id.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoicePlayActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MusicPlayer;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;
import com.mireza.yuefu.novel_sixty_seven_k.voice.voiceUtils.HandlerUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.voiceUtils.MusicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

// 悬浮音乐播放控制台
public class QuickControlsFragment extends BaseVoiceFragment {

    private View rootView;
    private ImageView next, playQueue, mPlayPauseBg;
    private TextView mTitle, mArtist, mDuration, mTimePlayed;
    private AppCompatSeekBar mProgress;
    private SimpleDraweeView mAlbumArt;
    private CircleImageView mPlayPause;
    private ImageView mIvClosed;
    private OnClosedClick onClosedClick;
    private static QuickControlsFragment fragment;
    private String TAG = "QuickControlsFragment";

    public void setOnClosedClick(OnClosedClick onClosedClick) {
        this.onClosedClick = onClosedClick;
    }

    public interface OnClosedClick {
        void onClosedClick();
    }

    public static QuickControlsFragment newInstance() {
        return new QuickControlsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.bottom_nav, container, false);
        mPlayPause = rootView.findViewById(R.id.control);
        mPlayPauseBg = rootView.findViewById(R.id.iv_play_pause);

        mProgress = rootView.findViewById(R.id.song_progress_normal);
        mTitle = rootView.findViewById(R.id.playbar_info);
        mTimePlayed = rootView.findViewById(R.id.music_duration_played);
        mDuration = rootView.findViewById(R.id.music_duration);
        mIvClosed = rootView.findViewById(R.id.iv_close);

        // A delay of 0 queues the first poll on the view's handler; after that the runnable
        // decides whether polling goes on.
        mProgress.postDelayed(mUpdateProgress, 0);

        mPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开始转圈
                mPlayPauseBg.setImageResource(MusicPlayer.isPlaying() ? R.drawable.voice_cate_play : R.drawable.voice_cate_pause);
                // Icon and spin follow the state before the toggle, because playOrPause runs 60 ms
                // later: while playing, the play icon shows and the spin stops.
                if (MusicPlayer.isPlaying()) {
                    mPlayPause.clearAnimation();
                } else {
                    remotAnimation(mPlayPause);
                }

                // With an empty queue only the icon and spin change, and the player is not
                // toggled.
                if (MusicPlayer.getQueueSize() != 0) {
                    HandlerUtil.getInstance(ReaderApplication.context).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MusicPlayer.playOrPause();
                        }
                    }, 60);
                }
            }
        });

        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Maps the 0 to 1000 bar back onto the track: duration 200000 at bar 250 gives
                // 50000, which is both the seek target and the played-time text.
                progress = (int) (MusicPlayer.duration() * progress / 1000);
                // mUpdateProgress's setProgress also lands here with fromUser false, and only user
                // drags may seek, or polling would feed back into the player.
                if (fromUser) {
                    MusicPlayer.seek(progress);
                    mTimePlayed.setText(MusicUtils.makeTimeString(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        // The listener is read only here, so setOnClosedClick must be called before the view is
        // created or the close icon does nothing.
        if (onClosedClick != null) {
            mIvClosed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClosedClick.onClosedClick();
                }
            });
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VoicePlayActivity.class);
                intent.putExtra("fragment_open_voice_play", GlobalDATA.PLAYBOOKID);
                // The intent is started from the application context, not an Activity, which
                // Android allows only with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ReaderApplication.context.startActivity(intent);
            }
        });

        return rootView;
    }

    public Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            long position = MusicPlayer.position();
            long duration = MusicPlayer.duration();
            // The positive check avoids dividing by zero before a track is loaded, and durations
            // at or above the upper bound leave the bar unchanged. Position 30000 of 120000 gives
            // 1000*30000/120000 = 250. The product is computed as a long before the cast.
            if (duration > 0 && duration < 627080716) {
                mProgress.setProgress((int) (1000 * position / duration));
                mTimePlayed.setText(MusicUtils.makeTimeString(position));
            }
            // The loop ends on pause and must be posted again afterwards, which onResume and
            // updateState do.
            if (MusicPlayer.isPlaying()) {
                mProgress.postDelayed(mUpdateProgress, 50);
            } else {
                mProgress.removeCallbacks(mUpdateProgress);
            }
        }
    };

    public Runnable startRun = new Runnable() {
        @Override
        public void run() {
            // Brings the spin in line with the player's state 200 ms after updateNowplayingCard.
            if (MusicPlayer.isPlaying()) {
                //开始转圈
                remotAnimation(mPlayPause);
            } else {
                mPlayPause.clearAnimation();
            }
        }
    };

    public void updateNowplayingCard() {
        if (MusicPlayer.getTrackName() != null) {
            // A 20-character title shows its first 16 characters followed by "...".
            mTitle.setText(MusicPlayer.getTrackName().length() > 16 ? MusicPlayer.getTrackName().substring(0, 16) + "..." : MusicPlayer.getTrackName());
        }
        // The book cover is loaded into the play/pause circle, which is also the view that spins.
        Glide.with(this).load(GlobalDATA.PLAYBOOKPIC).into(mPlayPause);
        if (MusicPlayer.isPlaying()) {
            mPlayPauseBg.setImageResource(R.drawable.voice_cate_pause);
        } else {
            mPlayPauseBg.setImageResource(R.drawable.voice_cate_play);
        }

        mDuration.setText(MusicUtils.makeShortTimeString(getActivity(), MusicPlayer.duration() / 1000));
        mPlayPause.postDelayed(startRun, 200);
    }

    //开始转圈
    private void remotAnimation(ImageView remot) {
        // One full turn about the view's centre every 5 s, repeating without end. The linear
        // interpolator keeps the speed constant until clearAnimation.
        Animation operation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        operation.setFillAfter(true);
        operation.setDuration(5 * 1000);
        operation.setRepeatCount(Animation.INFINITE);
        LinearInterpolator lin = new LinearInterpolator();
        operation.setInterpolator(lin);
        operation.setFillAfter(true);//设置一个动画效果执行完毕后，View对象保留在终止的位置。
        remot.startAnimation(operation);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mProgress.removeCallbacks(mUpdateProgress);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Max 1000 matches the scale used by mUpdateProgress and the seek listener.
        mProgress.setMax(1000);
        // Removing before posting keeps a single polling chain; two queued copies would each
        // repost themselves and double the update rate.
        mProgress.removeCallbacks(mUpdateProgress);
        mProgress.postDelayed(mUpdateProgress, 0);
        updateNowplayingCard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void updateState() {
        if (MusicPlayer.isPlaying()) {
            mProgress.removeCallbacks(mUpdateProgress);
            mProgress.postDelayed(mUpdateProgress, 50);
        } else {
            mProgress.removeCallbacks(mUpdateProgress);
        }
    }

    @Override
    public void updateTrackInfo() {
        // The album id, cast to int, becomes the global current chapter id and is the id passed to
        // getReadContent below.
        GlobalDATA.CATE_POS_ID = (int) MusicPlayer.getCurrentAlbumId();
        updateNowplayingCard();
        updateState();
        // The stored speed is applied only while playing.
        if (MusicPlayer.isPlaying()) {
            MusicPlayer.setSpeed(GlobalDATA.SPEED_FLOAT);
        }
        Log.d("Test", "执行执行执行__悬浮");
        NovelModel.getInstance().getReadContent(VoiceDetailsActivity.fromWhichBook
                , GlobalDATA.CATE_POS_ID, 1, 100, "ReadBookActivity");
    }
}
