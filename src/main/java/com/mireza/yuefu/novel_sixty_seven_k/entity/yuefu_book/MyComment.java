/*
 * Holds one comment tied to a book: its id, text, creation time, the book's album_id and
 * album_name, the likes_num and pinglun_num counters, and is_like. An extra isSelected boolean
 * that defaults to false sits alongside this data, and toString prints every field including it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

public class MyComment implements Serializable {
    String id;
    String content;
    String createtime;
    String album_id;
    /**
     * The counters are Strings and must be parsed before arithmetic: adding one to a likes_num of
     * "4" means parsing it to 4, adding one to get 5 and storing "5".
     */
    String likes_num;
    String album_name;
    String pinglun_num;
    /**
     * is_like is text, not a boolean, so any check compares its string value, and null means it
     * was never set.
     */
    String is_like;
    /**
     * This field is not transient, so Java serialization carries the current selection along with
     * the data.
     */
    boolean isSelected = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getLikes_num() {
        return likes_num;
    }

    public void setLikes_num(String likes_num) {
        this.likes_num = likes_num;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getPinglun_num() {
        return pinglun_num;
    }

    public void setPinglun_num(String pinglun_num) {
        this.pinglun_num = pinglun_num;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "MyComment{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", createtime='" + createtime + '\'' +
                ", album_id='" + album_id + '\'' +
                ", likes_num='" + likes_num + '\'' +
                ", album_name='" + album_name + '\'' +
                ", pinglun_num='" + pinglun_num + '\'' +
                ", is_like='" + is_like + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
