/*
 * Holds one ranking's id, name, type and image path, plus a list of BookRankingRight entries that
 * each hold only a book name and cover image. setList stores the list by reference, so getList
 * returns that same object. Every field starts null, so a ranking whose list was never set returns
 * null, not an empty list.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.util.List;

/**
 * A ranking with its cover image (path) and the books at its head.
 */
public class BookRankingNews {

    String rank_id;
    String name;
    String type;
    String path;
    List<BookRankingRight> list;

    public String getRank_id() {
        return rank_id;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<BookRankingRight> getList() {
        return list;
    }

    public void setList(List<BookRankingRight> list) {
        this.list = list;
    }

    /**
     * A static nested class, so entries are created without an outer BookRankingNews instance.
     * Each entry keeps only a name and a cover image, with no id.
     */
    public static class BookRankingRight {

        String album_name;
        String img;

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
    }
}
