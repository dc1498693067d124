/*
 * Groups a list of BookContent entries with four strings: album_name, count, count_coin and path.
 * toString prints the list through each BookContent's own toString.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;
import java.util.List;

public class BookContentAll implements Serializable {

    String album_name;
    /**
     * count and count_coin are text, and nothing here ties count to the size of list. Each must be
     * read on its own and parsed by the caller.
     */
    String count;
    String count_coin;
    String path;

    List<BookContent> list;

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount_coin() {
        return count_coin;
    }

    public void setCount_coin(String count_coin) {
        this.count_coin = count_coin;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<BookContent> getList() {
        return list;
    }

    public void setList(List<BookContent> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BookContentAll{" +
                "album_name='" + album_name + '\'' +
                ", count='" + count + '\'' +
                ", count_coin='" + count_coin + '\'' +
                ", path='" + path + '\'' +
                ", list=" + list +
                '}';
    }
}
