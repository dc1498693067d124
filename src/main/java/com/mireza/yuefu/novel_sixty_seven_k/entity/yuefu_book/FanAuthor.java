/*
 * Three strings, a name, an image and a coin amount, each with a getter and setter. coin is text,
 * so sorting by it needs parsing first: as strings, "10" orders before "9".
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A fan in an author's fans list and the coins given.
 */
public class FanAuthor {

    String author;
    String author_img;
    String coin;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor_img() {
        return author_img;
    }

    public void setAuthor_img(String author_img) {
        this.author_img = author_img;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
