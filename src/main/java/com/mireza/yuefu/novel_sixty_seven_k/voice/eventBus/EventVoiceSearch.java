/*
 * Carries one page of audiobook search results to the screen that shows them, with the search type
 * and page number both as text. The getters return the values given to the constructor.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SearchCommon;

import java.util.List;

/**
 * A page of audiobook search results. refu true replaces the results shown.
 */
public class EventVoiceSearch {

    List<SearchCommon> list;
    String type;
    String page;
    /**
     * When false the page joins the results already shown.
     */
    boolean refu;

    public EventVoiceSearch(List<SearchCommon> list, String type, String page, boolean refu) {
        this.list = list;
        this.type = type;
        this.page = page;
        this.refu = refu;
    }

    public List<SearchCommon> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public String getPage() {
        return page;
    }

    public boolean isRefu() {
        return refu;
    }
}
