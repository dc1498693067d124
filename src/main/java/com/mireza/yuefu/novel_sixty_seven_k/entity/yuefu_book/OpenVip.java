/*
 * Serializable holder for four VIP price amounts, vip1_money to vip4_money, exposed through plain
 * getters and setters. There is no validation or conversion. Amounts stay as text, so callers must
 * parse them, and any tier never set stays null.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

public class OpenVip implements Serializable{
    String vip1_money;
    String vip2_money;
    String vip3_money;
    String vip4_money;

    public String getVip1_money() {
        return vip1_money;
    }

    public void setVip1_money(String vip1_money) {
        this.vip1_money = vip1_money;
    }

    public String getVip2_money() {
        return vip2_money;
    }

    public void setVip2_money(String vip2_money) {
        this.vip2_money = vip2_money;
    }

    public String getVip3_money() {
        return vip3_money;
    }

    public void setVip3_money(String vip3_money) {
        this.vip3_money = vip3_money;
    }

    public String getVip4_money() {
        return vip4_money;
    }

    public void setVip4_money(String vip4_money) {
        this.vip4_money = vip4_money;
    }
}
