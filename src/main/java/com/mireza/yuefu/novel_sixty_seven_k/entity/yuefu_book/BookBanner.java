/*
 * Stores two strings, img and hrefs, with a toString that prints both inside single quotes; a null
 * value shows as 'null'.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

public class BookBanner implements Serializable {

    @Override
    public String toString() {
        return "BookBanner{" +
                "img='" + img + '\'' +
                ", hrefs='" + hrefs + '\'' +
                '}';
    }

    String img;
    String hrefs;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHrefs() {
        return hrefs;
    }

    public void setHrefs(String hrefs) {
        this.hrefs = hrefs;
    }
}
