/*
 * Three strings, rank_id, name and type, each null until its setter runs; no value is validated.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A ranking category: rank_id and type select its list.
 */
public class BookRankingCate {

    /**
     * The id is text, so compare it with equals rather than ==.
     */
    String rank_id;
    String name;
    String type;

    public String getRank_id() {
        return rank_id;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
