/*
 * Counts down a number of minutes read from the "countTime" extra. Once a second it broadcasts the
 * remaining whole seconds with IN_RUNNING, and at zero it broadcasts END_RUNNING and stops itself.
 * Each start command cancels any running timer first, so only the latest request counts.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

public class CodeTimerService extends Service {
    private CountDownTimer mCodeTimer;
    private String IN_RUNNING = "com.deviche.player.downtimeing";
    private String END_RUNNING = "com.deviche.player.downtimeend";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra gives 0 minutes, so the timer finishes at once and
        // sends the end broadcast.
        int time = intent != null ? intent.getIntExtra("countTime", 0) : 0;
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
        // Minutes become milliseconds: 5 gives 300000 ms, with a tick every 1000 ms.
        mCodeTimer = new CountDownTimer((time * 60 * 1000), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 299400 ms remaining is sent as "299".
                broadcastUpdate(IN_RUNNING, "" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                broadcastUpdate(END_RUNNING);
                stopSelf();
            }
        };
        mCodeTimer.start();
        return super.onStartCommand(intent, flags, startId);
    }

    private void broadcastUpdate(final String action) {
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }
    private void broadcastUpdate(final String action,
                                 String time) {
        Log.d("Test", "broadcastUpdate broadcastUpdate");
        final Intent intent = new Intent(action);
        // The remaining seconds travel as a String extra under the key "time".
        intent.putExtra("time", time);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Test", "ondestroy time server");
        // Cancelling here keeps ticks and the end broadcast from firing after the service is gone.
        mCodeTimer.cancel();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
