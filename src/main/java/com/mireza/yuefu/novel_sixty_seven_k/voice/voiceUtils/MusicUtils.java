package com.mireza.yuefu.novel_sixty_seven_k.voice.voiceUtils;

import android.content.Context;

import java.util.Locale;

/**
 * Formats playback times for the player screens.
 */
public class MusicUtils {

    /** Milliseconds as minutes and seconds, e.g. 65000 gives "01:05" and 5400000 gives "90:00". */
    public static String makeTimeString(long milliSecs) {
        long secs = milliSecs / 1000;
        return String.format(Locale.US, "%02d:%02d", secs / 60, secs % 60);
    }

    /** Seconds as "m:ss", or "h:mm:ss" from an hour on, e.g. 65 gives "1:05" and 3725 "1:02:05". */
    public static String makeShortTimeString(Context context, long secs) {
        long hours = secs / 3600;
        long mins = secs % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, mins, secs % 60);
        }
        return String.format(Locale.US, "%d:%02d", mins, secs % 60);
    }
}
