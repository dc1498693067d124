package com.mireza.yuefu.novel_sixty_seven_k.voice;

import java.io.Serializable;
import java.util.List;

/**
 * The catalog of an audiobook: its episodes in groups. ListBean is Serializable because an
 * episode goes in fragment arguments.
 */
public class VoiceCateInfo {

    List<List<ListBean>> list;

    public List<List<ListBean>> getList() {
        return list;
    }

    public void setList(List<List<ListBean>> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        int id;
        String title;
        String path;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
