package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

/**
 * A QQ contact of the feedback page. Serializable so a list of them can go in the arguments.
 */
public class MeRecommendQQ implements Serializable {

    String qq;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
