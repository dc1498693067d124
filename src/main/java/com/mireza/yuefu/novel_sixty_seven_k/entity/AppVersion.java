package com.mireza.yuefu.novel_sixty_seven_k.entity;

/**
 * The newest app version the server offers (member/version). status 2 lets the user dismiss the
 * update dialog; if_work and work_time go to GlobalDATA for the reader's countdown.
 */
public class AppVersion {

    String name;
    String intro;
    String url;
    int status;
    String icon;
    String if_work;
    String work_time;

    public AppVersion(String name, String intro, String url, int status, String icon, String if_work, String work_time) {
        this.name = name;
        this.intro = intro;
        this.url = url;
        this.status = status;
        this.icon = icon;
        this.if_work = if_work;
        this.work_time = work_time;
    }

    public AppVersion(String name, String intro, String url, int status, String if_work, String work_time) {
        this.name = name;
        this.intro = intro;
        this.url = url;
        this.status = status;
        this.if_work = if_work;
        this.work_time = work_time;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public String getIf_work() {
        return if_work;
    }

    public String getWork_time() {
        return work_time;
    }
}
