/*
 * Plain holder of one chapter reply, filled through setters and read through getters, with the
 * chapter's name, text and path kept in a nested AlbumInfo. Price and the coin count are held as
 * strings, so a caller that compares or adds them must parse them first.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read;

/**
 * A chapter as the reader gets it: its book, price, the user's coins, its neighbours and its
 * text (albumInfo).
 */
public class Album {

    String album_id;
    String album_name;
    String chapter_id;
    int position;
    /**
     * Text as set; parse before doing any arithmetic with it, and expect null when it was never
     * set.
     */
    String price;
    String count_coin;
    String prev;
    String next;
    String auto_pay;
    /**
     * Null until setAlbumInfo is called, so a reader of the chapter text through getAlbumInfo must
     * check for null first.
     */
    AlbumInfo albumInfo;

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCount_coin() {
        return count_coin;
    }

    public void setCount_coin(String count_coin) {
        this.count_coin = count_coin;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setAuto_pay(String auto_pay) {
        this.auto_pay = auto_pay;
    }

    public AlbumInfo getAlbumInfo() {
        return albumInfo;
    }

    public void setAlbumInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }
}
