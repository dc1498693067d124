/*
 * Plain holder for one row of the DOWN_LOAD_ENTITIY table, with one field per column and a getter
 * and setter for each. The greenDAO @Entity and @Id annotations describe it to the DAO, which
 * reads and writes it through these accessors.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One downloaded book, stored by DownLoadEntitiyDao. A book can have several rows, one per
 * download started, so the key is a row id and album_id is only searched on.
 */
@Entity
public class DownLoadEntitiy {

    /**
     * Stays null until the object is inserted; the DAO then stores the new row id here. A null id
     * is what makes hasKey false.
     */
    @Id(autoincrement = true)
    private Long id;
    private String album_id;
    private String img;
    private String album_name;
    private String album_info;
    private String author;
    private String uid;
    private String shujia;

    /**
     * Parameter order matches the column order the DAO reads, id first and shujia last, so
     * readEntity can build an object in one call.
     */
    public DownLoadEntitiy(Long id, String album_id, String img, String album_name,
            String album_info, String author, String uid, String shujia) {
        this.id = id;
        this.album_id = album_id;
        this.img = img;
        this.album_name = album_name;
        this.album_info = album_info;
        this.author = author;
        this.uid = uid;
        this.shujia = shujia;
    }

    /**
     * Leaves every field null, id included, so inserting such an object lets the table assign the
     * id.
     */
    public DownLoadEntitiy() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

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

    public String getAlbum_info() {
        return album_info;
    }

    public void setAlbum_info(String album_info) {
        this.album_info = album_info;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShujia() {
        return shujia;
    }

    public void setShujia(String shujia) {
        this.shujia = shujia;
    }
}
