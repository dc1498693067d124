package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * One entry of the user's contribution list: a user who joined through the share, with the
 * nickname, avatar and time that ContributionAdapter shows.
 */
public class Contribution {

    String nickname;
    String headpic;
    String createtime;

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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
