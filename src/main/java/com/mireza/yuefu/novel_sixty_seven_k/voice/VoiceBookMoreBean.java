package com.mireza.yuefu.novel_sixty_seven_k.voice;

import java.util.List;

/**
 * A page of a book list of the audiobook home page; p is the page number.
 */
public class VoiceBookMoreBean {

    int p;
    List<DataBean> data;

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One audiobook of the list, with the fields of a home-page section's book. */
    public static class DataBean extends VoiceMainData.BooklistBean.BookBean {
    }
}
