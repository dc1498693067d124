/*
 * Carries one record tied to a book, made of its album_id and album_name, a coin amount, a
 * creation time and a body text. All are Strings with plain accessors.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

public class DsWallet implements Serializable {
    String album_id;
    String createtime;
    /**
     * coin is a String, so sums or comparisons need parsing first, and null or empty input passes
     * through unchanged.
     */
    String coin;
    String album_name;
    String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }
}
