package com.mireza.yuefu.novel_sixty_seven_k.entity;

/**
 * An entry of the me tab menu: its title and icon resource.
 */
public class MeRecommend {

    String name;
    int res_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRes_id() {
        return res_id;
    }

    public void setRes_id(int res_id) {
        this.res_id = res_id;
    }
}
