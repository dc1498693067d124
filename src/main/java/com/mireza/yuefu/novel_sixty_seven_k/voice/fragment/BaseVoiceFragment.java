package com.mireza.yuefu.novel_sixty_seven_k.voice.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeActivity;

/**
 * Base of the fragments that follow the player: every track change and every start or pause the
 * playback service broadcasts calls updateTrackInfo, from when the views exist until they go.
 */
public class BaseVoiceFragment extends Fragment {

    private final BroadcastReceiver mPlayerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateTrackInfo();
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BaseNoSwipeActivity.META_CHANGED);
        filter.addAction(BaseNoSwipeActivity.PLAYSTATE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(mPlayerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mPlayerReceiver, filter);
        }
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(mPlayerReceiver);
        super.onDestroyView();
    }

    /** The current track or its play state changed. */
    public void updateTrackInfo() {
    }
}
