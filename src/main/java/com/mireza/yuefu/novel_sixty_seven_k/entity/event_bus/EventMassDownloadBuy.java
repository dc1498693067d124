/*
 * Carries the ids and position of one chapter, together with an integer status.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventMassDownloadBuy {
    /**
     * position is a String even though it names a position, so callers must convert it themselves
     * before doing any index arithmetic.
     */
    String album_id, chapter_id, position;
    int status;

    /**
     * The first three parameters are all Strings, so swapping album_id, chapter_id or position
     * still compiles. status is stored without any range check.
     */
    public EventMassDownloadBuy(String album_id, String chapter_id, String position, int status) {
        this.album_id = album_id;
        this.chapter_id = chapter_id;
        this.position = position;
        this.status = status;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
