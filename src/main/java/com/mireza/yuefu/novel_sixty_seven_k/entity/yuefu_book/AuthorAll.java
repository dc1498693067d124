/*
 * Gathers an author's profile strings, a list of AuthorFan entries and a list of Classic entries
 * behind plain getters and setters, with no other logic. Counts such as words_num, day_num and
 * fans_num are kept as strings, so callers must parse them and handle null or non-numeric text
 * themselves. Both nested types are inner classes, so each instance belongs to an enclosing
 * AuthorAll and is serialized together with it. No level overrides toString, so printing an
 * instance shows only the class name and hash code.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;
import java.util.List;

public class AuthorAll implements Serializable {

    String author_img;
    String author;
    String user_introduce;
    String words_num;
    String day_num;
    String fans_num;
    String member_list_id;

    public String getMember_list_id() {
        return member_list_id;
    }

    public void setMember_list_id(String member_list_id) {
        this.member_list_id = member_list_id;
    }

    /**
     * Both lists are stored and returned by reference with no copy, and either stays null until
     * its setter runs.
     */
    List<AuthorFan> fans_list;
    List<Classic> classic;

    public String getAuthor_img() {
        return author_img;
    }

    public void setAuthor_img(String author_img) {
        this.author_img = author_img;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUser_introduce() {
        return user_introduce;
    }

    public void setUser_introduce(String user_introduce) {
        this.user_introduce = user_introduce;
    }

    public String getWords_num() {
        return words_num;
    }

    public void setWords_num(String words_num) {
        this.words_num = words_num;
    }

    public String getDay_num() {
        return day_num;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public List<AuthorFan> getFans_list() {
        return fans_list;
    }

    public void setFans_list(List<AuthorFan> fans_list) {
        this.fans_list = fans_list;
    }

    public List<Classic> getClassic() {
        return classic;
    }

    public void setClassic(List<Classic> classic) {
        this.classic = classic;
    }

    /**
     * A fan carries only uid and author_img. Its author_img shadows AuthorAll.author_img, so
     * getAuthor_img here returns the fan's value, not the enclosing author's.
     */
    public class AuthorFan implements Serializable {

        String uid;
        String author_img;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAuthor_img() {
            return author_img;
        }

        public void setAuthor_img(String author_img) {
            this.author_img = author_img;
        }
    }

    /**
     * Every field here is a String, including id, state_id, cate_id and words_num. author and
     * words_num shadow the outer fields of the same names, so inside this class they refer to the
     * entry's own values; the outer ones are reachable only through AuthorAll.this.
     */
    public class Classic implements Serializable {

        String id;
        String album_name;
        String img;
        String author;
        String state_id;
        String cate_id;
        String words_num;
        String album_info;
        String cate_name;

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

        public String getState_id() {
            return state_id;
        }

        public void setState_id(String state_id) {
            this.state_id = state_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getWords_num() {
            return words_num;
        }

        public void setWords_num(String words_num) {
            this.words_num = words_num;
        }

        public String getAlbum_info() {
            return album_info;
        }

        public void setAlbum_info(String album_info) {
            this.album_info = album_info;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
    }
}
