/*
 * Holds a chapter's name, text and file path for Album, which keeps one as albumInfo; each field
 * is filled by its setter and stays null until then.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read;

/**
 * The text of a chapter and the path of its file.
 */
public class AlbumInfo {

    String chapter_name;
    String chapter_content;
    String path;

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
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
}
