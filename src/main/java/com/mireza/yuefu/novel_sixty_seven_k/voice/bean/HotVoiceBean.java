package com.mireza.yuefu.novel_sixty_seven_k.voice.bean;

/**
 * An entry of the hot or top audiobook lists, as the hot-listening tab (Fragment_des) shows it.
 */
public class HotVoiceBean {

    private int id;
    private String album_name;
    private String album_info;
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}
