/*
 * Holds six strings: the book's album_id, name and album_img, a coin amount, a count and the
 * creation time, each with a getter and setter. Values stay exactly as given, and nothing here
 * parses coin or count. The cover field is album_img here, not img as in the book classes, so code
 * reading getImg from those classes does not carry over.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * One purchase of the user: the book and the coins spent.
 */
public class RecordHistory {

    String album_id;
    String album_name;
    String album_img;
    /**
     * coin and count are both text, so comparing them numerically needs parsing first: "5" and "3"
     * become 5 and 3.
     */
    String coin;
    String count;
    String createtime;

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

    public String getAlbum_img() {
        return album_img;
    }

    public void setAlbum_img(String album_img) {
        this.album_img = album_img;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
