/*
 * Serializable record of one download item: album_id, chapter_id, a position held as a string, and
 * an int count. The three-argument constructor leaves count at Java's default of 0, while the
 * four-argument one sets it. There is no no-argument constructor, so any deserializer or
 * reflective builder that needs one cannot create this class.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read;

import java.io.Serializable;

public class DownloadQueue3 implements Serializable {

    public DownloadQueue3(String album_id, String chapter_id, String position) {
        this.album_id = album_id;
        this.chapter_id = chapter_id;
        this.position = position;
    }

    public DownloadQueue3(String album_id, String chapter_id, String position, int count) {
        this.album_id = album_id;
        this.chapter_id = chapter_id;
        this.position = position;
        this.count = count;
    }

    String album_id;
    String chapter_id;
    String position;
    int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
