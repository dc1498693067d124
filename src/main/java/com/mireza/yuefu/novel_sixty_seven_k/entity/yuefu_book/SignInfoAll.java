/*
 * Serializable pairing of a total_day count, kept as a string, with one nested SignInfo record.
 * toString quotes total_day but prints signInfo through its own toString, which shows "null" when
 * it was never set.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.io.Serializable;

public class SignInfoAll implements Serializable {
    String total_day;
    SignInfo signInfo;

    public String getTotal_day() {
        return total_day;
    }

    public void setTotal_day(String total_day) {
        this.total_day = total_day;
    }

    public SignInfo getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfo signInfo) {
        this.signInfo = signInfo;
    }

    @Override
    public String toString() {
        return "SignInfoAll{" +
                "total_day='" + total_day + '\'' +
                ", signInfo=" + signInfo +
                '}';
    }
}
