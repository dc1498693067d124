package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A downloaded chapter: its text, the file path it is stored under and its position in the book.
 */
public class BookDownload {

    String album_id;
    String chapter_content;
    String path;
    int position;

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getChapter_content() {
        return chapter_content;
    }

    public void setChapter_content(String chapter_content) {
        this.chapter_content = chapter_content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
