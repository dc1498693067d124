package com.mireza.yuefu.novel_sixty_seven_k.voice;

import java.util.List;

/**
 * A page of a book list of the audiobook home page; p is the page number.
 */
public class VoiceBookMoreBean {

    int p;
    List<DataBean> data;

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        int id;
        String column_id;
        String album_name;
        String album_info;
        String img;
        String author;
        String state_id;
        String words_num;
        String p_cate_id;
        String cate_name;
        String clicks_all;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getColumn_id() {
            return column_id;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

        public String getAlbum_name() {
            return album_name;
        }

        public void setAlbum_name(String album_name) {
            this.album_name = album_name;
        }

        public String getAlbum_info() {
            return album_info;
        }

        public void setAlbum_info(String album_info) {
            this.album_info = album_info;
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

        public String getWords_num() {
            return words_num;
        }

        public void setWords_num(String words_num) {
            this.words_num = words_num;
        }

        public String getP_cate_id() {
            return p_cate_id;
        }

        public void setP_cate_id(String p_cate_id) {
            this.p_cate_id = p_cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getClicks_all() {
            return clicks_all;
        }

        public void setClicks_all(String clicks_all) {
            this.clicks_all = clicks_all;
        }
    }
}
