package com.mireza.yuefu.novel_sixty_seven_k.entity;

/**
 * One option of a chapter purchase menu. chapter_id and position may each hold several values
 * joined by commas; totalPrice is the summed price as text, "0" meaning free.
 */
public class BuyChapter {

    String name;
    String album_id;
    String chapter_id;
    String totalPrice;
    String position;

    public BuyChapter(String name, String album_id, String chapter_id, String totalPrice, String position) {
        this.name = name;
        this.album_id = album_id;
        this.chapter_id = chapter_id;
        this.totalPrice = totalPrice;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getPosition() {
        return position;
    }
}
