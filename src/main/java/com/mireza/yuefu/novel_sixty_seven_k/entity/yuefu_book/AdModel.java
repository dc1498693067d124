/*
 * Holds one ad's title, image, intro and link target as five strings, each with a getter and
 * setter, all null until set. It implements Serializable, and every field is a String, so whole
 * instances can go through an object stream.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

/**
 * One ad. url_type tells how hrefs opens: as a web address or as a book id.
 */
public class AdModel implements Serializable {

    /**
     * No serialVersionUID is declared, so adding, removing or retyping a field changes the
     * computed serial version, and instances serialized before the change will no longer read
     * back.
     */
    String title;
    String img;
    String intro;
    String hrefs;
    String url_type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getHrefs() {
        return hrefs;
    }

    public void setHrefs(String hrefs) {
        this.hrefs = hrefs;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }
}
