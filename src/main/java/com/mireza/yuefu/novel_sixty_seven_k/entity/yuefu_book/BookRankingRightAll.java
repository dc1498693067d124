/*
 * Holds three ranked lists of books, named sum, month and week, each made of BookRankingRight
 * entries that carry one book's id, name, cover, author, text fields and counters. Both types are
 * plain Serializable holders with getters, setters and toString. Each inner entry keeps a
 * reference to its enclosing holder, so Java serialization writes that holder along with it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;
import java.util.List;

public class BookRankingRightAll implements Serializable {

    /**
     * Each list stays null until its setter runs, and the getters return the stored reference
     * itself, so changes made through a returned list change this object.
     */
    List<BookRankingRight> sum;
    List<BookRankingRight> month;
    List<BookRankingRight> week;

    @Override
    public String toString() {
        // Each list prints through List.toString, which calls BookRankingRight.toString for every
        // entry, and a null list prints as null.
        return "BookRankingRightAll{" +
                "sum=" + sum +
                ", month=" + month +
                ", week=" + week +
                '}';
    }

    public List<BookRankingRight> getSum() {
        return sum;
    }

    public void setSum(List<BookRankingRight> sum) {
        this.sum = sum;
    }

    public List<BookRankingRight> getMonth() {
        return month;
    }

    public void setMonth(List<BookRankingRight> month) {
        this.month = month;
    }

    public List<BookRankingRight> getWeek() {
        return week;
    }

    public void setWeek(List<BookRankingRight> week) {
        this.week = week;
    }

    /**
     * Because this class is not static, creating one needs an enclosing BookRankingRightAll
     * instance, and serializing one also writes that enclosing instance, which is itself
     * Serializable.
     */
    public class BookRankingRight implements Serializable {

        /**
         * Every field is a String, including counters such as words_num, income and clicks_all, so
         * they must be parsed before any numeric comparison or arithmetic.
         */
        String id;
        String album_name;
        String img;
        String author;
        String album_info;
        String words_num;
        String uid;
        String income;
        String fans_ds;
        String fans_yp;
        String fans_rec;
        String clicks_all;
        String cate_name;
        String state;

        @Override
        public String toString() {
            // Each String value is wrapped in single quotes, and a null field prints as the text
            // null inside them, for example id='null'.
            return "BookRankingRight{" +
                    "id='" + id + '\'' +
                    ", album_name='" + album_name + '\'' +
                    ", img='" + img + '\'' +
                    ", author='" + author + '\'' +
                    ", album_info='" + album_info + '\'' +
                    ", words_num='" + words_num + '\'' +
                    ", uid='" + uid + '\'' +
                    ", income='" + income + '\'' +
                    ", fans_ds='" + fans_ds + '\'' +
                    ", fans_yp='" + fans_yp + '\'' +
                    ", fans_rec='" + fans_rec + '\'' +
                    ", clicks_all='" + clicks_all + '\'' +
                    ", cate_name='" + cate_name + '\'' +
                    ", state='" + state + '\'' +
                    '}';
        }

        /**
         * Accessors read and write the fields with no validation, so null or empty values pass
         * through unchanged.
         */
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

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getFans_ds() {
            return fans_ds;
        }

        public void setFans_ds(String fans_ds) {
            this.fans_ds = fans_ds;
        }

        public String getFans_yp() {
            return fans_yp;
        }

        public void setFans_yp(String fans_yp) {
            this.fans_yp = fans_yp;
        }

        public String getFans_rec() {
            return fans_rec;
        }

        public void setFans_rec(String fans_rec) {
            this.fans_rec = fans_rec;
        }

        public String getClicks_all() {
            return clicks_all;
        }

        public void setClicks_all(String clicks_all) {
            this.clicks_all = clicks_all;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
