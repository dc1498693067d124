/*
 * Pairs a words_num_id with a name. name is declared after its accessors but behaves like any
 * other field.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

public class Category2Word implements Serializable {

    String words_num_id;

    public String getWords_num_id() {
        return words_num_id;
    }

    public void setWords_num_id(String words_num_id) {
        this.words_num_id = words_num_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    String name;



}
