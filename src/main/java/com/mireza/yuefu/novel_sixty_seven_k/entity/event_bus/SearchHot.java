package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

/**
 * A hot-search book: its id opens the details, the search adapters show cover, name and author.
 */
public class SearchHot {

    String id;
    String album_name;
    String img;
    String author;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
