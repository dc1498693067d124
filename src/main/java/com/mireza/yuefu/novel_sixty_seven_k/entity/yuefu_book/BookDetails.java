/*
 * Carries a detailed record of twenty-seven String fields and one list of FanBook entries, all
 * package-private with one getter and one setter each and no logic beyond toString. Fields are
 * declared in several blocks between the accessors; since none has an initializer, this placement
 * does not change behavior. Numeric-looking values such as words_num, clicks_all, book_count,
 * fans_count and downnum are Strings the caller must parse. The seven fields of BookDetailsInfo
 * appear here with the same names and String types.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;
import java.util.List;

public class BookDetails implements Serializable {

    @Override
    public String toString() {
        return "BookDetails{" +
                "img='" + img + '\'' +
                ", album_name='" + album_name + '\'' +
                ", author='" + author + '\'' +
                ", words_num='" + words_num + '\'' +
                ", clicks_all='" + clicks_all + '\'' +
                ", fans_rec='" + fans_rec + '\'' +
                ", fans_yp='" + fans_yp + '\'' +
                ", album_info='" + album_info + '\'' +
                ", uid='" + uid + '\'' +
                ", yp_month='" + yp_month + '\'' +
                ", ds_month='" + ds_month + '\'' +
                ", rec_week='" + rec_week + '\'' +
                ", cate_name='" + cate_name + '\'' +
                ", er_cate_name='" + er_cate_name + '\'' +
                ", state='" + state + '\'' +
                ", last_time='" + last_time + '\'' +
                ", book_count='" + book_count + '\'' +
                ", album_count='" + album_count + '\'' +
                ", headpic='" + headpic + '\'' +
                ", fans_count='" + fans_count + '\'' +
                ", last_chapter='" + last_chapter + '\'' +
                ", shujia='" + shujia + '\'' +
                ", downnum='" + downnum + '\'' +
                ", grade='" + grade + '\'' +
                ", fans=" + fans +
                ", last_title='" + last_title + '\'' +
                ", last_id='" + last_id + '\'' +
                '}';
    }

    String img;
    String album_name;
    String author;
    String words_num;
    String clicks_all;
    String fans_rec;
    String fans_yp;
    String album_info;

    /**
     * store is declared below these accessors and, like every field here, stays null until its
     * setter runs. Because toString skips it, logged output will not reveal its value.
     */
    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * downnum and grade keep their accessors here at the top, while their fields are declared
     * further down with shujia and last_chapter.
     */
    public void setDownnum(String downnum) {
        this.downnum = downnum;
    }

    public String getDownnum() {
        return downnum;
    }

    String store;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getWords_num() {
        return words_num;
    }

    public void setWords_num(String words_num) {
        this.words_num = words_num;
    }

    public String getClicks_all() {
        return clicks_all;
    }

    public void setClicks_all(String clicks_all) {
        this.clicks_all = clicks_all;
    }

    public String getFans_rec() {
        return fans_rec;
    }

    public void setFans_rec(String fans_rec) {
        this.fans_rec = fans_rec;
    }

    public String getFans_yp() {
        return fans_yp;
    }

    public void setFans_yp(String fans_yp) {
        this.fans_yp = fans_yp;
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

    public String getYp_month() {
        return yp_month;
    }

    public void setYp_month(String yp_month) {
        this.yp_month = yp_month;
    }

    public String getDs_month() {
        return ds_month;
    }

    public void setDs_month(String ds_month) {
        this.ds_month = ds_month;
    }

    public String getRec_week() {
        return rec_week;
    }

    public void setRec_week(String rec_week) {
        this.rec_week = rec_week;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getEr_cate_name() {
        return er_cate_name;
    }

    public void setEr_cate_name(String er_cate_name) {
        this.er_cate_name = er_cate_name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getBook_count() {
        return book_count;
    }

    public void setBook_count(String book_count) {
        this.book_count = book_count;
    }

    public String getAlbum_count() {
        return album_count;
    }

    public void setAlbum_count(String album_count) {
        this.album_count = album_count;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    /**
     * This second declaration block, uid through fans_count, holds only Strings, each null until
     * set, with their accessors spread above.
     */
    String uid;
    String yp_month;
    String ds_month;
    String rec_week;
    String cate_name;
    String er_cate_name;
    String state;
    String last_time;
    String book_count;
    String album_count;
    String headpic;
    String fans_count;

    public String getShujia() {
        return shujia;
    }

    public void setShujia(String shujia) {
        this.shujia = shujia;
    }

    public String getLast_chapter() {
        return last_chapter;
    }

    public void setLast_chapter(String last_chapter) {
        this.last_chapter = last_chapter;
    }

    String shujia;
    String last_chapter;
    String downnum;
    String grade;

    public List<FanBook> getFans() {
        return fans;
    }

    public void setFans(List<FanBook> fans) {
        this.fans = fans;
    }

    /**
     * getFans returns this same list and setFans replaces it without copying, so edits through
     * either side change this object. The list stays null when it is never set.
     */
    List<FanBook> fans;
    String last_title;

    public String getLast_title() {
        return last_title;
    }

    public void setLast_title(String last_title) {
        this.last_title = last_title;
    }

    public String getLast_id() {
        return last_id;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }

    /**
     * last_id is a separate String, like last_title, last_chapter and last_time. Nothing here
     * checks that they describe the same item, so each must be set consistently by the caller.
     */
    String last_id;
}
