package com.mireza.yuefu.novel_sixty_seven_k.voice.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One track of the play queue: songId keys it in the queue, playUrl is where it is streamed from.
 * Parcelable so the queue can be handed to the playback service.
 */
public class MusicInfo implements Parcelable {

    public long songId = -1;
    public long albumId = -1;
    public String albumName;
    public String musicName;
    public String playUrl;

    public MusicInfo() {
    }

    protected MusicInfo(Parcel in) {
        songId = in.readLong();
        albumId = in.readLong();
        albumName = in.readString();
        musicName = in.readString();
        playUrl = in.readString();
    }

    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel in) {
            return new MusicInfo(in);
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(songId);
        dest.writeLong(albumId);
        dest.writeString(albumName);
        dest.writeString(musicName);
        dest.writeString(playUrl);
    }
}
