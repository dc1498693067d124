/*
 * Carries the same kind of playback fields as EventPlayTest, plus a current album id. It has four
 * constructors, and each one fills a different subset of fields while the rest keep their
 * defaults: null, 0 or false. A receiver has to know which constructor was used, because the unset
 * fields never get a value unless a setter is called afterward.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus;

import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceCateInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class EventPlayTestTwo {
    private boolean b;
    private VoiceCateInfo.ListBean listBean;
    private ArrayList<MusicInfo> arraylist;
    private int pos;
    /**
     * Stays 0 unless the long constructor or setCurrentAlbumId sets it.
     */
    private long currentAlbumId;
    List<VoiceCateInfo.ListBean> listAllUrl;

    /**
     * Sets only the position and the ListBean list; the bean, the MusicInfo list and the flag stay
     * unset.
     */
    public EventPlayTestTwo(int pos, List<VoiceCateInfo.ListBean> listAllUrl) {
        this.pos = pos;
        this.listAllUrl = listAllUrl;
    }

    public long getCurrentAlbumId() {
        return currentAlbumId;
    }

    public void setCurrentAlbumId(long currentAlbumId) {
        this.currentAlbumId = currentAlbumId;
    }

    /**
     * Sets only the album id; pos is 0 and every reference field is null.
     */
    public EventPlayTestTwo(long s) {
        this.currentAlbumId = s;
    }

    public List<VoiceCateInfo.ListBean> getListAllUrl() {
        return listAllUrl;
    }

    public void setListAllUrl(List<VoiceCateInfo.ListBean> listAllUrl) {
        this.listAllUrl = listAllUrl;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Sets the bean, the MusicInfo list, the position and the flag, leaving listAllUrl null and
     * the album id 0.
     */
    public EventPlayTestTwo(VoiceCateInfo.ListBean bean, ArrayList<MusicInfo> list, int position, boolean b) {
        this.arraylist = list;
        this.listBean = bean;
        this.pos = position;
        this.b = b;
    }

    /**
     * Sets the position, bean, flag and ListBean list, leaving arraylist null and the album id 0.
     */
    public EventPlayTestTwo(int pos, VoiceCateInfo.ListBean bean, boolean b, List<VoiceCateInfo.ListBean> listBeans) {
        this.pos = pos;
        this.listBean = bean;
        this.b = b;
        this.listAllUrl = listBeans;
    }

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }

    public VoiceCateInfo.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(VoiceCateInfo.ListBean listBean) {
        this.listBean = listBean;
    }

    public ArrayList<MusicInfo> getArraylist() {
        return arraylist;
    }

    public void setArraylist(ArrayList<MusicInfo> arraylist) {
        this.arraylist = arraylist;
    }
}
