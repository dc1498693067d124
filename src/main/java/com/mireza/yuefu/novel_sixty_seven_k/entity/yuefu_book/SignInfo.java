/*
 * Holds seven strings, a to g, each with its own getter and setter. There is no array or index
 * accessor, so looking up a day by its number means mapping it by hand, such as day 3 to getC().
 * All start null, and no value is parsed here.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * The coins of the seven sign-in days, a for the first day to g for the seventh.
 */
public class SignInfo {

    /**
     * The fields are independent: setting one leaves the rest unchanged, so any day that is never
     * set stays null.
     */
    String a;
    String b;
    String c;
    String d;
    String e;
    String f;
    String g;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getG() {
        return g;
    }

    public void setG(String g) {
        this.g = g;
    }
}
