/*
 * Stores seven strings, album_name, img, cate_name, author, er_cate_name, words_num and state,
 * each with a getter and setter. The same seven names and types also appear in BookDetails, so
 * values can be copied field by field between the two. No toString is overridden, so printing an
 * instance shows only the class name and hash code.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

public class BookDetailsInfo implements Serializable {

    String album_name;
    String img;
    String cate_name;
    String author;
    String er_cate_name;
    String words_num;
    String state;

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getEr_cate_name() {
        return er_cate_name;
    }

    public void setEr_cate_name(String er_cate_name) {
        this.er_cate_name = er_cate_name;
    }

    public String getWords_num() {
        return words_num;
    }

    public void setWords_num(String words_num) {
        this.words_num = words_num;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
