package com.mireza.yuefu.novel_sixty_seven_k.voice.player.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.mireza.yuefu.novel_sixty_seven_k.voice.player.MusicInfo;

import java.util.HashMap;

/**
 * The screens' way to the playback service. Each screen binds with bindToService and, in its
 * onServiceConnected, stores the service in mService; every call below goes through that field.
 * While no service is connected the calls do nothing and report an empty, stopped player.
 */
public class MusicPlayer {

    public static MediaAidlInterface mService = null;

    /** One screen's binding, handed back to unbindFromService. */
    public static final class ServiceToken {
        final Context mContext;
        final ServiceConnection mCallback;

        ServiceToken(Context context, ServiceConnection callback) {
            mContext = context;
            mCallback = callback;
        }
    }

    /** Binds context to the playback service, creating it if needed; null if it cannot be bound. */
    public static ServiceToken bindToService(Context context, ServiceConnection callback) {
        Intent intent = new Intent(context, MediaService.class);
        if (context.bindService(intent, callback, Context.BIND_AUTO_CREATE)) {
            return new ServiceToken(context, callback);
        }
        return null;
    }

    public static void unbindFromService(ServiceToken token) {
        if (token != null) {
            token.mContext.unbindService(token.mCallback);
        }
    }

    public static boolean isPlaybackServiceConnected() {
        return mService != null;
    }

    /**
     * Makes list the queue and plays list[position]; infos maps each song id to its track. The
     * shuffle flag is accepted for the callers' sake; the queue always plays in list order.
     */
    public static void playAll(HashMap<Long, MusicInfo> infos, long[] list, int position, boolean forceShuffle) {
        try {
            if (mService != null) {
                mService.open(infos, list, position);
            }
        } catch (RemoteException ignored) {
        }
    }

    public static void playOrPause() {
        try {
            if (mService != null) {
                if (mService.isPlaying()) {
                    mService.pause();
                } else {
                    mService.play();
                }
            }
        } catch (RemoteException ignored) {
        }
    }

    public static boolean isPlaying() {
        try {
            return mService != null && mService.isPlaying();
        } catch (RemoteException e) {
            return false;
        }
    }

    public static void next() {
        try {
            if (mService != null) {
                mService.next();
            }
        } catch (RemoteException ignored) {
        }
    }

    /** Goes to the track before; with force it never just restarts the current one. */
    public static void previous(Context context, boolean force) {
        try {
            if (mService != null) {
                mService.prev(force);
            }
        } catch (RemoteException ignored) {
        }
    }

    public static void seek(long position) {
        try {
            if (mService != null) {
                mService.seek(position);
            }
        } catch (RemoteException ignored) {
        }
    }

    /** Milliseconds played of the current track. */
    public static long position() {
        try {
            return mService != null ? mService.position() : 0;
        } catch (RemoteException e) {
            return 0;
        }
    }

    /** Length of the current track in milliseconds, 0 while unknown. */
    public static long duration() {
        try {
            return mService != null ? mService.duration() : 0;
        } catch (RemoteException e) {
            return 0;
        }
    }

    /** Percent of the current track buffered. */
    public static int secondPosition() {
        try {
            return mService != null ? mService.secondPosition() : 0;
        } catch (RemoteException e) {
            return 0;
        }
    }

    public static boolean isTrackLocal() {
        try {
            return mService != null && mService.isTrackLocal();
        } catch (RemoteException e) {
            return false;
        }
    }

    /** The song ids of the queue; empty, never null, while no service is connected. */
    public static long[] getQueue() {
        try {
            if (mService != null) {
                return mService.getQueue();
            }
        } catch (RemoteException ignored) {
        }
        return new long[0];
    }

    public static int getQueueSize() {
        try {
            return mService != null ? mService.getQueueSize() : 0;
        } catch (RemoteException e) {
            return 0;
        }
    }

    /** Plays the queue's track at index. */
    public static void setQueuePosition(int index) {
        try {
            if (mService != null) {
                mService.setQueuePosition(index);
            }
        } catch (RemoteException ignored) {
        }
    }

    public static void clearQueue() {
        try {
            if (mService != null) {
                mService.removeAll();
            }
        } catch (RemoteException ignored) {
        }
    }

    /** musicName of the current track, or null. */
    public static String getTrackName() {
        try {
            return mService != null ? mService.getTrackName() : null;
        } catch (RemoteException e) {
            return null;
        }
    }

    /** albumId of the current track, or -1. */
    public static long getCurrentAlbumId() {
        try {
            return mService != null ? mService.getAlbumId() : -1;
        } catch (RemoteException e) {
            return -1;
        }
    }

    public static void setSpeed(float speed) {
        try {
            if (mService != null) {
                mService.setSpeed(speed);
            }
        } catch (RemoteException ignored) {
        }
    }

    /** Sends a sleep-timer command to the service (see MediaService.timing). */
    public static void timing(int time) {
        try {
            if (mService != null) {
                mService.timing(time);
            }
        } catch (RemoteException ignored) {
        }
    }
}
