/*
 * Keeps one record with an int booklist_id, title, int state, remark, createtime and int
 * p_cate_id, plus the ActionBookDetails entries it contains. Both levels are plain mutable
 * holders. Every field is package-private and has a getter and setter, and toString prints each
 * field. The entry type is a non-static inner class, so each entry carries a hidden reference to
 * the ActionBook it was created from.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;
import java.util.List;

public class ActionBook implements Serializable {
    @Override
    public String toString() {
        return "ActionBook{" +
                "booklist_id=" + booklist_id +
                ", title='" + title + '\'' +
                ", state=" + state +
                ", remark='" + remark + '\'' +
                ", createtime='" + createtime + '\'' +
                ", p_cate_id=" + p_cate_id +
                ", book=" + book +
                '}';
    }

    /**
     * These int fields default to 0, so an unset booklist_id, state or p_cate_id cannot be told
     * apart from a real 0.
     */
    int booklist_id;
    String title;
    int state;
    String remark;
    String createtime;
    int p_cate_id;
    /**
     * getBook and setBook hand over this same list reference with no copy, so changes made through
     * either side show up in this object.
     */
    List<ActionBookDetails> book;

    public int getBooklist_id() {
        return booklist_id;
    }

    public void setBooklist_id(int booklist_id) {
        this.booklist_id = booklist_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getP_cate_id() {
        return p_cate_id;
    }

    public void setP_cate_id(int p_cate_id) {
        this.p_cate_id = p_cate_id;
    }

    public List<ActionBookDetails> getBook() {
        return book;
    }

    public void setBook(List<ActionBookDetails> book) {
        this.book = book;
    }

    /**
     * As a non-static inner class, a new entry needs an enclosing instance, written as outer.new
     * ActionBookDetails(), and serializing an entry also writes that enclosing ActionBook. Its own
     * p_cate_id shadows the outer field of the same name, so getP_cate_id here returns the entry's
     * value; code in this class reaches the outer value only as ActionBook.this.p_cate_id.
     */
    public class ActionBookDetails implements Serializable{

        int id;
        @Override
        public String toString() {
            return "ActionBookDetails{" +
                    "id=" + id +
                    ", column_id=" + column_id +
                    ", album_name='" + album_name + '\'' +
                    ", img='" + img + '\'' +
                    ", author='" + author + '\'' +
                    ", state_id=" + state_id +
                    ", words_num=" + words_num +
                    ", p_cate_id=" + p_cate_id +
                    '}';
        }

        int column_id;
        String album_name;
        String img;
        String author;
        int state_id;
        int words_num;
        int p_cate_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getColumn_id() {
            return column_id;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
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

        public int getState_id() {
            return state_id;
        }

        public void setState_id(int state_id) {
            this.state_id = state_id;
        }

        public int getWords_num() {
            return words_num;
        }

        public void setWords_num(int words_num) {
            this.words_num = words_num;
        }

        public int getP_cate_id() {
            return p_cate_id;
        }

        public void setP_cate_id(int p_cate_id) {
            this.p_cate_id = p_cate_id;
        }
    }
}
