/*
 * Records one browsing entry as Strings: an entry id, the book's album_id, name, cover, author, a
 * creation time, shujia and column_id. There are plain getters and setters and a Serializable
 * marker.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

public class BrowseHistory implements Serializable {

    /**
     * id and album_id are separate fields that are set independently, and nothing here ties one to
     * the other.
     */
    String id;
    String album_id;
    /**
     * Kept as a String with no parsing here, so getCreatetime returns the value in whatever format
     * it was given.
     */
    String createtime;
    String album_name;
    String img;
    String shujia;
    String author;
    String column_id;//书籍类型

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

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

    public String getShujia() {
        return shujia;
    }

    public void setShujia(String shujia) {
        this.shujia = shujia;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public String toString() {
        // Omits column_id, so entries that differ only there print the same way, and null fields
        // print as 'null'.
        return "BrowseHistory{" +
                "id='" + id + '\'' +
                ", album_id='" + album_id + '\'' +
                ", createtime='" + createtime + '\'' +
                ", album_name='" + album_name + '\'' +
                ", img='" + img + '\'' +
                ", shujia='" + shujia + '\'' +
                ", author='" + author + '\'' +
                '}';
    }
}
