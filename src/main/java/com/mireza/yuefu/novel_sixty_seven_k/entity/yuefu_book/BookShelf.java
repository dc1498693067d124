/*
 * Describes one book as an entry in a shelf list, with the book's ids and name, the current
 * chapter, the cover, the author and several flags. Values such as counts and flags stay Strings,
 * while the three booleans isSelected, isFromSD and isTop start false and change only through
 * their setters. The class is Serializable with no declared serialVersionUID, so the JVM derives
 * one from the field layout, and changing the fields makes earlier serialized copies unreadable.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

public class BookShelf implements Serializable {

    /**
     * The fields are package-private, so classes in this package can read and write them without
     * going through the accessors.
     */
    String album_id;//书籍id
    String album_name;
    String cate_name;
    String state;//连载状态
    String chapter_name;//章节名字
    String file_id;
    String img;//图片
    String author;//作者名称
    String is_system;//是否系统书籍

    String chapter_id;//章节id
    /**
     * last, is_new and is_system are Strings rather than booleans, so any check on them is a text
     * comparison, and null is a possible value distinct from any flag text.
     */
    String last;//是否最新章节
    /**
     * Every new instance starts with this set to false, and because the field is not transient,
     * serialization copies it like the other fields.
     */
    boolean isSelected = false;
    String is_new;
    /**
     * This count is held as a String, so it must be parsed before arithmetic, and it is null when
     * never set.
     */
    String all_chapter_num;//当前作品所有章节个数
    boolean isFromSD = false;//是否本地导入
    String recentReadingTime;//最近阅读时间
    boolean isTop = false;//是否置顶
    String weidu;
    String column_id;//书籍类型

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getAll_chapter_num() {
        return all_chapter_num;
    }

    public void setAll_chapter_num(String all_chapter_num) {
        this.all_chapter_num = all_chapter_num;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getWeidu() {
        return weidu;
    }

    public void setWeidu(String weidu) {
        this.weidu = weidu;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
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

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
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

    public String getIs_system() {
        return is_system;
    }

    public void setIs_system(String is_system) {
        this.is_system = is_system;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    /**
     * The setter drops the field's own is prefix, so setFromSD writes isFromSD, and setTop and
     * setSelected follow the same pattern.
     */
    public boolean isFromSD() {
        return isFromSD;
    }

    public void setFromSD(boolean fromSD) {
        isFromSD = fromSD;
    }

    public String getRecentReadingTime() {
        return recentReadingTime;
    }

    public void setRecentReadingTime(String recentReadingTime) {
        this.recentReadingTime = recentReadingTime;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    @Override
    public String toString() {
        // Prints every field except column_id, so two entries that differ only in column_id print
        // identically.
        return "BookShelf{" +
                "album_id='" + album_id + '\'' +
                ", weidu='" + weidu + '\'' +
                ", album_name='" + album_name + '\'' +
                ", cate_name='" + cate_name + '\'' +
                ", state='" + state + '\'' +
                ", chapter_name='" + chapter_name + '\'' +
                ", file_id='" + file_id + '\'' +
                ", img='" + img + '\'' +
                ", author='" + author + '\'' +
                ", is_system='" + is_system + '\'' +
                ", chapter_id='" + chapter_id + '\'' +
                ", last='" + last + '\'' +
                ", is_new='" + is_new + '\'' +
                ", all_chapter_num='" + all_chapter_num + '\'' +
                ", isSelected=" + isSelected +
                ", isFromSD=" + isFromSD +
                ", recentReadingTime='" + recentReadingTime + '\'' +
                ", isTop=" + isTop +
                '}';
    }
}
