package com.mireza.yuefu.novel_sixty_seven_k.model;

/**
 * A banner page of the bookstore header: the image it shows.
 */
public class ColorInfo {

    String imgUrl;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
