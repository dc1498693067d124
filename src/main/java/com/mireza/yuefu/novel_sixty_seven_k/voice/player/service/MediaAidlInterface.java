package com.mireza.yuefu.novel_sixty_seven_k.voice.player.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * The calls the playback service (MediaService) answers. The screens get it from the binder handed
 * to onServiceConnected through Stub.asInterface and keep it in MusicPlayer.mService. The service
 * runs in the app's own process, so the binder is the service's Stub itself.
 */
public interface MediaAidlInterface extends IInterface {

    /** Replaces the queue with list (song ids, keys of infos) and plays the track at position. */
    void open(Map infos, long[] list, int position) throws RemoteException;

    void play() throws RemoteException;

    void pause() throws RemoteException;

    /** Whether playback is on, or about to start once the current track is prepared. */
    boolean isPlaying() throws RemoteException;

    void next() throws RemoteException;

    /** The track before; without force a track played past its first seconds restarts instead. */
    void prev(boolean forcePrevious) throws RemoteException;

    /** Moves to pos (ms) in the current track and returns the position it moved to. */
    long seek(long pos) throws RemoteException;

    long position() throws RemoteException;

    long duration() throws RemoteException;

    /** How much of the current track is buffered, in percent. */
    int secondPosition() throws RemoteException;

    boolean isTrackLocal() throws RemoteException;

    long[] getQueue() throws RemoteException;

    int getQueueSize() throws RemoteException;

    void setQueuePosition(int index) throws RemoteException;

    /** Stops playback and empties the queue. */
    void removeAll() throws RemoteException;

    String getTrackName() throws RemoteException;

    long getAlbumId() throws RemoteException;

    void setSpeed(float speed) throws RemoteException;

    /** A sleep-timer command: see MediaService.timing. */
    void timing(int time) throws RemoteException;

    /** The service's side: a Binder that is the interface itself. */
    abstract class Stub extends Binder implements MediaAidlInterface {
        private static final String DESCRIPTOR = "com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MediaAidlInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The interface behind a binder of this process, or null for null or a foreign binder. */
        public static MediaAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof MediaAidlInterface ? (MediaAidlInterface) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
