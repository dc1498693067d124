/* Stand-in for com.iflytek.cloud's SpeechSynthesizer (a speech service, not rebuilt and not
 * served); written for this project from its callers. It speaks nothing: it walks through the text
 * at a reading pace set by the "speed" parameter (0 to 100, 50 by default, about 4 characters a
 * second) and reports begin, progress and completion on the main thread; pause, resume and stop
 * hold, continue and drop that walk. Other parameters are kept and have no effect. */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private static final long TICK_MS = 250;
    private static final int ERROR_NO_TEXT = 20009;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private Utterance current;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    /** Stops what is being spoken and starts text. */
    public void startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        current = new Utterance(text == null ? "" : text, listener, charsPerSecond());
        main.post(current);
    }

    public void pauseSpeaking() {
        if (current != null) current.pause();
    }

    public void resumeSpeaking() {
        if (current != null) current.resume();
    }

    public void stopSpeaking() {
        if (current != null) {
            main.removeCallbacks(current);
            current = null;
        }
    }

    public void destroy() {
        stopSpeaking();
    }

    private float charsPerSecond() {
        int speed = 50;
        try {
            speed = Math.max(0, Math.min(100, Integer.parseInt(parameters.get("speed"))));
        } catch (NumberFormatException e) {
            // no speed set, or not a number: the default pace
        }
        return 4f * (0.5f + speed / 100f);
    }

    /** One text being walked through; runs on the main thread once per tick. */
    private final class Utterance implements Runnable {
        private final String text;
        private final SynthesizerListener listener;
        private final float charsPerSecond;
        private boolean begun;
        private boolean paused;
        private long spokenMs;
        private long lastTick;
        private int position;
        private int percent = -1;

        Utterance(String text, SynthesizerListener listener, float charsPerSecond) {
            this.text = text;
            this.listener = listener;
            this.charsPerSecond = charsPerSecond;
        }

        @Override
        public void run() {
            if (current != this) return;
            if (!begun) {
                begun = true;
                if (text.isEmpty()) {
                    current = null;
                    if (listener != null) listener.onCompleted(new SpeechError(ERROR_NO_TEXT, "no text to speak"));
                    return;
                }
                if (listener != null) {
                    listener.onBufferProgress(100, 0, text.length(), null);
                    listener.onSpeakBegin();
                }
                lastTick = SystemClock.uptimeMillis();
                report();
                main.postDelayed(this, TICK_MS);
                return;
            }
            long now = SystemClock.uptimeMillis();
            spokenMs += now - lastTick;
            lastTick = now;
            report();
            if (current != this) return;
            if (position >= text.length()) {
                current = null;
                if (listener != null) listener.onCompleted(null);
            } else {
                main.postDelayed(this, TICK_MS);
            }
        }

        private void report() {
            int end = (int) Math.min(text.length(), spokenMs * charsPerSecond / 1000);
            int p = end * 100 / text.length();
            int begin = position;
            position = end;
            if (p != percent) {
                percent = p;
                if (listener != null) listener.onSpeakProgress(p, begin, end);
            }
        }

        void pause() {
            if (paused || !begun) return;
            main.removeCallbacks(this);
            long now = SystemClock.uptimeMillis();
            spokenMs += now - lastTick;
            paused = true;
            if (listener != null) listener.onSpeakPaused();
        }

        void resume() {
            if (!paused) return;
            paused = false;
            lastTick = SystemClock.uptimeMillis();
            if (listener != null) listener.onSpeakResumed();
            main.postDelayed(this, TICK_MS);
        }
    }
}
