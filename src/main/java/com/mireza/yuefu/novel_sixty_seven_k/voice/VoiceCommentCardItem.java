/*
 * Plain holder for one comment card's values, filled through setters and read through getters, all
 * held as strings.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

/**
 * A comment card on the audiobook page.
 */
public class VoiceCommentCardItem {

    /**
     * Every value, rate and the like and reply counts included, stays text as given; nothing here
     * parses or checks it, and each is null until set.
     */
    String avtar;
    String nickname;
    String rate;
    String comment;
    String time;
    String like;
    String reply;

    public void setAvtar(String avtar) {
        this.avtar = avtar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
