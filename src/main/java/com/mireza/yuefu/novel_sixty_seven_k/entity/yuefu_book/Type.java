package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A tab of the new rankings; RankingNewsLeftAdapterNew shows its name.
 */
public class Type {

    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
