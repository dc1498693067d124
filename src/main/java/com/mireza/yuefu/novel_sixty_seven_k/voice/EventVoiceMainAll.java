/*
 * Groups the banner, category and book lists of VoiceMainData into one object, held as
 * package-private fields with getters and setters.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import java.util.List;

public class EventVoiceMainAll {
    List<VoiceMainData.BannerBean> listBanner;
    List<VoiceMainData.CateBean> listCate;
    List<VoiceMainData.BooklistBean> listBook;

    /**
     * Keeps the caller's list references, not copies, so edits to those lists are visible through
     * the getters; null lists are stored as they are.
     */
    public EventVoiceMainAll(List<VoiceMainData.BannerBean> listBanner, List<VoiceMainData.CateBean> listCate, List<VoiceMainData.BooklistBean> listBook) {
        this.listBanner = listBanner;
        this.listCate = listCate;
        this.listBook = listBook;
    }

    public List<VoiceMainData.BannerBean> getListBanner() {
        return listBanner;
    }

    public void setListBanner(List<VoiceMainData.BannerBean> listBanner) {
        this.listBanner = listBanner;
    }

    public List<VoiceMainData.CateBean> getListCate() {
        return listCate;
    }

    public void setListCate(List<VoiceMainData.CateBean> listCate) {
        this.listCate = listCate;
    }

    public List<VoiceMainData.BooklistBean> getListBook() {
        return listBook;
    }

    public void setListBook(List<VoiceMainData.BooklistBean> listBook) {
        this.listBook = listBook;
    }
}
