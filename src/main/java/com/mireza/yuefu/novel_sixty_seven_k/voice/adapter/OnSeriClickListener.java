package com.mireza.yuefu.novel_sixty_seven_k.voice.adapter;

/**
 * Taps in the player's bottom popups, each with the position of the row tapped: the speed list,
 * the episode-range grid and the sleep-timer list.
 */
public interface OnSeriClickListener {

    void Speed(int position);

    void ChoiceJi(int position);

    void Timer(int position);
}
