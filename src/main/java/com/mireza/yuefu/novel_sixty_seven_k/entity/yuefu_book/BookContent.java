/*
 * Describes one element of BookContentAll.list: ten String fields and two int positions. It is
 * filled either through the twelve-argument constructor or field by field after the no-argument
 * constructor. Every field except taskName is package-private, so code in the same package can
 * also write it directly; taskName is private and reachable only through its accessors.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

public class BookContent implements java.io.Serializable {
    /**
     * Assigns each argument to the field of the same name, in parameter order. Most parameters are
     * Strings, and position and realPosition are both ints, so swapping two arguments of the same
     * type compiles without error. For example, passing 5 in the position slot and 2 in the
     * realPosition slot stores position 5 and realPosition 2, whatever the caller meant.
     */
    public BookContent(String id, String album_id, String title, String words_num, String yuebi, String uptime, int position, String yuebi_comparatively, String path, String chapter_type, int realPosition,String taskName) {
        this.id = id;
        this.album_id = album_id;
        this.title = title;
        this.words_num = words_num;
        this.yuebi = yuebi;
        this.uptime = uptime;
        this.position = position;
        this.yuebi_comparatively = yuebi_comparatively;
        this.path = path;
        this.chapter_type = chapter_type;
        this.realPosition = realPosition;
        this.taskName = taskName;
    }

    /**
     * Leaves every String null and both ints 0, so the setters must fill the fields before use.
     */
    public BookContent() {
    }

    @Override
    public String toString() {
        return "BookContent{" +
                "id='" + id + '\'' +
                ", album_id='" + album_id + '\'' +
                ", title='" + title + '\'' +
                ", words_num='" + words_num + '\'' +
                ", yuebi='" + yuebi + '\'' +
                ", uptime='" + uptime + '\'' +
                ", position=" + position +
                ", yuebi_comparatively='" + yuebi_comparatively + '\'' +
                ", path='" + path + '\'' +
                ", chapter_type='" + chapter_type + '\'' +
                ", realPosition=" + realPosition +
                ", taskName='" + taskName + '\'' +
                '}';
    }

    String id;
    String album_id;
    String title;
    String words_num;
    String yuebi;
    String uptime;
    /**
     * position and realPosition are separate ints. Nothing here keeps them equal or related, so
     * each must be set on its own.
     */
    int position;
    String yuebi_comparatively;
    String path;
    String chapter_type;
    int realPosition;
    private String taskName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWords_num() {
        return words_num;
    }

    public void setWords_num(String words_num) {
        this.words_num = words_num;
    }

    public String getYuebi() {
        return yuebi;
    }

    public void setYuebi(String yuebi) {
        this.yuebi = yuebi;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getYuebi_comparatively() {
        return yuebi_comparatively;
    }

    public void setYuebi_comparatively(String yuebi_comparatively) {
        this.yuebi_comparatively = yuebi_comparatively;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getChapter_type() {
        return chapter_type;
    }

    public void setChapter_type(String chapter_type) {
        this.chapter_type = chapter_type;
    }

    public int getRealPosition() {
        return realPosition;
    }

    public void setRealPosition(int realPosition) {
        this.realPosition = realPosition;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
