/*
 * Three strings, a money amount, a status and a create_time, each with a getter and setter. The
 * money stays text, so summing "6" and "30" to 36 needs both parsed first.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * One recharge of the user.
 */
public class RechargeHistory {

    String money;
    String status;
    String create_time;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
