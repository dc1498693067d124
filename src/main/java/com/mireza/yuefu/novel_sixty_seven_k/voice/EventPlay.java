/*
 * Carries a selected index together with the list of VoiceCateInfo.ListBean entries it points
 * into.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import java.util.List;

public class EventPlay {

    /**
     * Exposed through getPosition and setPosition; nothing here checks it against the list size.
     */
    private int position_id;
    private List<VoiceCateInfo.ListBean> listBeans;

    public EventPlay(int position_id, List<VoiceCateInfo.ListBean> listBeans) {
        this.position_id = position_id;
        this.listBeans = listBeans;
    }

    public int getPosition() {
        return position_id;
    }

    public void setPosition(int position_id) {
        this.position_id = position_id;
    }

    public List<VoiceCateInfo.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<VoiceCateInfo.ListBean> listBeans) {
        this.listBeans = listBeans;
    }
}
