/*
 * Holds six strings about one book: album_id, name, cover img, author, album_info and uid, each
 * with a getter and setter. All start null, and nothing here checks that album_id is set before it
 * is used. The book id is named album_id here but id in RankIngList.BookListAdd, so code mapping
 * one to the other must copy that field by hand.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * The recommended book shown on the shelf.
 */
public class JpBook {

    String album_id;
    String album_name;
    String img;
    String author;
    String album_info;
    String uid;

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

    public String getAlbum_info() {
        return album_info;
    }

    public void setAlbum_info(String album_info) {
        this.album_info = album_info;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
