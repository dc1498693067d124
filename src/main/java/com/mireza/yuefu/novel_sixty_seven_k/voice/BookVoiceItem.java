/*
 * Serializable value holder for one voice entry's picture URL, chapter, length and time, all kept
 * as plain strings with getters and setters.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import java.io.Serializable;

/**
 * Java serialization writes all four fields, since none is transient; the fields are
 * package-private, so same-package code can also set them directly.
 */
public class BookVoiceItem implements Serializable {
    String picUrl ;
    String chapter;
    String voiceLength;
    String time;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Prints every field inside quotes, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "BookVoiceItem{" +
                "picUrl='" + picUrl + '\'' +
                ", chapter='" + chapter + '\'' +
                ", voiceLength='" + voiceLength + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
