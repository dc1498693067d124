/*
 * Plain Serializable holder of three contact strings, qq, mail and phone, each with a getter and
 * setter. No constructor is declared, so all three start null until set.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity;

import java.io.Serializable;

/**
 * Customer service contacts (member/customer_service); Serializable so the last reply can be
 * cached.
 */
public class KeFu implements Serializable {

    String qq;
    String mail;
    String phone;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
