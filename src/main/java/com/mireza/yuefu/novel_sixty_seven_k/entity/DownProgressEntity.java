/*
 * Holds three strings: an album id, a chapter id and a position. They are set through either
 * constructor or the setters, and no method checks or converts them.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity;

public class DownProgressEntity {

    String album_id;
    String chapter_id;
    String position;

    public DownProgressEntity(String album_id, String chapter_id, String position) {
        this.album_id = album_id;
        this.chapter_id = chapter_id;
        this.position = position;
    }

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public DownProgressEntity() {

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
