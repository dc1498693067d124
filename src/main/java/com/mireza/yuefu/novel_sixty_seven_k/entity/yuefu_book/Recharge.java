package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A recharge option: the money paid and the coins it gives.
 */
public class Recharge {

    String money;
    String coin;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
