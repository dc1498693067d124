/*
 * Bundles a book's VoiceBookDetailsInfo with two HotInfo lists and the requested book id into one
 * object.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import com.mireza.yuefu.novel_sixty_seven_k.voice.player.VoiceBookDetailsInfo;

import java.util.List;

public class EventVoiceDetails {

    private  List<HotInfo> hotInfos;
    private List<HotInfo> topInfos;

    private VoiceBookDetailsInfo bookDetails;
    /** The book the details were asked for; the details themselves carry no id. */
    private String book_id;

    /**
     * Sets the details only: both HotInfo lists stay null until their setters run.
     */
    public EventVoiceDetails(VoiceBookDetailsInfo bookDetails) {
        this.bookDetails = bookDetails;
    }

    /**
     * Stores the three references as given, so later changes to the caller's lists show through
     * here; book_id still needs setBook_id.
     */
    public EventVoiceDetails(VoiceBookDetailsInfo bookDetails, List<HotInfo> hotInfos, List<HotInfo> topInfos) {
        this.bookDetails = bookDetails;
        this.hotInfos = hotInfos;
        this.topInfos = topInfos;
    }

    public List<HotInfo> getHotInfos() {
        return hotInfos;
    }

    public void setHotInfos(List<HotInfo> hotInfos) {
        this.hotInfos = hotInfos;
    }

    public List<HotInfo> getTopInfos() {
        return topInfos;
    }

    public void setTopInfos(List<HotInfo> topInfos) {
        this.topInfos = topInfos;
    }

    public void setBookDetails(VoiceBookDetailsInfo bookDetails) {
        this.bookDetails = bookDetails;
    }

    public VoiceBookDetailsInfo getBookDetails() {
        return bookDetails;
    }

    /**
     * Null unless setBook_id was called, since neither constructor sets it.
     */
    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }
}
