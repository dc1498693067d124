/*
 * Holds two ints, num and allCount, an album_id string and a boolean flag, all fixed by the
 * constructor. Nothing relates num to allCount, so num may exceed allCount, and either one may be
 * negative.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class Prog {

    int num;
    int allCount;
    String album_id;
    boolean flag;

    public Prog(int num, int allCount, String album_id, boolean flag) {
        this.num = num;
        this.allCount = allCount;
        this.album_id = album_id;
        this.flag = flag;
    }

    public int getNum() {
        return num;
    }

    public int getAllCount() {
        return allCount;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public boolean isFlag() {
        return flag;
    }
}
