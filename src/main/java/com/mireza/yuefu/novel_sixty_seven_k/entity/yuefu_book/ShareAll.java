/*
 * Holds two string lists, url_list and invite_list, and three strings, user_count, user_code and
 * user_coin, each with a getter and setter. The lists are stored and returned by reference, so
 * editing the list that getUrl_list returns changes this object's own list. Nothing keeps
 * user_count equal to invite_list's size, so a count of "5" can sit beside three entries.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.util.List;

/**
 * The share page: share addresses, invited users, the invite code and the coins earned.
 */
public class ShareAll {

    List<String> url_list;
    List<String> invite_list;
    String user_count;
    String user_code;
    String user_coin;

    public List<String> getUrl_list() {
        return url_list;
    }

    public void setUrl_list(List<String> url_list) {
        this.url_list = url_list;
    }

    public List<String> getInvite_list() {
        return invite_list;
    }

    public void setInvite_list(List<String> invite_list) {
        this.invite_list = invite_list;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(String user_coin) {
        this.user_coin = user_coin;
    }
}
