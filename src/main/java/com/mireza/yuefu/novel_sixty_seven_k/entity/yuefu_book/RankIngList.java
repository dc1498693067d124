/*
 * Holds one ranking's rank_id and its list of BookListAdd books. BookListAdd is the base of
 * several book types in this package: ActionBookAll, BookChoice, SearchCommon and, through
 * BookChoice, BookNews. All of them therefore inherit its six fields and their accessors. Only the
 * nested class implements Serializable; RankIngList itself does not.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;
import java.util.List;

/**
 * One ranking (rank_id) and its books. BookListAdd is Serializable because the lists go in
 * fragment arguments.
 */
public class RankIngList {

    String rank_id;
    List<BookListAdd> data;

    public String getRank_id() {
        return rank_id;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }

    public List<BookListAdd> getData() {
        return data;
    }

    public void setData(List<BookListAdd> data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be subclassed and built without a RankIngList. With no
     * serialVersionUID declared, changing its fields changes the serial form of every subclass,
     * and instances serialized before the change will not read back.
     */
    public static class BookListAdd implements Serializable {

        String id;
        String album_name;
        String img;
        String author;
        String album_info;
        /**
         * words_num is text, so "8000" must be parsed to 8000 before it can be used as a number.
         */
        String words_num;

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

        public String getAlbum_info() {
            return album_info;
        }

        public void setAlbum_info(String album_info) {
            this.album_info = album_info;
        }

        public String getWords_num() {
            return words_num;
        }

        public void setWords_num(String words_num) {
            this.words_num = words_num;
        }
    }
}
