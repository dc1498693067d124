package com.mireza.yuefu.novel_sixty_seven_k.entity;

/**
 * A grid cell: its title and the drawable resource shown with it.
 */
public class CommonGv {

    String name;
    int resId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
