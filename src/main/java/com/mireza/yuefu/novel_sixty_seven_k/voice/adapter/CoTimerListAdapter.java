package com.mireza.yuefu.novel_sixty_seven_k.voice.adapter;

import android.content.Context;

import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;

/**
 * The rows of the sleep-timer popup: like the speed rows, with the choice kept in
 * GlobalDATA.CHOICE_TIME and taps reported through Timer.
 */
public class CoTimerListAdapter extends SpeedListAdapter {

    public CoTimerListAdapter(Context context, String[] list, OnSeriClickListener listener) {
        super(context, list, listener);
    }

    @Override
    protected int selected() {
        return GlobalDATA.CHOICE_TIME;
    }

    @Override
    protected void select(int position) {
        GlobalDATA.CHOICE_TIME = position;
        listener.Timer(position);
    }
}
