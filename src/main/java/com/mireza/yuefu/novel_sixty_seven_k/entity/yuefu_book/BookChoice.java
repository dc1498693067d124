package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A book as the store lists show it: a ranking's book with its category, state, uploader and
 * grade. Serializable (through BookListAdd) so a page of them can go in a Bundle.
 */
public class BookChoice extends RankIngList.BookListAdd {

    String cate_name;
    String state;
    String uid;
    String grade;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
