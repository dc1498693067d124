/*
 * Carries a list of AdModel entries together with a vip_status string, with plain getters and
 * setters. The list reference is stored as given, not copied.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.ad;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModel;

import java.util.List;

public class EventShelfAd {
    private List<AdModel> list;
    private String vip_status;

    public EventShelfAd(List<AdModel> list, String vip_status) {
        this.list = list;
        this.vip_status = vip_status;
    }

    public List<AdModel> getList() {
        return list;
    }

    public void setList(List<AdModel> list) {
        this.list = list;
    }

    public String getVip_status() {
        return vip_status;
    }

    public void setVip_status(String vip_status) {
        this.vip_status = vip_status;
    }
}
