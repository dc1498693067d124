/*
 * Holds one audio album's detail fields as plain strings, exposed through getters and setters,
 * with a toString for debug output. Every field is a String, so counts, ratings and flags stay
 * unparsed text and any conversion happens in the caller. Implementing Serializable lets instances
 * go through standard Java serialization.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.player;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming fields changes it.
 */
public class VoiceBookDetailsInfo implements Serializable {
    /**
     * Fields are package-private, so classes in this package can read or write them directly
     * without going through the setters.
     */
    String img;//封面图片
    String album_name;//书籍标题
    String author;//作者
    /**
     * Numeric values are kept as text; callers must parse them and cope with null or non-numeric
     * input themselves.
     */
    String clicks_all;//点击量
    String album_info;//简介
    String grade;//评分
    String down_num;//下载量
    String er_cate_name;//类型
    String state;//状态
    String book_count;//集数
    /**
     * Kept as a string, not a boolean, so its meaning depends on the values stored into it.
     */
    String shujia;//是否已收藏
    String store;//收藏人数
    @Override
    public String toString() {
        // Prints every field except store, each wrapped in single quotes; a null field prints as
        // null.
        return "VoiceBookDetailsInfo{" +
                "img='" + img + '\'' +
                ", album_name='" + album_name + '\'' +
                ", author='" + author + '\'' +
                ", clicks_all='" + clicks_all + '\'' +
                ", album_info='" + album_info + '\'' +
                ", grade='" + grade + '\'' +
                ", down_num='" + down_num + '\'' +
                ", er_cate_name='" + er_cate_name + '\'' +
                ", state='" + state + '\'' +
                ", book_count='" + book_count + '\'' +
                ", shujia='" + shujia + '\'' +
                '}';
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getClicks_all() {
        return clicks_all;
    }

    public void setClicks_all(String clicks_all) {
        this.clicks_all = clicks_all;
    }

    public String getAlbum_info() {
        return album_info;
    }

    public void setAlbum_info(String album_info) {
        this.album_info = album_info;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getDown_num() {
        return down_num;
    }

    public void setDown_num(String down_num) {
        this.down_num = down_num;
    }

    public String getEr_cate_name() {
        return er_cate_name;
    }

    public void setEr_cate_name(String er_cate_name) {
        this.er_cate_name = er_cate_name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBook_count() {
        return book_count;
    }

    public void setBook_count(String book_count) {
        this.book_count = book_count;
    }

    /**
     * Returns the raw text unchanged, with no conversion to a boolean.
     */
    public String getShujia() {
        return shujia;
    }

    public void setShujia(String shujia) {
        this.shujia = shujia;
    }
}
