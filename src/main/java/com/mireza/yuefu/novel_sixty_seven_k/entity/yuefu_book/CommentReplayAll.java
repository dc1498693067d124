/*
 * Groups a comment count with two Comment lists, list and pinglun. The setters store the given
 * lists and the getters return the same references without copying.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;
import java.util.List;

public class CommentReplayAll implements Serializable {
    /**
     * The count is text and is not derived from the size of either list.
     */
    String pinglun_count;
    List<Comment> list;
    List<Comment> pinglun;

    public String getPinglun_count() {
        return pinglun_count;
    }

    public void setPinglun_count(String pinglun_count) {
        this.pinglun_count = pinglun_count;
    }

    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    public List<Comment> getPinglun() {
        return pinglun;
    }

    public void setPinglun(List<Comment> pinglun) {
        this.pinglun = pinglun;
    }
}
