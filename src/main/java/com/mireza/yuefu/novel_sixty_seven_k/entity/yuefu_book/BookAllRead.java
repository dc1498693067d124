/*
 * Carries fourteen String fields, from id and album_id through file_id, img, author, is_system and
 * last, each with a getter and setter and no other logic. No toString is overridden, so printing
 * shows only the class name and hash code. No serialVersionUID is declared either, so the
 * serialization id is derived from the class shape and changes when fields are added or renamed.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

public class BookAllRead implements Serializable {

    String id;
    String album_id;
    String column_name;
    String chapter_name;
    String weidu;
    String album_name;
    String cate_name;
    String state;
    String file_id;
    String img;
    String author;
    /**
     * is_system and last are Strings like every other field here, so any flag or numeric reading
     * of them is left to callers, and both are null until set.
     */
    String is_system;
    String last;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    /**
     * chapter_id is declared below its accessors. Fields are visible throughout a Java class, so
     * this placement changes nothing.
     */
    String chapter_id;

    public String getWeidu() {
        return weidu;
    }

    public void setWeidu(String weidu) {
        this.weidu = weidu;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIs_system() {
        return is_system;
    }

    public void setIs_system(String is_system) {
        this.is_system = is_system;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }
}
