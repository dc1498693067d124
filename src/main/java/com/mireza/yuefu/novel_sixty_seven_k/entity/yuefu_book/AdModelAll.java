package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;
import java.util.List;

/**
 * An ad reply: its ads and the user's VIP status ("1" means VIP, who sees no ads).
 * fee_vip_time is the reader's ad-free window in minutes. Serializable so the reader ads can be cached.
 */
public class AdModelAll implements Serializable {

    String vip_status;
    String fee_vip_time;
    String chapter_num;
    List<AdModel> list;

    public String getVip_status() {
        return vip_status;
    }

    public void setVip_status(String vip_status) {
        this.vip_status = vip_status;
    }

    public String getFee_vip_time() {
        return fee_vip_time;
    }

    public void setFee_vip_time(String fee_vip_time) {
        this.fee_vip_time = fee_vip_time;
    }

    public void setChapter_num(String chapter_num) {
        this.chapter_num = chapter_num;
    }

    public List<AdModel> getList() {
        return list;
    }

    public void setList(List<AdModel> list) {
        this.list = list;
    }
}
