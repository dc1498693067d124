/*
 * Holds the state needed to start playback: a selected ListBean, a position, a boolean flag, and
 * either a MusicInfo list or a list of ListBean. Each constructor fills only part of these fields,
 * so a receiver must know which constructor built the event before reading it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus;

import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceCateInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class EventPlayTest {
    private boolean b;
    private VoiceCateInfo.ListBean listBean;
    private ArrayList<MusicInfo> arraylist;
    private int pos;
    /**
     * Package-private, unlike the other fields, so classes in this package can read it directly.
     */
    List<VoiceCateInfo.ListBean> listAllUrl;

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
     * Sets the bean, the MusicInfo list, the position and the flag, but leaves listAllUrl null.
     */
    public EventPlayTest(VoiceCateInfo.ListBean bean, ArrayList<MusicInfo> list, int position, boolean b) {
        this.arraylist = list;
        this.listBean = bean;
        this.pos = position;
        this.b = b;
    }

    /**
     * Sets the position, bean, flag and the full ListBean list, but leaves arraylist null.
     */
    public EventPlayTest(int pos, VoiceCateInfo.ListBean bean, boolean b, List<VoiceCateInfo.ListBean> listBeans) {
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
