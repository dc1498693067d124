/*
 * Callback interface with four hooks for theme, list, track-info and playback-progress updates.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.player;

public interface MusicStateListener {

    void changeTheme();//修改主题
    void reloadAdapter();//刷新列表
    void updateTrackInfo();//更新播放信息
    void updateTime();//实时更新播放进度

}
