/*
 * Three strings, nickname, headpic and coin, each with a getter and setter and null until set.
 * coin is text, so compare amounts only after parsing: as strings, "100" orders before "20".
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A fan of a book and the coins given.
 */
public class FanBook {

    String nickname;
    String headpic;
    String coin;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
